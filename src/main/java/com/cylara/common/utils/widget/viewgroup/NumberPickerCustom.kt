/*
 * Number picker restyled in white. Every addView overload passes the new child to updateView.
 * EditText children get the normal FontFace face and white text, other children get a white
 * background, and then the selection divider is swapped.
 */
package com.cylara.common.utils.widget.viewgroup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import com.cylara.common.utils.FontFace

class NumberPickerCustom : NumberPicker
{
    constructor(context: Context?) : super(context)
    {
    }

    // Recolours the picker's private selection divider through reflection
    private fun updateDivider()
    {
        val dividerField = NumberPicker::class.java!!.getDeclaredField("mSelectionDivider")
        dividerField.isAccessible = true
        dividerField.set(this, ColorDrawable(Color.WHITE))
    }

    private fun updateView(view: View?)
    {
        try
        {
            // Only the EditText is restyled as text. A null child is skipped, but the divider is
            // still updated.
            if (view is EditText)
            {
                view.typeface = FontFace.getInstance(context)?.normal
                view.setTextColor(Color.WHITE)
            } else
                view?.setBackgroundColor(Color.WHITE)
            // Runs after the colour changes, so if the reflective lookup throws, the child keeps
            // its new colours and the exception is caught and printed below.
            updateDivider()
        } catch (e: Exception)
        {
            e.printStackTrace()
        }

    }

    // Each overload lets the superclass attach the child first, then restyles it.
    override fun addView(child: View?)
    {
        super.addView(child)
        updateView(child)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
    }

    override fun addView(child: View?, index: Int)
    {
        super.addView(child, index);
        updateView(child)
    }

    override fun addView(child: View?, width: Int, height: Int)
    {
        super.addView(child, width, height);
        updateView(child)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?)
    {
        super.addView(child, params);
        updateView(child)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?)
    {
        super.addView(child, index, params)
        updateView(child)
    }
}
