package com.huawei.so;

/**
 * The OTT proxy library of the player SDK (quality reporting and proxy data). Native code;
 * Robolectric's instrumentedPackages makes these methods no-ops (the plain stand-in, see README).
 */
public class OTTProxy {

    public static native boolean isLoaded();

    public static native void native_proxy_init();

    public static native String sqmExecute(int key, int id, String param1, String param2);

    public static native String getDataStringNative(long handle, int type, int id);
}
