package com.huawei.so;

/**
 * Java side of the native EPP proxy library (SQM reporting and proxy data). loaded stays false
 * while the library is absent.
 */
public final class OTTProxy {
    private static boolean loaded = false;

    private OTTProxy() {
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static native void native_proxy_init();

    public static native String sqmExecute(int key, int id, String param1, String param2);

    public static native String getDataStringNative(long handle, int key, int id);
}
