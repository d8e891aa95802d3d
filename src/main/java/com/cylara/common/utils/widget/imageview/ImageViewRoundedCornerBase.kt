/*
 * Image view that clips its drawing to its outline on API 21 and later, so a rounded background
 * shape also rounds the image. Older devices draw it unclipped.
 */
package com.cylara.common.utils.widget.imageview

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import android.util.AttributeSet

class ImageViewRoundedCornerBase : AppCompatImageView {


    /**
     * Each constructor calls this. Calling it again only sets the same flag.
     */
    fun init() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            clipToOutline = true
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

}
