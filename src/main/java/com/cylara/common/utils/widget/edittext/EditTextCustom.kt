package com.cylara.common.utils.widget.edittext

import android.content.Context
import android.support.design.widget.TextInputEditText
import android.util.AttributeSet

import unnamed.FontManager

class EditTextCustom : TextInputEditText {

    private fun initialize() {
        // Applied in every constructor so views inflated from XML get the same typeface as ones
        // built in code.
        setTypeface(FontManager.getInstance(context)?.typeface)
    }

    constructor(context: Context?) : super(context) {
        initialize()
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

}
