/*
 * Turns horizontal swipes on list rows into scroll offsets of the row view itself, revealing or
 * hiding the delete area at its right. ACTION_DOWN records the touched row, and ACTION_MOVE
 * decides whether the gesture is a horizontal slide and scrolls that row. ACTION_UP and
 * ACTION_CANCEL swallow the end of a slide so the list does not take it as a tap. mPreItemView is
 * the state that the move handler, hiddenRight and outside callers share.
 */
package com.huawei.phone.mqm.commom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A list whose rows slide left to uncover their right-hand delete area (the row's last child).
 * One row is open at a time: opening another closes the previous one (getmPreItemView).
 */
public class SlideDeleteListView extends ListView {

    /**
     * Distance in pixels a finger must travel before a move counts as a slide, scaled to the
     * device.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private View downItemView;
    private View mPreItemView;
    private boolean sliding;

    public SlideDeleteListView(Context context) {
        this(context, null);
    }

    public SlideDeleteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public View getmPreItemView() {
        return mPreItemView;
    }

    /** Slides the given row back so its delete area is hidden. */
    public void hiddenRight(View itemView) {
        if (itemView != null) {
            itemView.scrollTo(0, 0);
        }
        // Forgets the open row only if it is this row, so closing some other row keeps the record
        // of the open one.
        if (itemView == mPreItemView) {
            mPreItemView = null;
        }
    }

    private static int rightWidth(View itemView) {
        // Needs at least two children, content and delete area; otherwise the width is 0 and the
        // row does not move.
        if (itemView instanceof ViewGroup && ((ViewGroup) itemView).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) itemView;
            return group.getChildAt(group.getChildCount() - 1).getWidth();
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                sliding = false;
                int position = pointToPosition((int) downX, (int) downY);
                // Maps the adapter position to an index among the visible children; a touch
                // between rows gives INVALID_POSITION and no row.
                downItemView = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A move is a slide only past touchSlop and when it is more horizontal than
                // vertical: dx -30, dy 10 slides, while dx -30, dy 40 leaves the list to scroll.
                if (downItemView != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    sliding = true;
                    if (dx < 0) {
                        if (mPreItemView != null && mPreItemView != downItemView) {
                            hiddenRight(mPreItemView);
                        }
                        // Scrolls by exactly the delete area's width, so repeated move events hold
                        // the same offset rather than follow the finger.
                        downItemView.scrollTo(rightWidth(downItemView), 0);
                        mPreItemView = downItemView;
                    } else {
                        hiddenRight(downItemView);
                    }
                    // Consuming the move keeps ListView from scrolling or pressing the row during
                    // the slide.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture that slid is consumed at its end so no item click fires; a plain tap
                // falls through to ListView.
                if (sliding) {
                    sliding = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
