package com.cylara.common.utils.widget.common;

import android.content.Context;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.appcompat.content.res.AppCompatResources;
import android.util.AttributeSet;

import com.cylara.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TabLayoutCustom extends TabLayout {
    
    
    public TabLayoutCustom(Context context) {
        super(context);
        init();
    }

    private void init() {
        changeTabColor();
    }

    /**
     * Uses reflection on the private mTabStrip field and the SlidingTabStrip class by name. If
     * either is missing, the exception is only logged, and the background call is skipped because
     * it sits in the same try.
     */
    public void changeTabColor() {
        try {
            Field mTabStrip;

            mTabStrip = TabLayout.class.getDeclaredField("mTabStrip");
            mTabStrip.setAccessible(true);

            Object tabStrip = mTabStrip.get(this);
            Method setSelectedIndicatorColor = Class.forName("android.support.design.widget.TabLayout$SlidingTabStrip").getDeclaredMethod("setSelectedIndicatorColor", int.class);
            setSelectedIndicatorColor.setAccessible(true);
            setSelectedIndicatorColor.invoke(tabStrip, ContextCompat.getColor(getContext(),R.color.colorAccent));
        
            // colorPrimaryDark is a colour resource loaded as a drawable.
            ViewCompat.setBackground(this, AppCompatResources.getDrawable(getContext(),R.color.colorPrimaryDark));
               
            
        } catch (NoSuchFieldException | NoSuchMethodException | InvocationTargetException | IllegalAccessException | ClassNotFoundException e) {
            e.printStackTrace();
            
        }
    }

    /**
     * Reapplied after every layout pass, so an indicator colour or background set elsewhere is
     * overwritten.
     */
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
