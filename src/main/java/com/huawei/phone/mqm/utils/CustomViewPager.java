/*
 * Filters touch events before the ViewPager sees them. isSwipeAllowed records the x where a touch
 * went down and, for LEFT or RIGHT, rejects moves heading the other way, so both onTouchEvent and
 * onInterceptTouchEvent return false for those without passing them on. ALL lets every event
 * through and NONE blocks every event, down events included.
 */
package com.huawei.phone.mqm.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager that can be limited to swiping in one direction (or none). */
public class CustomViewPager extends ViewPager {

    public enum SwipeDirection {
        ALL, LEFT, RIGHT, NONE
    }

    /**
     * ALL by default, so the pager behaves as a plain ViewPager until setAllowedSwipeDirection is
     * called.
     */
    private SwipeDirection direction = SwipeDirection.ALL;
    private float initialX;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The && short-circuits, so a rejected event never reaches the ViewPager.
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    /** A finger moving right (dx > 0) swipes towards the previous page, i.e. direction RIGHT. */
    private boolean isSwipeAllowed(MotionEvent event) {
        if (direction == SwipeDirection.ALL) {
            return true;
        }
        if (direction == SwipeDirection.NONE) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded on down so every later move is compared with where the finger started, not
            // with the previous move.
            initialX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - initialX;
            // e.g. down at x = 100 and a move to 140 gives dx 40, which LEFT rejects; a move to 60
            // gives dx -40 and passes; dx 0 passes in both modes.
            if (dx > 0 && direction == SwipeDirection.LEFT) {
                return false;
            }
            if (dx < 0 && direction == SwipeDirection.RIGHT) {
                return false;
            }
        }
        return true;
    }
}
