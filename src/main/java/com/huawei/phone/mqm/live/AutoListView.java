/*
 * ListView that adds a loading footer and asks an OnLoadListener for the next page when scrolling
 * stops at the bottom. onScroll records whether the last row is visible, onScrollStateChanged
 * starts a load when the list goes idle there, and the isLoading flag blocks further loads until
 * onLoadComplete clears it. Through isAllLoadComplete, the listener also decides whether the
 * footer shows and whether loading may start. Touch interception leaves mostly horizontal drags to
 * child views.
 */
package com.huawei.phone.mqm.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylara.R;

public class AutoListView extends ListView implements AbsListView.OnScrollListener
{
    private View footer;

    private TextView loadFull;

    private ProgressBar loading;

    private LayoutInflater inflater;

    /**
     * True from the call to onLoad until onLoadComplete; blocks repeated load requests.
     */
    private boolean isLoading;

    /**
     * Set by onScroll when the last item, footer included, is on screen.
     */
    private boolean isBottomView = false;

    /**
     * Last first-visible position seen by onScroll, forwarded on each scroll-state change.
     */
    private int mFirstVisibleItem = 0;

    private float xDistance;

    private float yDistance;

    private float xLast;

    private float yLast;

    public AutoListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    public AutoListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public AutoListView(Context context)
    {
        super(context);
        initView(context);
    }

    private OnLoadListener onLoadListener;

    public void setOnLoadListener(OnLoadListener onLoadListener)
    {
        this.onLoadListener = onLoadListener;
    }

    /**
     * 添加底部加载提示布局
     * 
     * @param context
     */
    private void initView(Context context)
    {
        inflater = LayoutInflater.from(context);
        footer = inflater.inflate(R.layout.foot, null);
        loadFull = (TextView) footer.findViewById(R.id.footer_hint_textview);
        loading = (ProgressBar) footer.findViewById(R.id.footer_progressbar);
        addFooterView(footer);
        setOnScrollListener(this);
        // Footer hint and spinner start hidden.
        setloadVisable(true);
    }

    private void onScrollStateChanged(int scrollState, int firstVisibleItem)
    {
        if (onLoadListener != null)
        {
            onLoadListener.onScrollStateChanged(scrollState, firstVisibleItem);
        }
    }

    public void onLoadComplete()
    {
        isLoading = false;
        setloadVisable(true);
    }

    /**
     * true hides both footer views, false shows them.
     */
    private void setloadVisable(boolean isGone)
    {
        loadFull.setVisibility(isGone ? View.GONE : View.VISIBLE);
        loading.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        mFirstVisibleItem = firstVisibleItem;
        // Bottom is reached when the visible range ends at the last item, e.g. first 5, 6 visible,
        // 11 total; the footer then shows only while more data remains.
        if ((firstVisibleItem + visibleItemCount == totalItemCount))
        {
            isBottomView = true;
            setloadVisable(isAllLoadComplete());
        }
        else
        {
            isBottomView = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView scrollView, int scrollState)
    {
        onScrollStateChanged(scrollState, mFirstVisibleItem);
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE)
        {
            if (isLoadEnable())
            {
                // Set before onLoad, so a listener that calls onLoadComplete synchronously clears it.
                isLoading = true;
                onLoadListener.onLoad();
            }
        }
    }

    private boolean isLoadEnable()
    {
        // A load needs a listener, no load in progress, more data left and the list at its bottom.
        return onLoadListener != null && !isLoading && !isAllLoadComplete() && isBottomView;
    }

    public interface OnLoadListener
    {
        public void onLoad();

        public void onScrollStateChanged(int scrollState, int firstVisibleItem);

        public boolean isAllLoadComplete();
    }

    /**
     * With no listener the data never counts as complete.
     */
    private boolean isAllLoadComplete()
    {
        return onLoadListener != null && onLoadListener.isAllLoadComplete();
    }

    /*
     * Tracks the accumulated horizontal and vertical movement since ACTION_DOWN.
     * When the horizontal distance exceeds the vertical one, the event is not
     * intercepted so that child views can handle the horizontal swipe.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                yDistance = 0f;
                xDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // Each step's absolute change is added, so back-and-forth motion still counts:
                // moves of (+5, -2) then (-5, +1) give x 10 and y 3, and the list lets children
                // take the gesture.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                if (xDistance > yDistance)
                {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
