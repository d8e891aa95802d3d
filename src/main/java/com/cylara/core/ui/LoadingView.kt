/*
 * A ConstraintLayout that inflates a loading layout into itself and shows a message text. The text
 * can come from the message XML attribute or from setMessage.
 */
package com.cylara.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylara.core.R

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var messageView: TextView

    init {
        inflateView(attrs)
    }

    private fun inflateView(attrs: AttributeSet?) {
        val v = View.inflate(context, R.layout.custom_loading_view, this)
        v?.run {
            // messageView is lateinit and must be assigned here, before setMessage runs below, or
            // that call would throw.
            messageView = findViewById<TextView>(R.id.tvMessage)!!

        }
        val a = context.obtainStyledAttributes(attrs, R.styleable.LoadingView)
        try {
            setMessage(a.getString(R.styleable.LoadingView_message))
        } finally {
            // Recycling in finally releases the TypedArray even if setMessage throws.
            a.recycle()
        }
    }


    /**
     * Passing null clears the text.
     */
    fun setMessage(message: String?) {
        messageView.text = message
    }
}
