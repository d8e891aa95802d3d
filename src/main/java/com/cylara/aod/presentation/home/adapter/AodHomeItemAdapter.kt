/*
 * Shows a horizontal row of content items in which every item uses the same card style, picked
 * from the ViewType of the enclosing section. getItemViewType ignores the position and maps that
 * section type to a private integer code. onCreateViewHolder turns the code into a layout and one
 * of the inner holders, and each holder binds an AodContentModel's title, rating, image and
 * clicks. Each holder casts the listener stored by recyclerListener to ContentClickListener, so
 * recyclerListener must be given such a listener before the first holder is created.
 */
package com.cylara.aod.presentation.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodContentModel
import com.cylara.aod.domain.model.ViewType
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.uikit.RateNumberView
import com.cylara.uikit.extension.hide

class AodHomeItemAdapter(
    val context: Context,
    private val parentViewType: ViewType
) : GenericRecyclerViewAdapter(context) {
    /**
     * Reading this before recyclerListener has run throws UninitializedPropertyAccessException,
     * and a listener that does not implement ContentClickListener fails the cast in
     * onCreateViewHolder with ClassCastException.
     */
    private lateinit var listener: AdapterListener
    /**
     * Because parentViewType is fixed at construction, every position gets the same code; for
     * example, a CIRCULAR_LANDSCAPE section yields 6 for all items. Any ViewType not listed here
     * falls back to the PORTRAIT code.
     */
    override fun getItemViewType(position: Int): Int {
        return when (parentViewType) {
            ViewType.EDITORIAL_FEATURE -> {
                EDITORIAL_FEATURE
            }
            ViewType.PORTRAIT -> {
                PORTRAIT
            }
            ViewType.PORTRAIT_COLOR -> {
                PORTRAIT_COLOR
            }
            ViewType.LANDSCAPE -> {
                LANDSCAPE
            }
            ViewType.BANNER -> {
                BANNER
            }
            ViewType.CIRCULAR_LANDSCAPE -> {
                CIRCULAR_LANDSCAPE
            }
            ViewType.CIRCULAR -> {
                CIRCULAR
            }
            ViewType.SQUARE -> {
                SQUARE
            }
            ViewType.SQUARE_SMALL -> {
                SQUARE_SMALL
            }
            else -> {
                PORTRAIT
            }
        }
    }

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    /**
     * These codes are what RecyclerView hands back to onCreateViewHolder, so they only have to be
     * distinct from each other.
     */
    private val EDITORIAL_FEATURE = 1
    private val PORTRAIT = 2
    private val PORTRAIT_COLOR = 3
    private val LANDSCAPE = 4
    private val BANNER = 5
    private val CIRCULAR_LANDSCAPE = 6
    private val CIRCULAR = 7
    private val SQUARE = 8
    private val SQUARE_SMALL = 9

    /**
     * Some codes share a layout and holder. PORTRAIT_COLOR reuses the portrait card, and
     * ItemPortrait tells the two apart through parentViewType. LANDSCAPE and CIRCULAR_LANDSCAPE
     * share one layout, and SQUARE and SQUARE_SMALL both use the small square layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {

        return when (viewType) {
            EDITORIAL_FEATURE -> {
                val view =
                    inflate(
                        R.layout.item_view_general_content_editorial_feature,
                        parent
                    )
                // The listener is cast here, at holder creation, so a wrong listener type fails as
                // soon as the first row is inflated.
                ItemEditorialFeature(view, listener as ContentClickListener)
            }
            PORTRAIT -> {
                val view =
                    inflate(
                        R.layout.item_view_general_content_portrait,
                        parent
                    )
                ItemPortrait(view, listener as ContentClickListener)
            }
            PORTRAIT_COLOR -> {
                val view =
                    inflate(
                        R.layout.item_view_general_content_portrait,
                        parent
                    )
                ItemPortrait(view, listener as ContentClickListener)
            }
            LANDSCAPE -> {
                val view =
                    inflate(
                        R.layout.item_view_general_content_landscape_circular,
                        parent
                    )
                ItemLandscape(view, listener as ContentClickListener)
            }
            BANNER -> {
                val view =
                    inflate(
                        R.layout.item_view_general_conten_banner,
                        parent
                    )
                ItemBanner(view, listener as ContentClickListener)
            }
            CIRCULAR_LANDSCAPE -> {
                val view =
                    inflate(
                        R.layout.item_view_general_content_landscape_circular,
                        parent
                    )
                ItemLandscape(view, listener as ContentClickListener)
            }
            CIRCULAR -> {
                val view =
                    inflate(
                        R.layout.item_view_general_content_circular,
                        parent
                    )
                ItemCircular(view, listener as ContentClickListener)
            }

            SQUARE -> {
                val view =
                    inflate(
                        R.layout.item_view_general_content_square_small,
                        parent
                    )
                ItemSquare(view, listener as ContentClickListener)
            }
            SQUARE_SMALL -> {
                val view =
                    inflate(
                        R.layout.item_view_general_content_square_small,
                        parent
                    )
                ItemSquare(view, listener as ContentClickListener)
            }
            else -> {
                // The when over an Int needs an else branch, and any unknown code falls back to
                // the portrait card.
                val view =
                    inflate(
                        R.layout.item_view_general_content_portrait,
                        parent
                    )
                ItemPortrait(view, listener as ContentClickListener)
            }
        }
    }

    inner class ItemEditorialFeature(
        itemView: View,
        private val listener: ContentClickListener
    ) : BaseContentViewHolder(itemView) {
        override fun onBind(item: AodContentModel) {
            // The title is written on every bind, so a recycled holder never keeps the previous
            // item's name. If the layout has no title view, the safe call skips it.
            if (item.name.isNotEmpty())
            itemTitle?.text = item.name
            else
            itemTitle?.text = ""
            itemRateNumber?.setRate(item.rate)

            // Glide binds the request to the target view, so loading into the same itemImage on a
            // later bind replaces the earlier load.
            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)
            // The click listener is replaced on every bind so that it captures the id of the item
            // now shown rather than one from an earlier bind.
            itemView.setOnClickListener { listener.onContentClick(item.id) }
        }
    }

    inner class ItemPortrait(
        itemView: View,
        private val listener: ContentClickListener
    ) : BaseContentViewHolder(itemView) {
        override fun onBind(item: AodContentModel) {
            // The colour depends on the section type rather than on the item. Both branches set a
            // colour, so a recycled view never keeps a stale one.
            if (parentViewType == ViewType.PORTRAIT_COLOR)
                itemTitle?.setTextColor(ContextCompat.getColor(context, R.color.white))
            else
                itemTitle?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.cylara.uikit.R.color.colorOnSurface2
                    )
                )
            if (item.name.isNotEmpty())
                itemTitle?.text = item.name
            else
                itemTitle?.text = ""
            itemRateNumber?.setRate(item.rate)
            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)
            itemView.setOnClickListener { listener.onContentClick(item.id) }
        }
    }

    inner class ItemLandscape(
        itemView: View,
        private val listener: ContentClickListener
    ) : BaseContentViewHolder(itemView) {
        override fun onBind(item: AodContentModel) {
            if (item.name.isNotEmpty())
                itemTitle?.text = item.name
            else
                itemTitle?.text = ""
            itemRateNumber?.setRate(item.rate)
            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)
            itemView.setOnClickListener { listener.onContentClick(item.id) }
            // The image gets its own listener as well, so a tap that lands on the image still
            // reports the item's id.
            itemImage.setOnClickListener { listener.onContentClick(item.id) }
        }
    }

    inner class ItemBanner(
        itemView: View,
        private val listener: ContentClickListener
    ) : BaseContentViewHolder(itemView) {
        /**
         * The banner sets no rating, unlike the other cards.
         */
        override fun onBind(item: AodContentModel) {
            if (item.name.isNotEmpty())
                itemTitle?.text = item.name
            else
                itemTitle?.text = ""
            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)
            itemView.setOnClickListener { listener.onContentClick(item.id) }
        }
    }

    inner class ItemCircular(
        itemView: View,
        private val listener: ContentClickListener
    ) : BaseContentViewHolder(itemView) {

        /**
         * Declared non-null, so a layout lacking item_image_overlay makes this assignment throw
         * NullPointerException when the holder is built.
         */
        private val itemImageOverLay: AppCompatImageView =
            itemView.findViewById(R.id.item_image_overlay)

        override fun onBind(item: AodContentModel) {
            if (item.name.isNotEmpty())
                itemTitle?.text = item.name
            else
                itemTitle?.text = ""

            // The overlay is made visible first because a recycled holder may have hidden it while
            // showing an earlier item without an icon.
            itemImageOverLay.visibility = View.VISIBLE
            when {
                // A null or empty iconUrl hides the overlay. Otherwise the smart cast in the next
                // branch makes iconUrl non-null, and the icon is loaded into the overlay.
                item.iconUrl.isNullOrEmpty() -> itemImageOverLay.hide()
                item.iconUrl.isNotEmpty() ->
                    Glide.with(itemView.context).load(item.iconUrl)
                        .into(itemImageOverLay)
            }

            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)
            itemView.setOnClickListener { listener.onContentClick(item.id) }
            itemImage.setOnClickListener { listener.onContentClick(item.id) }
            // This listener is attached even when the overlay is hidden, so it takes effect only
            // once a later bind shows the overlay again.
            itemImageOverLay.setOnClickListener { listener.onContentClick(item.id) }
        }
    }

    inner class ItemSquare(
        itemView: View,
        private val listener: ContentClickListener
    ) : BaseContentViewHolder(itemView) {
        override fun onBind(item: AodContentModel) {
            if (item.name.isNotEmpty())
                itemTitle?.text = item.name
            else
                itemTitle?.text = ""
            itemRateNumber?.setRate(item.rate)
            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)
            itemView.setOnClickListener { listener.onContentClick(item.id) }
        }
    }

    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<AodContentModel>(itemView) {
        /**
         * Every layout used by this adapter must contain item_image, because the non-null
         * declaration throws at holder creation if it is missing. The rating and title are
         * nullable, so layouts without them still work and their setters are skipped.
         */
        val itemImage: AppCompatImageView = itemView.findViewById(R.id.item_image)
        val itemRateNumber: RateNumberView? = itemView.findViewById(R.id.item_rate_number)
        val itemTitle: AppCompatTextView? = itemView.findViewById(R.id.item_content_title)
    }

    /**
     * Any listener passed to recyclerListener must implement this interface. Clicks report only
     * the item's id string, so the receiver has to look up the content itself.
     */
    interface ContentClickListener : AdapterListener {
        fun onContentClick(id: String)
    }
}
