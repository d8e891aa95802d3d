/*
 * Single-line text view that shrinks its text through AutofitHelper and uses FontFace's normal
 * face. Each constructor runs init after the superclass has read the XML attributes, so init's
 * typeface and one-line limit override values set in the layout.
 */
package com.cylara.common.utils.widget.textview

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import android.util.AttributeSet
import me.grantland.widget.AutofitHelper
import com.cylara.common.utils.FontFace

class TextViewAutoSize : AppCompatTextView
{
    constructor(context: Context) : super(context)
    {
        init()
    }

    fun init()
    {
        val fontFace = FontFace.getInstance(context)

        // FontFace.getInstance must return non-null here, or the !! throws.
        typeface = fontFace!!.normal

        maxLines = 1

        AutofitHelper.create(this)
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
