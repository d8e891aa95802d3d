/*
 * Button that sets its typeface to the bold face from FontFace in each of its three constructors;
 * the safe call leaves the typeface null when getInstance returns null.
 */
package com.cylara.common.utils.widget.button

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import android.util.AttributeSet
import com.cylara.common.utils.FontFace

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
        typeface = FontFace.getInstance(context)?.bold
    }

}
