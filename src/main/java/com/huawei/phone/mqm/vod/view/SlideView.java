package com.huawei.phone.mqm.vod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A page with a menu beside its content: the first child's first child is the menu, scrolled
 * into view by showMenu and out by hideMenu.
 */
public class SlideView extends HorizontalScrollView {

    private boolean menuShow;

    public SlideView(Context context) {
        super(context);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isMenuShow() {
        return menuShow;
    }

    public void showMenu() {
        menuShow = true;
        smoothScrollTo(0, 0);
    }

    public void hideMenu() {
        menuShow = false;
        android.view.ViewGroup content = (android.view.ViewGroup) getChildAt(0);
        int menuWidth = content == null || content.getChildCount() == 0 ? 0 : content.getChildAt(0).getWidth();
        smoothScrollTo(menuWidth, 0);
    }
}
