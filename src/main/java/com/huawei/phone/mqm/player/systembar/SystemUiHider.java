/*
 * Sets system UI visibility flags on one anchor view: setup asks for a stable layout, and hide
 * applies low profile plus full screen and navigation hiding as the flags allow.
 */
package com.huawei.phone.mqm.player.systembar;

import android.app.Activity;
import android.view.View;

/** Hides the system bars over the player's surface (flags: 2 = full screen, 4 = hide navigation). */
public class SystemUiHider {

    public static final int FLAG_FULLSCREEN = 0x2;
    /**
     * Evaluates to 6, so it includes the full-screen bit.
     */
    public static final int FLAG_HIDE_NAVIGATION = FLAG_FULLSCREEN | 0x4;

    private final Activity activity;
    private final View anchorView;
    private final int flags;

    private SystemUiHider(Activity activity, View anchorView, int flags) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.flags = flags;
    }

    /**
     * Returns a new object on each call; nothing is shared between callers.
     */
    public static SystemUiHider getInstance(Activity activity, View anchorView, int flags) {
        return new SystemUiHider(activity, anchorView, flags);
    }

    public void setup() {
        anchorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void hide() {
        // Low profile is always applied. Navigation is hidden only when both bits 2 and 4 are set:
        // flags 6 hides both bars, flags 2 only the status bar, flags 4 neither.
        int visibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        if ((flags & FLAG_FULLSCREEN) != 0) {
            visibility |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if ((flags & FLAG_HIDE_NAVIGATION) == FLAG_HIDE_NAVIGATION) {
            visibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        anchorView.setSystemUiVisibility(visibility);
    }
}
