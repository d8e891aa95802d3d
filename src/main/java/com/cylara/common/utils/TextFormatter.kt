package com.cylara.common.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan

/** A text drawn in the app's font (menus do not take a typeface otherwise). */
object TextFormatter {
    fun format(context: Context, text: String, font: String): CharSequence {
        val typeface = FontFace.getInstance(context)?.normal ?: return text
        return SpannableString(text).apply { setSpan(TypefaceSpan(typeface), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}
