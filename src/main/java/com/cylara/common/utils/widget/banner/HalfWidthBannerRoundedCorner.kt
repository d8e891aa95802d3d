/*
 * A half-width rounded banner that builds its layout in init() and keeps the last loaded
 * BaseContent item for click reporting. Unlike the full-width banner, the click listener is
 * attached once during construction and reads the stored content when it fires. Images go through
 * the mini loader, and setOverlay can swap the gradient layer's background at any time.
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

class HalfWidthBannerRoundedCorner : BannerRoundedCorner {

    private var imageViewRoundedCornerMini: ImageViewRoundedCornerBase? = null
    private var tvTitle: TextViewBold? = null
    private var tvDesc: TextViewNormal? = null
    private var gradientLayer: View? = null
    /**
     * Set only by loadData; a click before the first loadData call reads it uninitialized and
     * throws.
     */
    private lateinit var content: BaseContent

    var opClick: Operation<BannerAction, BaseContent?> = { _, _ -> }

    constructor(context: Context) : super(context)

    override fun init() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_half_banner_rounded, null)

        imageViewRoundedCornerMini = view.findViewById(R.id.img)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvDesc = view.findViewById(R.id.tvDesc)
        view.setOnClickListener {
            // Reads opClick and content when the click happens, so later assignments to either
            // take effect without re-registering.
            opClick(BannerAction.CARD_CLICKED, content)
        }

        gradientLayer = view.findViewById(R.id.gradientLayer)

        addView(view)
    }

    override fun loadData(bannerViewModel: BaseContent) {
        content = bannerViewModel
        loadImage(bannerViewModel.imageUrl)
        setTitle(bannerViewModel.title)
        // Genre names are joined with an Arabic comma, e.g. Drama and Action give "Drama، Action".
        setDesc(bannerViewModel.genres.map { it.name }.joinToString("، "))
    }

    override fun loadImage(url: String) {
        // Uses the mini image loader, with the banner placeholder shown until loading finishes.
        ImageLoader.loadMini(
            context,
            url,
            imageViewRoundedCornerMini,
            R.drawable.place_holder_banner
        )
    }

    override fun setTitle(title: String) {
        this.tvTitle?.let {
            this.tvTitle?.text = title
        }
    }

    override fun setDesc(desc: String) {
        this.tvDesc?.let {
            this.tvDesc?.text = desc
        }
    }

    /**
     * Takes a drawable resource id; does nothing if the layout has no gradientLayer view.
     */
    fun setOverlay(res: Int) {
        gradientLayer?.setBackgroundResource(res)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
