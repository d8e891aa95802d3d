package com.huawei.loadlibrary;

/**
 * Joins the parts of the player's report paths (each part carries its own separators).
 */
final class SessionCallback {

    private SessionCallback() {
    }

    static String join(String first, String second) {
        return first + second;
    }
}
