/*
 * Text input field that applies a shared font to itself at construction, whichever of the three
 * constructors is used.
 */
package com.cylara.common.utils.widget.edittext

import android.content.Context
import com.google.android.material.textfield.TextInputEditText
import android.util.AttributeSet

import com.cylara.common.utils.FontFace

class EditTextCustom : TextInputEditText {

    private fun initialize() {
        // If getInstance gives null, the safe call passes null to setTypeface.
        setTypeface(FontFace.getInstance(context)?.normal)
    }

    constructor(context: Context) : super(context) {
        initialize()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

}
