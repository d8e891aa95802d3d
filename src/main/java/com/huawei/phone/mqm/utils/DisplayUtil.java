/*
 * Takes a snapshot of the display metrics of an Activity's default display when it is constructed.
 * Later changes, such as a rotation, are not reflected.
 */
package com.huawei.phone.mqm.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil
{

    private int width;

    private int height;

    private float density;

    private int densityDPI;

    private float scaledDensity;

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public DisplayUtil(Context context)
    {
        DisplayMetrics mMetric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(mMetric);
        width = mMetric.widthPixels;
        height = mMetric.heightPixels;
        density = mMetric.density;
        densityDPI = mMetric.densityDpi;
        scaledDensity = mMetric.scaledDensity;
    }

    public int getScreenWidth()
    {
        return width;
    }

    public int getScreenHeight()
    {
        return height;
    }

    public float getScreenDensity()
    {
        return density;
    }

    public int getScreenDensityDPI()
    {
        return densityDPI;
    }

    public float getScreenScaledDensity()
    {
        return scaledDensity;
    }

    public int dipTopx(float dpValue)
    {
        // This converts dp to pixels, rounding half up. For example, with density 2.0, 5dp gives
        // 5*2+0.5=10.5, truncated to 10; with density 1.5, 5dp gives 7.5+0.5=8.0, which is 8.
        return (int) (dpValue * density + 0.5f);
    }

}
