/*
 * Shows a horizontal row of dot images for a classic ViewPager and enlarges the dot of the
 * selected page. setupWithViewPager reads the adapter's page count, rebuilds the dots through
 * setPageCount, and registers this view as a page-change listener. From then on, onPageSelected
 * moves the active dot and forwards each event to an optional pageListener. Inactive dots sit at
 * scale 2 and the active one at scale 2.6, and selectedIndex together with the dots list track
 * which dot to shrink next.
 */
package com.cylara.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.ViewPager;

/**
 * راهنمای صفحات
 */
public class PagerIndicator extends LinearLayoutCompat implements ViewPager.OnPageChangeListener {
    public ViewPager.OnPageChangeListener pageListener;

    public int pageCount;

    public int selectedIndex;

    /**
     * Filled by createDot itself, so each dot appears once, in child order.
     */
    public final List<ImageView> dots = new ArrayList<>();

    public ViewPager pager;

    public int itemIcon;

    /**
     * Dot side in pixels before scaling. It stays 10 px when the attribute is absent.
     */
    public int itemSize = DEFAULT_SIZE;

    public int delimiterSize = DEFAULT_SIZE;

    /**
     * 52 / 20 = 2.6, which makes the active dot 1.3 times the inactive scale of 2.
     */
    public static final float ACTIVE_SCALE = 52f / 20f;

    public static final int DEFAULT_SIZE = 10;

    public static final int SCALE_STEP = 2;

    public static final int MAX_ALPHA = 255;

    public static final int ANIMATION_DURATION = 300;

    public static final int FULL_PERCENT = 100;

    public PagerIndicator(@NonNull Context context) {
        this(context, null);
    }

    public PagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);

        // attrs may be null from the shorter constructors, in which case the defaults are used.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator, 0, 0);
        try {
            itemSize = ta.getDimensionPixelSize(R.styleable.ViewPagerIndicator_itemSize, DEFAULT_SIZE);
            delimiterSize = ta.getDimensionPixelSize(R.styleable.ViewPagerIndicator_delimiterSize, DEFAULT_SIZE);
            itemIcon = ta.getResourceId(R.styleable.ViewPagerIndicator_itemIcon, 0);
        } finally {
            ta.recycle();
        }
    }


    /**
     * set page listener
     */
    public void setPageListener(ViewPager.OnPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    @NonNull
    private FrameLayout createDotContainer() {
        final FrameLayout container = new FrameLayout(getContext());
        final ImageView dot = createDot();

        container.addView(dot);
        dots.add(dot);

        // The container is a fixed 24 by 24 pixels, not derived from itemSize.
        container.setLayoutParams(new LinearLayoutCompat.LayoutParams(24, 24, 0));

        return container;
    }

    @NonNull
    private ImageView createDot() {
        final ImageView dot = new ImageView(getContext());
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
        params.gravity = Gravity.CENTER;
        dot.setLayoutParams(params);
        applyInactiveIcon(dot);
        dot.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The inactive scale is set directly here, and setSelectedIndex animates back to the same
        // 2f.
        dot.setScaleX(2f);
        dot.setScaleY(2f);
        // Adding here means setPageCount needs no separate bookkeeping. Each createDot call adds
        // exactly one entry.
        dots.add(dot);
        return dot;
    }

    public void applyInactiveIcon(ImageView dot) {
        dot.setImageResource(R.drawable.ic_indicator_inactive);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageListener != null) {
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The dots change before the callback is forwarded to pageListener.
        setSelectedIndex(position);
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    public void setPageCount(int count) {
        this.pageCount = count;
        this.selectedIndex = 0;
        // Views and dots are cleared together so dot indices match the new children.
        removeAllViews();
        dots.clear();
        for (int i = 0; i < count; ++i) {
            // Dots are added directly as children, so each dot's own square, centred layout params
            // apply.
            addView(createDot());
        }
        // With count 0 nothing is selected. Otherwise dot 0 is reset and then made active, since
        // old and new index are both 0.
        setSelectedIndex(selectedIndex);
    }

    public void setSelectedIndex(int selected) {
        // This guards the dots.get calls. An out-of-range index leaves the selection untouched.
        if (selected >= 0 && selected <= pageCount - 1) {
            ImageView oldDot = dots.get(selectedIndex);
            oldDot.setImageResource(R.drawable.ic_indicator_inactive);
            oldDot.animate()
                    .scaleX(2f)
                    .scaleY(2f)
                    .setDuration(ANIMATION_DURATION)
                    .start();

            // Only scale and icon change here. Alpha stays as created.
            ImageView newDot = dots.get(selected);
            newDot.setImageResource(R.drawable.ic_indicator_active);
            newDot.animate()
                    .scaleX(ACTIVE_SCALE)
                    .scaleY(ACTIVE_SCALE)
                    .setDuration(ANIMATION_DURATION)
                    .start();

            // Recorded last, so the next selection knows which dot to shrink.
            selectedIndex =selected ;
        }
    }

    public void setupWithViewPager(@NonNull ViewPager viewPager) {
        this.pager = viewPager;
        // The adapter must already be set. getCount() is read once, so later page additions need
        // another setPageCount call.
        setPageCount(viewPager.getAdapter().getCount());
        // Registered after the dots exist, so the first onPageSelected finds them in place.
        viewPager.addOnPageChangeListener(this);
    }

}
