/*
 * Fades the layout in or out over 200 ms while switching its visibility.
 */
package com.huawei.phone.mqm.mytv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

/** A row's delete area that fades in (show(true)) or out (show(false)). */
public class ShaderAnimLayout extends LinearLayout {

    private static final long DURATION = 200;

    public ShaderAnimLayout(Context context) {
        super(context);
    }

    public ShaderAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(boolean show) {
        AlphaAnimation animation = show ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        animation.setDuration(DURATION);
        // Visibility is set before the animation starts; a view with a running animation is still
        // drawn, so the fade-out plays, and INVISIBLE keeps its layout space.
        setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        startAnimation(animation);
    }
}
