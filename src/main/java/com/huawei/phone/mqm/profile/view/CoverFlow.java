package com.huawei.phone.mqm.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The profile picker's row of avatars: a Gallery whose selected item is the chosen profile. */
public class CoverFlow extends Gallery {

    public CoverFlow(Context context) {
        super(context);
    }

    public CoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
