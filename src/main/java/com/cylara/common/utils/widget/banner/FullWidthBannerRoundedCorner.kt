/*
 * A full-width rounded banner that inflates its own layout and adds it as its only child during
 * construction. loadData routes a BaseContent item through loadImage, setTitle and setDesc, and
 * wires the click handler at the same time. Clicks are reported through opClick, which callers
 * replace to receive the action and the content.
 */
package com.cylara.common.utils.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.cylara.R
import com.cylara.common.utils.widget.imageview.ImageViewRoundedCornerBase
import com.cylara.common.utils.widget.textview.TextViewBold
import com.cylara.common.utils.widget.textview.TextViewNormal
import ir.telnetro.netcore.data.BaseContent
import unnamed.BannerAction
import unnamed.ImageLoader

class FullWidthBannerRoundedCorner : BannerRoundedCorner {

    private lateinit var view: View
    private var imageViewRoundedCorner: ImageViewRoundedCornerBase? = null
    private var tvTitle: TextViewBold? = null
    private var tvDesc: TextViewNormal? = null

    /**
     * Invoked with CARD_CLICKED and the item passed to the latest loadData; the default lambda
     * ignores clicks.
     */
    var opClick: Operation<BannerAction, BaseContent?> = { _, _ -> }

    constructor(context: Context) : super(context)

    override fun init() {
        view = LayoutInflater.from(context).inflate(R.layout.layout_full_banner_rounded, null)

        imageViewRoundedCorner = view.findViewById(R.id.img)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvDesc = view.findViewById(R.id.tvDesc)

        addView(view)
    }

    override fun loadData(bannerViewModel: BaseContent) {
        loadImage(bannerViewModel.imageUrl)
        setTitle(bannerViewModel.title)
        // Genre names are joined with an Arabic comma, e.g. Drama and Action give "Drama، Action".
        setDesc(bannerViewModel.genres.map { it.name }.joinToString("، "))

        // Each call replaces the previous listener, so a click always reports the most recently
        // loaded item.
        view.setOnClickListener { opClick(BannerAction.CARD_CLICKED, bannerViewModel) }
    }

    override fun loadImage(url: String) {
        // The banner placeholder is shown until the image arrives.
        ImageLoader.load(
            context,
            url,
            imageViewRoundedCorner,
            R.drawable.place_holder_banner
        )
    }

    override fun setTitle(title: String) {
        // Does nothing if the title view was not found in the layout.
        this.tvTitle?.let {
            this.tvTitle?.text = title
        }
    }

    override fun setDesc(desc: String) {
        this.tvDesc?.let {
            this.tvDesc?.text = desc
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }
}
