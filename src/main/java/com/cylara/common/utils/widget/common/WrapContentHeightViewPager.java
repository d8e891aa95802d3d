/*
 * ViewPager whose height follows the current page. onMeasure finds the current page's child,
 * measures it with unlimited height and fixes the pager to that height. A page-change listener
 * requests a new layout on each selection, so the height is measured again for the new page.
 */
package com.cylara.common.utils.widget.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Field;

public class  WrapContentHeightViewPager extends ViewPager {
    public WrapContentHeightViewPager(Context context) {
        super(context);
        initPageChangeListener();
    }


    private void initPageChangeListener() {
        addOnPageChangeListener(new SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children stand in the order the adapter added them, not in item order: the current
        // item's page is the child whose layout params hold its position.
        View view = null;
        try {
            // ViewPager.LayoutParams.position is not public, so it is read by reflection; if that
            // fails, the exception is printed, view stays null and the incoming height spec is
            // used unchanged.
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < getChildCount(); i++) {
                ViewPager.LayoutParams params = (ViewPager.LayoutParams) getChildAt(i).getLayoutParams();
                // Decor children are skipped because they are not pages.
                if (!params.isDecor && position.getInt(params) == getCurrentItem()) view = getChildAt(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view != null) {
            // UNSPECIFIED lets the page report its full content height, which then becomes an
            // EXACTLY spec for the pager.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPageChangeListener();
    }
}
