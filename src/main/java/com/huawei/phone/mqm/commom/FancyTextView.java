/*
 * TextView that, whether built from XML or in code, replaces its typeface with an asset font that
 * CustomFontUtil picks from the app language and the current style.
 */
package com.huawei.phone.mqm.commom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FancyTextView extends TextView {
    public FancyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Typeface tf = Typeface.createFromAsset(context.getAssets(), CustomFontUtil.getCustomFontPath(getTypeface()));
        setTypeface(tf);
    }

    public FancyTextView(Context context) {
        super(context);
        // Without attributes the current typeface may be null, which CustomFontUtil treats as
        // style 0.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), CustomFontUtil.getCustomFontPath(getTypeface()));
        setTypeface(tf);
    }
}
