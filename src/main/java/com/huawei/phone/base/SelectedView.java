/*
 * Image view that swaps its background between two drawable resources as focus moves on and off.
 * Both resources are read from the SelectedView styleable attributes: the first is used when
 * focused, the second when unfocused.
 */
package com.huawei.phone.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.huawei.irancell.R;

/**
 * ImageView whose background changes with its focus state.
 */
public class SelectedView extends ImageView {


    private static final String TAG = "SelectedView";

    /**
     * -1 stands for no resource; getResourceId returns it when an attribute is absent, and
     * onFocusChanged then leaves the background unchanged.
     */
    int selectedId = -1;
    int unselectedId = -1;

    public SelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectedView);
        // Read by index 0 and 1 of the styleable array, so the order in which its attributes are
        // declared decides which one is the focused background.
        selectedId = typedArray.getResourceId(0, -1);
        unselectedId = typedArray.getResourceId(1, -1);
        // Returned to the framework right after reading, since TypedArray instances are shared.
        typedArray.recycle();

    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // Only positive IDs are applied, so a missing attribute keeps whatever background is
            // current.
            if (selectedId > 0) {
                setBackgroundResource(selectedId);
            }
        }else {
            if (unselectedId > 0) {
                setBackgroundResource(unselectedId);
            }
        }
    }
}
