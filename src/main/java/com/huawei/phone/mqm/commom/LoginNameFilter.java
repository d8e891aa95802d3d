/*
 * Input filter for the login name field. An admin profile field accepts digits only; any other
 * accepts letters, digits, '.', '@' and '_'. On a disallowed insertion it asks the hosting
 * LoginActivity to show the matching error and drops the text, so the context given must be that
 * activity.
 */
package com.huawei.phone.mqm.commom;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.huawei.phone.mqm.login.LoginActivity;

public class LoginNameFilter implements InputFilter {

    boolean isAdminProfileText;
    Context context;

    public LoginNameFilter(Context context, boolean isAdminProfileText) {
        this.isAdminProfileText = isAdminProfileText;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // The whole inserted text is matched, so pasting "12a" into an admin field is rejected
        // entirely; deletions have an empty source and pass.
        if (isAdminProfileText) {
            if (!("".equals(source.toString()))
                    && (!source.toString().matches("[0-9]*"))) {
                ((LoginActivity) context).showCharacterErrorMessageAdmin();
                return "";
            }

        } else {
            if (!("".equals(source.toString()))
                    && (!source.toString().matches("[A-Za-z0-9.@_]*"))) {
                ((LoginActivity) context).showCharacterErrorMessageSub();
                return "";
            }
        }

        return null;
    }

}
