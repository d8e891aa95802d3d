/*
 * Material TabLayout that forces the accent colour onto the selected-tab indicator and the
 * primary-dark colour onto its background. Every constructor applies both once, and onLayout
 * applies them again after each layout pass, so colours set from XML or code are overwritten by
 * the next layout.
 */
package com.cylara.common.utils.widget.common;

import android.content.Context;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.appcompat.content.res.AppCompatResources;
import android.util.AttributeSet;

import com.cylara.R;

public class TabLayoutCustom extends TabLayout {
    
    
    public TabLayoutCustom(Context context) {
        super(context);
        init();
    }

    private void init() {
        changeTabColor();
    }

    /**
     * Sets the selected tab's indicator colour through the material TabLayout's own setter (its
     * indicator strip has no colour setter of its own), then the background.
     */
    public void changeTabColor() {
        setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(),R.color.colorAccent));

        // The colour resource is loaded as a drawable through AppCompatResources and set as the
        // whole view's background.
        ViewCompat.setBackground(this, AppCompatResources.getDrawable(getContext(),R.color.colorPrimaryDark));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        changeTabColor();
    }

    public TabLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabLayoutCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
