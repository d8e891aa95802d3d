/*
 * GridLayoutManager that always reports a right-to-left layout, so spans are placed from the right
 * edge whatever the device's layout direction.
 */
package com.cylara.common.utils.widget.common;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import android.util.AttributeSet;

public class GridLayoutManagerRTL extends GridLayoutManager {
    public GridLayoutManagerRTL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public GridLayoutManagerRTL(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridLayoutManagerRTL(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Overriding the direction check alone is enough; every constructor just forwards to
     * GridLayoutManager.
     */
    @Override
    public boolean isLayoutRTL() {
        return true;
    }
}
