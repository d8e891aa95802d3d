// Stand-in for a class of the bank payment SDK (not served): the host's security token, kept for the session.
package com.cyvirel.sdk.payment.payment;

import android.content.Context;

public final class HostConfig {
    private static String token = "";

    public static void setSecurityToken(String value) {
        token = value == null ? "" : value;
    }

    public static String getSecuredData(Context context) {
        return token;
    }

    public static int getThemeOption(Context context) {
        return 0;
    }
}
