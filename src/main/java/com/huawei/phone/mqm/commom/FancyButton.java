/*
 * Button that, right after construction, replaces its typeface with an asset font at the path
 * CustomFontUtil picks from the current language and the style set in XML.
 */
package com.huawei.phone.mqm.commom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class FancyButton extends Button {
    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        Typeface tf = Typeface.createFromAsset(context.getAssets(), CustomFontUtil.getCustomFontPath(getTypeface()));
        setTypeface(tf);
    }
}
