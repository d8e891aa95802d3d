/*
 * Re-parents an activity's content view into this FrameLayout and places a menu view beneath it.
 * showMenu makes the menu visible and shifts the content right by this view's width minus
 * behindOffset; showContent shifts it back and hides the menu. Each of the two sets menuShowing
 * and then calls its listener. setBehindOffsetRes must come before showMenu, and showMenu only
 * gives the intended shift after layout, since it reads getWidth.
 */
package com.huawei.phone.mqm.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The phone main screen's side menu: attached to an activity, it holds the activity's content
 * above a menu view; showMenu slides the content aside (leaving the behind offset visible) and
 * showContent slides it back.
 */
public class SlidingMenu extends FrameLayout {

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    private View menuView;
    private View contentView;
    /**
     * Pixels of content left showing at the edge while the menu is open.
     */
    private int behindOffset;
    private int touchModeAbove;
    private float behindScrollScale;
    private boolean menuShowing;
    private OnOpenedListener onOpenedListener;
    private OnClosedListener onClosedListener;

    public SlidingMenu(Activity activity) {
        super(activity);
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setBehindOffsetRes(int resId) {
        // Resolved to whole pixels at call time; call this before showMenu, which reads the stored
        // value.
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setBehindScrollScale(float behindScrollScale) {
        this.behindScrollScale = behindScrollScale;
    }

    /** Moves the activity's content view into this layout, above the menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // android.R.id.content is the frame holding what setContentView installed; its first child
        // is taken as the content, and when there is none only this layout is added.
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        contentView = root.getChildAt(0);
        if (contentView != null) {
            // The view must leave its old parent first, because a view can have only one parent.
            root.removeView(contentView);
            addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // This layout takes the content's place in the activity's content frame.
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        if (menuView != null) {
            removeView(menuView);
        }
        menuView = view;
        menuView.setVisibility(View.GONE);
        // Index 0 draws the menu first, underneath the content; it stays GONE until showMenu.
        addView(menuView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        onClosedListener = listener;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu() {
        menuShowing = true;
        if (menuView != null) {
            menuView.setVisibility(View.VISIBLE);
        }
        if (contentView != null) {
            // Translation moves drawing and touch handling but not layout: e.g. width 1080 and
            // behindOffset 180 leaves 180 px of content showing at the right edge; before layout
            // getWidth is 0, so the content moves left by behindOffset instead.
            contentView.setTranslationX(getWidth() - behindOffset);
        }
        if (onOpenedListener != null) {
            // Called right away, with no animation, so the content is already in place when the
            // listener runs.
            onOpenedListener.onOpened();
        }
    }

    public void showContent() {
        menuShowing = false;
        if (contentView != null) {
            contentView.setTranslationX(0);
        }
        if (menuView != null) {
            menuView.setVisibility(View.GONE);
        }
        if (onClosedListener != null) {
            onClosedListener.onClosed();
        }
    }
}
