/*
 * Adds nothing to ScrollView's behaviour: it only passes the context, and the attribute set used
 * when the view is inflated from XML, on to the framework constructors.
 */
package com.huawei.phone.mqm.recommended.tablet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The tablet recommended page's vertical scroller. */
public class NewStickyScrollView extends ScrollView {

    public NewStickyScrollView(Context context) {
        super(context);
    }

    public NewStickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
