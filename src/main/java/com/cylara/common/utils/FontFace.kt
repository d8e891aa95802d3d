package com.cylara.common.utils

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.cylara.R

/** The typefaces of the older widgets, loaded once from res/font. */
class FontFace private constructor(context: Context) {

    val normal: Typeface? = ResourcesCompat.getFont(context, R.font.iranyekan_regular)

    // One font file is bundled; the medium weight is drawn with it.
    val medium: Typeface? = normal
    val bold: Typeface? = normal

    companion object {
        private var instance: FontFace? = null

        /** The name the older screens give the app's one font. */
        const val IRANSans = "IRANSans"

        fun getInstance(context: Context): FontFace? {
            if (instance == null) instance = FontFace(context.applicationContext)
            return instance
        }
    }
}
