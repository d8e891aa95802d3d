/*
 * Base for rounded-corner banner layouts: every constructor calls init() so a subclass can build
 * its children, and callers then push content in through loadData.
 */
package com.cylara.common.utils.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import ir.telnetro.netcore.data.BaseContent

abstract class BannerRoundedCorner : RelativeLayout {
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
    ) {
        init()
    }


    /**
     * Called from the superclass constructor, so it runs before the subclass's own property
     * initializers.
     */
    abstract fun init()
    abstract fun loadImage(url: String)
    /**
     * Expected to fill the image, title and description from one content item.
     */
    abstract fun loadData(bannerViewModel: BaseContent)
    abstract fun setTitle(title: String)
    abstract fun setDesc(desc: String)
}
