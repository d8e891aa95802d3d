// Stand-in for a class of the bank payment SDK (not served): shows a short message.
package com.cyvirel.sdk.payment.payment;

import android.content.Context;
import android.widget.Toast;

public final class MessageUtils {
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
