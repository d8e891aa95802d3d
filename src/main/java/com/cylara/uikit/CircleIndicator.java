/*
 * Shows a horizontal row of dot images, one per page, and animates the selected dot to full size
 * and opacity while returning the previous dot to a shrunk, faded state. setPageCount rebuilds the
 * dots, wrapping each in a square FrameLayout, and the dots list and selectedIndex must stay in
 * step with those children. Page-change callbacks move the selection and are then forwarded to an
 * optional pageListener. setupWithViewPager only reads the page count from a ViewPager2 adapter,
 * so selection changes arrive through onPageSelected or setSelectedIndex.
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
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.ViewPager;

/**
 * راهنمای صفحات روند نمایش اسلاید ها
 */
public class CircleIndicator extends LinearLayoutCompat implements ViewPager.OnPageChangeListener {
    /**
     * Optional listener; when null, page events only update the dots.
     */
    public ViewPager.OnPageChangeListener pageListener;

    public int pageCount;

    /**
     * Index into dots of the dot currently drawn active. setPageCount resets it to 0.
     */
    public int selectedIndex;

    /**
     * Holds the dots in the same order as the child containers, so page N maps to dots.get(N).
     */
    public final List<ImageView> dots = new ArrayList<>();

    public ViewPager2 pager;

    public int itemIcon;

    /**
     * Dot side in pixels. It stays 10 px when the itemSize attribute is absent.
     */
    public int itemSize = DEFAULT_SIZE;

    public int delimiterSize = DEFAULT_SIZE;

    public static final int DEFAULT_SIZE = 10;

    public static final int MAX_ALPHA = 255;

    public static final int ANIMATION_DURATION = 300;

    public static final int FULL_PERCENT = 100;

    public CircleIndicator(@NonNull Context context) {
        this(context, null, 0);
    }

    public CircleIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);

        // attrs may be null from the one-argument constructor, in which case each read falls back
        // to its default.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator, 0, 0);
        try {
            itemSize = ta.getDimensionPixelSize(R.styleable.ViewPagerIndicator_itemSize, DEFAULT_SIZE);
            delimiterSize = ta.getDimensionPixelSize(R.styleable.ViewPagerIndicator_delimiterSize, DEFAULT_SIZE);
            itemIcon = ta.getResourceId(R.styleable.ViewPagerIndicator_itemIcon, 0);
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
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
    public final FrameLayout createDotContainer() {
        final FrameLayout container = new FrameLayout(getContext());
        final ImageView dot = createDot();

        container.addView(dot);
        dots.add(dot);

        // The container side is itemSize plus a third, using integer division. For itemSize 10
        // that gives 10 + 3 = 13 px around the centred dot, and a weight of 0 keeps containers
        // from stretching.
        container.setLayoutParams(new LinearLayoutCompat.LayoutParams(itemSize + itemSize / 3, itemSize + itemSize / 3, 0));

        return container;
    }

    @NonNull
    public final ImageView createDot() {
        final ImageView dot = new ImageView(getContext());
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
        params.gravity = Gravity.CENTER;
        dot.setLayoutParams(params);
        // A new dot starts inactive (icon, scale 0.7, alpha 0.65), matching the state
        // setSelectedIndex animates back to.
        applyInactiveIcon(dot);
        dot.setScaleType(ImageView.ScaleType.FIT_CENTER);
        dot.setScaleX(INACTIVE_SCALE);
        dot.setScaleY(INACTIVE_SCALE);
        dot.setAlpha(0.65f);
        return dot;
    }

    public void applyInactiveIcon(ImageView dot) {
        dot.setImageResource(R.drawable.ic_circle_indicator_inactive);
    }

    public static final float ACTIVE_SCALE = 1.0f;

    public static final float INACTIVE_SCALE = 0.7f;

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
        // The dots are updated before the callback is forwarded, so the listener runs after the
        // indicator's animations have started.
        setSelectedIndex(position);
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    public void setPageCount(int count) {
        this.pageCount = count;
        this.selectedIndex = 0;
        // Views and the dots list are cleared together so indices keep matching the new children.
        removeAllViews();
        dots.clear();
        for (int i = 0; i < count; ++i) {
            addView(createDotContainer());
        }
        // With count 0 the range check fails and nothing happens. With count 3, old and new index
        // are both 0, so dot 0 is set inactive and then active, and ends active.
        setSelectedIndex(selectedIndex);
    }

    public void setSelectedIndex(int selected) {
        // This guards both dots.get calls. An out-of-range index is ignored and leaves the
        // selection unchanged.
        if (selected >= 0 && selected <= pageCount - 1) {
            // selectedIndex must still point at an existing dot, which is why setPageCount resets
            // it before rebuilding.
            ImageView oldDot = dots.get(selectedIndex);
            oldDot.setImageResource(R.drawable.ic_circle_indicator_inactive);
            oldDot.animate()
                    .scaleX(INACTIVE_SCALE)
                    .scaleY(INACTIVE_SCALE)
                    .setDuration(ANIMATION_DURATION)
                    .start();
            oldDot.animate()
                    .alpha(0.65f)
                    .setDuration(ANIMATION_DURATION)
                    .start();

            ImageView newDot = dots.get(selected);
            newDot.setImageResource(R.drawable.ic_circle_indicator_active);
            newDot.animate()
                    .scaleX(ACTIVE_SCALE)
                    .scaleY(ACTIVE_SCALE)
                    .setDuration(ANIMATION_DURATION)
                    .start();
            // ACTIVE_SCALE is 1.0, so this fades the new dot to full opacity.
            newDot.animate()
                    .alpha(ACTIVE_SCALE)
                    .setDuration(ANIMATION_DURATION)
                    .start();

            // Updated last, so the next call knows which dot to revert.
            selectedIndex = selected;
        }
    }

    public void setupWithViewPager(@NonNull ViewPager2 viewPager) {
        this.pager = viewPager;
        // The adapter must already be set. The count is read once, so a later change in item count
        // needs another setPageCount call.
        setPageCount(viewPager.getAdapter().getItemCount());
    }
}
