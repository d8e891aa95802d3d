/*
 * Builds and shows a two-button CustomDialog on the given context asking the user to log in. The
 * positive button dismisses it, marks the stored session as not in session and commits that
 * change, then starts LoginActivity in logout mode; the negative button only dismisses.
 */
package com.huawei.phone.mqm.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.cylara.R;
import com.huawei.ott.model.http.SessionService;
import com.huawei.phone.mqm.login.LoginActivity;

/**
 * A guest may browse but not play, record or subscribe: this dialog asks to log in, and its
 * positive button ends the guest session and opens the login screen.
 */
public final class GuestUserUtil {

    private GuestUserUtil() {
    }

    public static void showGuestUserDialog(final Context context) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(R.string.huawei_phone_guest_login_needed);
        builder.setPositiveButton(R.string.huawei_phone_login, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The session is ended and committed before LoginActivity starts, so the change is
                // already committed when the login screen opens.
                SessionService.getInstance().getSession().setInSession(false);
                SessionService.getInstance().commitSession();
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra(LoginActivity.LOGIN_TYPE, LoginActivity.LoginType.LOGOUT.getValue());
                // NEW_TASK lets the activity start even when the context is not an Activity;
                // CLEAR_TOP closes any activities above an existing LoginActivity in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });
        builder.setNegativeButton(R.string.huawei_phone_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
