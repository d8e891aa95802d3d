/*
 * Text view using FontFace's medium face that also reads four compound drawables from its own
 * TextViewMedium styleable. The attribute constructors call initAttrs and then init. The
 * context-only constructor has no attributes, so it sets only the typeface.
 */
package com.cylara.common.utils.widget.textview

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import android.util.AttributeSet
import com.cylara.R
import com.cylara.common.utils.FontFace

class TextViewMedium : AppCompatTextView
{

    constructor(context: Context) : super(context)
    {
        init()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet)
    {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextViewMedium)
        var left: Drawable?
        var right: Drawable?
        var bottom: Drawable?
        var top: Drawable?
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            right = a.getDrawable(R.styleable.TextViewMedium_drawableRight)
            left = a.getDrawable(R.styleable.TextViewMedium_drawableLeft)
            bottom = a.getDrawable(R.styleable.TextViewMedium_drawableBottom)
            top = a.getDrawable(R.styleable.TextViewMedium_drawableTop)
        }
        else
        {
            // -1 is the default when an attribute is absent. For example, an unset drawableLeft
            // gives -1, and left stays null.
            val drawableRight = a.getResourceId(R.styleable.TextViewMedium_drawableRight, -1)
            val drawableLeft = a.getResourceId(R.styleable.TextViewMedium_drawableLeft, -1)
            val drawableBottom = a.getResourceId(R.styleable.TextViewMedium_drawableBottom, -1)
            val drawableTop = a.getResourceId(R.styleable.TextViewMedium_drawableTop, -1)
            right = if (drawableRight != -1) AppCompatResources.getDrawable(context, drawableRight) else null
            left = if (drawableLeft != -1) AppCompatResources.getDrawable(context, drawableLeft) else null
            bottom = if (drawableBottom != -1) AppCompatResources.getDrawable(context, drawableBottom) else null
            top = if (drawableTop != -1) AppCompatResources.getDrawable(context, drawableTop) else null
        }
        // Arguments go in the order left, top, right, bottom, and each drawable is sized to its
        // intrinsic bounds. When none of the four attributes is set, four nulls are passed, which
        // clears any compound drawables the superclass applied.
        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        // Recycled only after every read; the TypedArray must not be touched afterwards.
        a.recycle()
    }

    fun init()
    {
        val fontFace = FontFace.getInstance(context)
        typeface = fontFace!!.medium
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
