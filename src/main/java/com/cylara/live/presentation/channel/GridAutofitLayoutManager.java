/*
 * Grid layout manager that sizes its span count to fit as many fixed-width columns as the view
 * allows. The column width is fixed in the constructor. onLayoutChildren divides the usable width
 * (vertical) or height (horizontal) by it. It recomputes only when the column width changed or the
 * view was resized.
 */
package com.cylara.live.presentation.channel;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridAutofitLayoutManager extends GridLayoutManager {

    /**
     * Starts true so the first layout with a nonzero size always computes spans; set again
     * whenever the column width changes.
     */
    public boolean dirty = true;
    public int lastHeight;
    public int lastWidth;

    public int columnWidth;

    public GridAutofitLayoutManager(@NonNull Context context, int columnWidth) {
        super(context, 1/* initialized at onLayoutChildren() */);
        this.setColumnWidth(computeColumnWidth(context, columnWidth));
    }

    public GridAutofitLayoutManager(@NonNull Context context, int columnWidth, int orientation, boolean reverseLayout) {
        super(context, 1/* initialized at onLayoutChildren() */, orientation, reverseLayout);
        this.setColumnWidth(computeColumnWidth(context, columnWidth));
    }

    public final int computeColumnWidth(@NonNull Context context, int columnWidth){
        // Non-positive widths fall back to 48dp converted to pixels for the current display
        // density.
        if (columnWidth <= 0) {
            columnWidth = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 48,
                    context.getResources().getDisplayMetrics());
        }
        return columnWidth;
    }

    public void setColumnWidth(int columnWidth) {
        // Ignores non-positive or unchanged widths, so a layout pass is not forced needlessly.
        if (columnWidth > 0 && columnWidth != this.columnWidth) {
            this.columnWidth = columnWidth;
            dirty = true;
        }
    }

    @Override
    public void onLayoutChildren(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {
        int width = getWidth();
        int height = getHeight();
        if (columnWidth > 0 && width > 0 && height > 0
                && (dirty || lastWidth != width || lastHeight != height)) {
            int totalSpace;
            if (getOrientation()
                    == RecyclerView.VERTICAL) {
                totalSpace = width - getPaddingRight()
                        - getPaddingLeft();
            } else {
                totalSpace = height - getPaddingTop()
                        - getPaddingBottom();
            }
            // Example: width 1080 with 24px padding on each side and columnWidth 200 gives 1032 /
            // 200 = 5 spans; a column wider than the space still yields 1.
            int spanCount = Math.max(1, totalSpace / columnWidth);
            setSpanCount(spanCount);
            dirty = false;
        }
        // Recorded on every pass, so the next pass can detect a resize.
        lastWidth = width;
        lastHeight = height;
        super.onLayoutChildren(recycler, state);
    }
}
