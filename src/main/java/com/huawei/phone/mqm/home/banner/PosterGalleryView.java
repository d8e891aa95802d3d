/*
 * Adds timed auto-advance and one-item-per-fling stepping to a Gallery. A single runnable,
 * reposted by itself, advances the selection every AUTO_PLAY_TIME milliseconds until
 * stopAutoScroll removes it.
 */
package com.huawei.phone.mqm.home.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class PosterGalleryView extends Gallery {
    private static final int AUTO_PLAY_TIME = 3000;

    public PosterGalleryView(Context context) {
        super(context);
    }

    public PosterGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PosterGalleryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void startAutoScroll() {
        // Removing first keeps repeated starts from queuing several runnables that would advance
        // faster.
        removeCallbacks(mRunnable);
        postDelayed(mRunnable, AUTO_PLAY_TIME);
    }

    public void stopAutoScroll() {
        removeCallbacks(mRunnable);
    }

    private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
        return e2.getX() > e1.getX();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A finger moving right (e2 to the right of e1) goes to the previous item; turning the
        // fling into one key step moves exactly one poster.
        int kEvent = isScrollingLeft(e1, e2) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
        onKeyDown(kEvent, null);
        return true;
    }

    private final Runnable mRunnable = new Runnable() {
        public void run() {
            int position = getSelectedItemPosition();
            // From the last item the selection wraps back to the first.
            if (position >= getCount() - 1) {
                setSelection(0);
            } else {
                onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
            }
            postDelayed(mRunnable, AUTO_PLAY_TIME);
        }
    };
}
