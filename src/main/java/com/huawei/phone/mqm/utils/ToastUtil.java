/*
 * Shows a message as a centered toast whose view is inflated from the app's toast_layout, with the
 * text placed in its message TextView. Callers can only reach the short duration, because the
 * overload that takes a duration is private.
 */
package com.huawei.phone.mqm.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.utils.DebugLog;
import com.cylara.R;

/**
 * ToastUtil
 */
public final class ToastUtil {

    private static final String TAG = "ToastUtil";

    /**
     * ToastUtil
     */
    private ToastUtil() {
        super();
    }

    /**
     * @param context
     *            context
     * @param message
     *            message
     */
    public static void showToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * @param context
     *            context
     * @param message
     *            message
     * @param duration
     *            duration
     */
    private static void showToast(Context context, String message, int duration) {
        // A null context only logs an error and shows nothing, so callers do not need their own
        // null check.
        if (null != context) {
            // Every call builds a fresh Toast and view; nothing is kept between calls.
            Toast toast = new Toast(context);
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.toast_layout, null);
            TextView tv = (TextView) v.findViewById(R.id.message);
            tv.setText(message);
            toast.setView(v);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(duration);
            toast.show();
        } else {
            DebugLog.error(TAG, "showToast(), context is null" + ",no toast show...");
        }
    }
}
