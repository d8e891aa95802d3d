package com.cylara.common.utils.widget.button

import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.util.AttributeSet
import unnamed.FontProvider

/**
 * Button that applies FontProvider's bold font in every constructor. With no provider the typeface
 * is set to null.
 */
class ButtonCustomBold : AppCompatButton {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        init()
    }


    private fun init() {
        val fontProvider = FontProvider.from(context)
        typeface = fontProvider?.bold()
    }

}
