/*
 * Radio button using FontFace's normal face, or null when FontFace returns none. It shows the same
 * filter_checkbox and empty_filter_checkbox drawables as CheckBoxCustom for the checked and
 * unchecked states.
 */
package com.cylara.common.utils.widget.viewgroup

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.RadioButton
import com.cylara.R
import com.cylara.common.utils.FontFace

class RadioButtonCustom : RadioButton
{

    constructor(context: Context?) : super(context)
    {
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    {
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        initialize()
    }

    private fun initialize()
    {
        val fontFace = FontFace.getInstance(context)
        typeface = if (fontFace != null) fontFace.normal else null
    }

    override fun setChecked(checked: Boolean)
    {
        // Runs above KitKat only. The drawable is reloaded from resources on each call, and the
        // state is then passed on to RadioButton.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
        {
            if (checked)
                buttonDrawable = context.resources.getDrawable(R.drawable.filter_checkbox)
            else
                buttonDrawable = context.resources.getDrawable(R.drawable.empty_filter_checkbox)
        }

        super.setChecked(checked)
    }
}
