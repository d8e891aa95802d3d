package com.huawei.MCRender;

import android.view.Surface;

/**
 * The VR renderer of the player SDK (draws the video texture on a sphere). Native code;
 * Robolectric's instrumentedPackages makes these methods no-ops (the plain stand-in, see README).
 */
public class MCRenderInterface {

    public static native int create(Surface surface);

    public static native void destroy();

    public static native void setRenderType(int type);

    public static native void setVRControlType(int type);

    /** Starts rendering; returns the SurfaceTexture the video is decoded into. */
    public static native Object addCallbackAndStart();

    public static native void setRotate(float x, float y);

    public static native void setRotateMatrix(float[] matrix);
}
