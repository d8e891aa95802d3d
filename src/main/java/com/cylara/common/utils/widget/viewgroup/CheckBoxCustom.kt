/*
 * Check box using FontFace's normal face, with extra compound padding below and to the right. Its
 * button image switches between two drawables as its checked state changes. The typeface falls
 * back to null when FontFace returns none, instead of throwing.
 */
package com.cylara.common.utils.widget.viewgroup

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.CheckBox
import com.cylara.R
import com.cylara.common.utils.AppUtils
import com.cylara.common.utils.FontFace

class CheckBoxCustom : CheckBox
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

    // TextView layout reads these paddings on every measure, so the extra dpToPx amounts move the
    // text and enlarge the view each time.
    override fun getCompoundPaddingBottom(): Int = super.getCompoundPaddingBottom() + AppUtils.dimension.dpToPx(context, 3)

    override fun getCompoundPaddingRight(): Int = super.getCompoundPaddingRight() + AppUtils.dimension.dpToPx(context, 5)

    override fun setChecked(checked: Boolean)
    {
        // Runs only above KitKat, so API 19 and earlier keep the default button. The drawable is
        // reloaded from resources on every call.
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
