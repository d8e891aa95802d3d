/*
 * Builds one child view per adapter item, all at once, and places them side by side, shifted left
 * by offsetX. Drags call scrollToOffset directly, flings run through the Scroller and
 * computeScroll, and both clamp offsetX to the range 0 to maxOffsetX, which onLayout recomputes
 * from the children's total width. The data observer, setAdapter and reset rebuild the children;
 * setSelectedNum makes the next layout bring a chosen item to the left edge, and any manual scroll
 * drops that choice. The scroll listener hears a state only when it differs from the current one.
 */
package com.huawei.phone.mqm.recommended.ui.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list that lays its items out in one row and scrolls sideways (drag and fling). Item taps go
 * to the item click listener; the scroll listener hears idle, touch-scroll and fling states.
 * The live guide's rows also set their width, the item count and the selected item to bring
 * into view.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    public interface OnScrollStateChangedListener {
        enum ScrollState {
            SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL, SCROLL_STATE_FLING
        }

        void onScrollStateChanged(HorizontalListView view, ScrollState scrollState);
    }

    private ListAdapter adapter;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private OnScrollStateChangedListener scrollListener;
    private OnScrollStateChangedListener.ScrollState scrollState = OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE;
    /**
     * How far the row is scrolled: the first child is laid out at x = -offsetX.
     */
    private int offsetX;
    /**
     * Total width of all children minus this view's width, never below 0; recomputed on every
     * layout, so before the first layout it is 0 and drags and flings cannot move the row.
     */
    private int maxOffsetX;
    /**
     * When above 0, forces this exact measured width whatever the parent offers.
     */
    private int listViewWidth;
    /**
     * Only used to cap setSelectedNum; 0 means no cap.
     */
    private int childCount;
    /**
     * Index of the item to bring to the left edge at the next layout, or -1 for none.
     */
    private int selectedNum = -1;
    /** Items are (re)built at the next measure, as the adapter may be filled after it is set. */
    private boolean stale;

    /**
     * Any change or invalidation of the data rebuilds every child view at once.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling so the row stays under the finger.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Stops parents, such as a vertical scroller, from taking the gesture once it
                // moves sideways.
                getParent().requestDisallowInterceptTouchEvent(true);
                setScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_TOUCH_SCROLL);
                // distanceX is the previous x minus the current x, so dragging left gives a
                // positive value and raises offsetX, revealing later items; e.g. offsetX 100 and a
                // 30 px drag left gives 130.
                scrollToOffset(offsetX + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                setScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING);
                // Velocity is negated because a rightward fling must move offsetX towards 0; the
                // Scroller is bounded to 0 through maxOffsetX, and postInvalidateOnAnimation makes
                // computeScroll run on the next frame.
                scroller.fling(offsetX, 0, (int) -velocityX, 0, 0, maxOffsetX, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Finds the child whose left and right edges hold the tap's x; the child index is
                // the adapter position because children are built in adapter order and none are
                // recycled.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        // Unregisters from the old adapter so its later changes no longer rebuild this list.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        offsetX = 0;
        // Building the children waits for the next onMeasure, so an adapter filled after
        // setAdapter still shows its items.
        stale = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // Null when no selection is pending or the index is past the last child; since any drag or
        // fling clears selectedNum, it is also null after scrolling.
        return selectedNum < 0 || selectedNum >= getChildCount() ? null : getChildAt(selectedNum);
    }

    @Override
    public void setSelection(int position) {
        setSelectedNum(position);
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        scrollListener = listener;
    }

    public void setListViewWidth(int width) {
        listViewWidth = width;
        requestLayout();
    }

    public void setChildCount(int count) {
        childCount = count;
    }

    /** Marks the item as selected and scrolls it into view once laid out. */
    public void setSelectedNum(int num) {
        // Caps the index at the last item when setChildCount gave a count, e.g. count 5 and num 9
        // gives 4; -1 stays -1, and with no count the value is kept and onLayout ignores it if out
        // of range.
        selectedNum = childCount > 0 ? Math.min(num, childCount - 1) : num;
        requestLayout();
    }

    public void reset() {
        // Stops any fling, returns to the start, clears the selection and rebuilds the children
        // right away rather than at the next measure.
        scroller.forceFinished(true);
        offsetX = 0;
        selectedNum = -1;
        rebuild();
    }

    @Override
    public int getLastVisiblePosition() {
        // A child counts when its left edge lies before this view's right edge, so a partly shown
        // item is included; gives -1 when there are no children.
        int width = getWidth();
        int last = -1;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getLeft() < width) {
                last = i;
            }
        }
        return last;
    }

    private void rebuild() {
        // Discards every old child and calls getView with no convertView, so each item gets a
        // fresh view and all items stay attached, not just the visible ones.
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Items without layout params default to their own width and the list's full
                    // height.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // Passing true skips a layout request per child; the single requestLayout after
                // the loop covers them all.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The flag is cleared before rebuilding, so the layout request rebuild makes does not
        // rebuild again on the next measure.
        if (stale) {
            stale = false;
            rebuild();
        }
        if (listViewWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(listViewWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Children are measured with unlimited width and at most this view's height, or unlimited
        // height when the parent gives none.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child takes its own preferred width; onLayout sums these widths to get how far
            // the row can scroll.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        // Unless the parent fixed the height, the row is exactly as tall as its tallest child.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), maxChildHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            total += getChildAt(i).getMeasuredWidth();
        }
        // e.g. three 200 px children in a 480 px wide view: 600 - 480 = 120 px of scroll; children
        // narrower than the view give 0.
        maxOffsetX = Math.max(0, total - (r - l));
        // The offset becomes the sum of the widths before the selected item, e.g. item 2 of 200 px
        // items gives 400, which the clamp below cuts to maxOffsetX (120 in the example above).
        if (selectedNum >= 0 && selectedNum < getChildCount()) {
            int left = 0;
            for (int i = 0; i < selectedNum; i++) {
                left += getChildAt(i).getMeasuredWidth();
            }
            offsetX = left;
        }
        // Also pulls offsetX back in range after the data shrinks or the view grows.
        offsetX = Math.max(0, Math.min(offsetX, maxOffsetX));
        int x = -offsetX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child is placed at the top, with no vertical centring.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private void scrollToOffset(int newOffset) {
        // Clearing the selection here stops the next layout from snapping back to the selected
        // item.
        selectedNum = -1;
        offsetX = Math.max(0, Math.min(newOffset, maxOffsetX));
        // Children are moved by the next onLayout, not by scrollTo.
        requestLayout();
    }

    @Override
    public void computeScroll() {
        // While the fling runs, each frame moves to the Scroller's position and asks for another
        // frame; once it ends, a FLING state is reported as IDLE.
        if (scroller.computeScrollOffset()) {
            scrollToOffset(scroller.getCurrX());
            postInvalidateOnAnimation();
        } else if (scrollState == OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING) {
            setScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
        }
    }

    private void setScrollState(OnScrollStateChangedListener.ScrollState state) {
        // Repeated calls with the same state, such as every onScroll during a drag, reach the
        // listener only once.
        if (state != scrollState) {
            scrollState = state;
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        // On finger up the detector runs first; if it detected a fling it has already set FLING,
        // so this check leaves it alone and only a plain drag ends as IDLE.
        if (event.getAction() == MotionEvent.ACTION_UP
                && scrollState == OnScrollStateChangedListener.ScrollState.SCROLL_STATE_TOUCH_SCROLL) {
            setScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
        }
        // Falls back to AdapterView's own handling when the detector did not consume the event.
        return handled || super.onTouchEvent(event);
    }
}
