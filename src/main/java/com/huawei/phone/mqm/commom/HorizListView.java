/*
 * Horizontal scroll view that lays out every view of a BaseAdapter in one row inside an inflated
 * LinearLayout, without the view recycling a list uses. setAdapter builds all item views at once
 * and wires each one to report its item and position to the click listener. Spacing and padding
 * must be set before setAdapter, since they are read only while the row is built. Later adapter
 * changes are not observed, so setAdapter has to be called again to refresh.
 */
package com.huawei.phone.mqm.commom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.huawei.ott.utils.DebugLog;
import com.cylara.R;

public class HorizListView extends HorizontalScrollView {
    private static final String TAG = HorizListView.class.getName();

    private BaseAdapter mBaseAdapter;
    /**
     * Left margin in pixels placed before every item except the first.
     */
    private int horizontalSpacing = 0;
    /**
     * Left and right padding of the content row, applied only when the adapter has items.
     */
    private int padding = 0;
    private OnItemClickListener onItemClickListener;
    private LinearLayout contentLayout;

    public interface OnItemClickListener {
        void onClick(Object anObject, int position);
    }

    public HorizListView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.horiz_scroll_layout, this, true);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
    }

    public HorizListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor inflates contentLayout.
     */
    public HorizListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.horiz_scroll_layout, this, true);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    /**
     * Only stores the value for setAdapter; it does not change the scroll view's own padding the
     * way View's four-argument setPadding does.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setAdapter(BaseAdapter adapter) {
        DebugLog.info(TAG, "setAdapter");
        mBaseAdapter = adapter;
        // Old item views are removed first, so a second call replaces the row instead of adding to
        // it.
        contentLayout.removeAllViews();

        int count = adapter.getCount();
        if (count > 0) {
            contentLayout.setPadding(padding, 0, padding, 0);
            for (int i = 0; i < count; ++i) {
                // Item and position are captured per pass so each click listener reports its own
                // entry.
                final Object object = adapter.getItem(i);
                final int position = i;

                // No convert view or parent is passed, so every item gets a newly built view.
                View view = adapter.getView(i, null, null);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so setting it after setAdapter still
                        // works.
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(object, position);
                        }
                    }
                });

                // Each item takes its own width and the full height of the row.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

                if (position != 0) {
                    lp.leftMargin = horizontalSpacing;
                }
                contentLayout.addView(view, lp);
            }
        }
    }

    public BaseAdapter getAdapter() {
        return mBaseAdapter;
    }

    public LinearLayout getContentView() {
        return contentLayout;
    }
}
