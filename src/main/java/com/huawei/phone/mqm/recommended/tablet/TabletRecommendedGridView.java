package com.huawei.phone.mqm.recommended.tablet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A recommended row's grid on the tablet; it shows all its rows inside the scrolling page. */
public class TabletRecommendedGridView extends GridView {

    public TabletRecommendedGridView(Context context) {
        super(context);
    }

    public TabletRecommendedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
