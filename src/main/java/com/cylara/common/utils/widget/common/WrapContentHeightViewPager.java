package com.cylara.common.utils.widget.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class  WrapContentHeightViewPager extends ViewPager {
    public WrapContentHeightViewPager(Context context) {
        super(context);
        initPageChangeListener();
    }


    private void initPageChangeListener() {
        addOnPageChangeListener(new SimpleOnPageChangeListener(){
            // A newly selected page may differ in height, so the pager is measured again.
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Counts from the last child: with 3 children, item 0 maps to child 2 and item 2 to child
        // 0.
        View view = getChildAt(Math.abs(getCurrentItem() - (getChildCount() - 1)));
        if (view != null) {
            // An unbounded height lets the child report its natural height, which then becomes the
            // pager's exact height.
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
