package com.huawei.MCRender;

import android.view.Surface;

/** Java side of the native renderer that draws VR video onto a surface. */
public class MCRenderInterface {
    public static native void create(Surface surface);

    public static native void destroy();

    public static native void setRenderType(int type);

    public static native void setVRControlType(int type);

    /** Starts rendering and returns the SurfaceTexture the decoder draws into. */
    public static native Object addCallbackAndStart();

    public static native void setRotateMatrix(float[] matrix);

    public static native void setRotate(float xIncrease, float yIncrease);
}
