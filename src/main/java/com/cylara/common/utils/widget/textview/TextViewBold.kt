/*
 * Text view that applies FontFace's bold face from every constructor. It does this after the
 * superclass has applied the XML attributes, so it replaces any typeface set in the layout.
 * FontFace.getInstance must return non-null, or the !! throws.
 */
package com.cylara.common.utils.widget.textview

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import android.util.AttributeSet
import com.cylara.common.utils.FontFace

class TextViewBold : AppCompatTextView
{
    constructor(context: Context) : super(context)
    {
        init()
    }

    fun init()
    {
        val fontFace = FontFace.getInstance(context)
        typeface = fontFace!!.bold
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        init()
    }
}
