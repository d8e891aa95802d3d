package com.huawei.playerinterface.outputblocking;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Display;

/**
 * Tells whether the video may reach an external display (HDMI, cast), so protected content can
 * be blocked from it.
 */
public class MediaRouterCallback {
    private final DisplayManager displayManager;

    public MediaRouterCallback(Context context, Handler handler) {
        this.displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }

    public boolean hasOutputDisplay() {
        return displayManager != null
                && displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION).length > 0;
    }
}
