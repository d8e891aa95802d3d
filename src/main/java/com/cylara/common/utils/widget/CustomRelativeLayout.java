/*
 * RelativeLayout that caps its measured height at the screen height in pixels and lets callers set
 * its vertical bias inside a ConstraintLayout; the width spec passes through unchanged.
 */
package com.cylara.common.utils.widget;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

public class CustomRelativeLayout extends RelativeLayout {
    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int specMode = MeasureSpec.getMode(heightMeasureSpec);


        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        switch (specMode) {

            // With no limit from the parent, the screen height becomes an upper bound, so on a
            // 1920-pixel-high display the layout grows to at most 1920.
            case    MeasureSpec.UNSPECIFIED:{
                int maxHeight = height;
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight,MeasureSpec.AT_MOST);
                break;
            }
            // The parent's mode is kept but the smaller size wins, so EXACTLY 2500 on a 1920-pixel
            // screen is measured as exactly 1920.
            case MeasureSpec.AT_MOST:{
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(specSize,height),MeasureSpec.AT_MOST);
                break;
            }
            case MeasureSpec.EXACTLY:{
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(specSize,height),MeasureSpec.EXACTLY);
                break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The cast requires a ConstraintLayout parent, otherwise it throws ClassCastException; setting
     * the params again triggers a new layout.
     */
    public void setBais(float bais) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)getLayoutParams();
        layoutParams.verticalBias = bais;
        setLayoutParams(layoutParams);
    }
}
