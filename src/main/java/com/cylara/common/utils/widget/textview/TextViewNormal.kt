/*
 * Single-line, end-ellipsized text view using FontFace's normal face, with four optional compound
 * drawables read from its TextViewNormal styleable. The attribute constructors run initAttrs and
 * then init. Scroll requests are swallowed, so the text keeps its starting position within the
 * view.
 */
package com.cylara.common.utils.widget.textview

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import android.text.TextUtils
import android.util.AttributeSet
import com.cylara.R
import com.cylara.common.utils.FontFace

class TextViewNormal : AppCompatTextView
{

    constructor(context: Context) : super(context)
    {
        init()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet)
    {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextViewNormal)
        var left: Drawable? = null
        var right: Drawable? = null
        var bottom: Drawable? = null
        var top: Drawable? = null
        // On Lollipop and later the TypedArray loads the drawables itself. Earlier releases fall
        // back to resource ids loaded through AppCompatResources, with -1 marking an absent
        // attribute so that side stays null.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            right = a.getDrawable(R.styleable.TextViewNormal_drawableRight)
            left = a.getDrawable(R.styleable.TextViewNormal_drawableLeft)
            bottom = a.getDrawable(R.styleable.TextViewNormal_drawableBottom)
            top = a.getDrawable(R.styleable.TextViewNormal_drawableTop)
        }
        else
        {
            val drawableRight = a.getResourceId(R.styleable.TextViewNormal_drawableRight, -1)
            val drawableLeft = a.getResourceId(R.styleable.TextViewNormal_drawableLeft, -1)
            val drawableBottom = a.getResourceId(R.styleable.TextViewNormal_drawableBottom, -1)
            val drawableTop = a.getResourceId(R.styleable.TextViewNormal_drawableTop, -1)
            right = if (drawableRight != -1) AppCompatResources.getDrawable(context, drawableRight) else null
            left = if (drawableLeft != -1) AppCompatResources.getDrawable(context, drawableLeft) else null
            bottom = if (drawableBottom != -1) AppCompatResources.getDrawable(context, drawableBottom) else null
            top = if (drawableTop != -1) AppCompatResources.getDrawable(context, drawableTop) else null
        }
        // Sets all four sides at once using intrinsic sizes. If no attribute was given, the four
        // nulls clear compound drawables set by the superclass.
        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        a.recycle()
    }

    // Ignores every scrollTo call, and with it scrollBy, which View forwards here, so the text
    // never shifts from its starting offset.
    override fun scrollTo(x: Int, y: Int)
    {}

    fun init()
    {
        val fontFace = FontFace.getInstance(context)
        typeface = fontFace!!.normal

        // Together with maxLines 1, text wider than the view is cut at the end with an ellipsis.
        ellipsize = TextUtils.TruncateAt.END

        maxLines = 1
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        initAttrs(context, attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        initAttrs(context, attrs)
        init()
    }
}
