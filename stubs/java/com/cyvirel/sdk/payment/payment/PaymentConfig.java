// Stand-in for a class of the bank payment SDK (not served): the payment settings' security token.
package com.cyvirel.sdk.payment.payment;

import android.content.Context;

public final class PaymentConfig {
    private static String token = "";

    public static void setSecurityToken(String value) {
        token = value == null ? "" : value;
    }

    public static String getSecuredData(Context context) {
        return token;
    }
}
