/*
 * Wraps one scrollable child made by the subclass and watches vertical drags over it.
 * onInterceptTouchEvent remembers where a touch went down and takes over the gesture once the
 * finger has moved down past the threshold while isReadyForPullDown holds. onTouchEvent then calls
 * onPullDownToRefresh, and the refreshing flag blocks repeats until onPullDownRefreshComplete
 * clears it.
 */
package com.huawei.phone.mqm.recommended.ui.pulltorefresh;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a scrollable view; dragging down while it is scrolled to the top (further than a
 * threshold) asks the listener to refresh, once, until onPullDownRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final int pullThreshold;
    private OnRefreshListener<T> onRefreshListener;
    private float downY;
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        super(context);
        // createRefreshableView runs inside this constructor, before any subclass constructor
        // body, so an implementation must not depend on the subclass's own fields.
        refreshableView = createRefreshableView(context);
        addView(refreshableView);
        // Four touch slops of downward travel: with a slop of 8 px the finger must end more than
        // 32 px below downY.
        pullThreshold = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    protected abstract T createRefreshableView(Context context);

    /** True while the content is scrolled to its top, so a pull down means refresh. */
    protected abstract boolean isReadyForPullDown();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void onPullDownRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isReadyForPullDown()
                && ev.getY() - downY > pullThreshold) {
            // Returning true sends this event and the rest of the gesture to onTouchEvent instead
            // of the child.
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE)
                && ev.getY() - downY > pullThreshold && !refreshing && onRefreshListener != null) {
            // Set before the callback so the later MOVE events and the UP of the same drag do not
            // call the listener again.
            refreshing = true;
            onRefreshListener.onPullDownToRefresh(this);
        }
        // Consumes every event it receives so the rest of the gesture keeps arriving here.
        return true;
    }
}
