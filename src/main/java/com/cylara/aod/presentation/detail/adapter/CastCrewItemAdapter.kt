/*
 * Shows cast and crew entries in one of several card styles, where the style comes from the parent
 * row's ViewType rather than from each item. The constructor fixes that type. getItemViewType
 * turns it into an int code, and onCreateViewHolder turns the code into a layout and a holder
 * subclass. recyclerListener must run before any holder is created, because every holder is built
 * with the stored listener cast to ItemClickListener. Each holder's onBind fills the title, rate
 * and image, and sends clicks back to the listener with the item's id.
 */
package com.cylara.aod.presentation.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodContentModel
import com.cylara.aod.domain.model.ViewType
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.uikit.RateNumberView

class CastCrewItemAdapter(
    context: Context,
    private val parentViewType: ViewType
) : GenericRecyclerViewAdapter(context) {

    /**
     * Set only through recyclerListener. If onCreateViewHolder runs first, reading this lateinit
     * property throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: AdapterListener

    /**
     * Int view-type codes that only need to be distinct. SLIDER (0) has no branch in
     * onCreateViewHolder, so it falls to the else branch and gets a portrait card.
     */
    private val SLIDER = 0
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
     * The position is ignored, so every row in this adapter gets the same code. The when has no
     * else branch, so it must cover every ViewType, and a new ViewType needs both a branch here
     * and a code above.
     */
    override fun getItemViewType(position: Int): Int {
        return when (parentViewType) {
            ViewType.SLIDER -> SLIDER
            ViewType.EDITORIAL_FEATURE -> EDITORIAL_FEATURE
            ViewType.PORTRAIT -> PORTRAIT
            ViewType.PORTRAIT_COLOR -> PORTRAIT_COLOR
            ViewType.LANDSCAPE -> LANDSCAPE
            ViewType.BANNER -> BANNER
            ViewType.CIRCULAR_LANDSCAPE -> CIRCULAR_LANDSCAPE
            ViewType.CIRCULAR -> CIRCULAR
            ViewType.SQUARE -> SQUARE
            ViewType.SQUARE_SMALL -> SQUARE_SMALL
        }
    }

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    /**
     * Each listener cast throws ClassCastException unless the listener passed to recyclerListener
     * implements ItemClickListener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {

        return when (viewType) {
            EDITORIAL_FEATURE -> {
                ItemEditorialFeature(
                    inflate(
                        R.layout.item_view_general_content_editorial_feature,
                        parent
                    ),
                    listener as ItemClickListener
                )
            }
            PORTRAIT -> {
                ItemPortrait(
                    inflate(R.layout.item_view_general_content_portrait,
                        parent),
                    listener as ItemClickListener
                )
            }

            // PORTRAIT_COLOR uses the same layout and holder as PORTRAIT, so the two render the
            // same way here.
            PORTRAIT_COLOR -> {
                ItemPortrait(
                    inflate(R.layout.item_view_general_content_portrait,
                        parent),
                    listener as ItemClickListener
                )
            }
            LANDSCAPE -> {
                ItemLandscape(
                    inflate(
                        R.layout.item_view_general_content_landscape_circular,
                        parent
                    ),
                    listener as ItemClickListener
                )
            }
            BANNER -> {
                ItemBanner(
                    inflate(R.layout.item_view_general_conten_banner,
                        parent),
                    listener as ItemClickListener
                )
            }
            // Shares its layout and holder class with LANDSCAPE, so both codes produce identical
            // cards.
            CIRCULAR_LANDSCAPE -> {
                ItemLandscape(
                    inflate(
                        R.layout.item_view_general_content_landscape_circular,
                        parent
                    ),
                    listener as ItemClickListener
                )

            }
            CIRCULAR -> {
                ItemCircular(
                    inflate(R.layout.item_view_general_content_circular,
                        parent),
                    listener as ItemClickListener
                )
            }
            SQUARE -> {
                ItemSquare(
                    inflate(R.layout.item_view_general_content_square,
                        parent),
                    listener as ItemClickListener
                )
            }

            // SQUARE_SMALL reuses the SQUARE layout and holder unchanged.
            SQUARE_SMALL -> {
                ItemSquare(
                    inflate(R.layout.item_view_general_content_square,
                        parent),
                    listener as ItemClickListener
                )
            }

            else -> {
                ItemPortrait(
                    inflate(R.layout.item_view_general_content_portrait,
                        parent),
                    listener as ItemClickListener
                )
            }
        }

    }


    /**
     * The image field is declared non-null, so Kotlin's null check throws while the holder is
     * built if a layout lacks R.id.item_image. The title and rate views are nullable, so layouts
     * may leave them out and binding skips them.
     */
    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<AodContentModel>(itemView) {

        val itemImage: AppCompatImageView = itemView.findViewById(R.id.item_image)
        val itemRateNumber: RateNumberView? =
            itemView.findViewById(R.id.item_rate_number)
        val itemTitle: AppCompatTextView? = itemView.findViewById(R.id.item_content_title)

    }


    inner class ItemEditorialFeature(
        itemView: View,
        private val listener: ItemClickListener
    ) :
        BaseContentViewHolder(itemView) {
        /**
         * Each bind writes every field it handles, so a recycled view does not keep the previous
         * item's title, rate or click target.
         */
        override fun onBind(item: AodContentModel) {

            // An empty name clears the title text in this view.
            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }
            itemRateNumber?.setRate(item.rate)

            // Glide ties the request to this ImageView and cancels any earlier load on it, so a
            // fast scroll does not leave an older image in a reused view.
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            // Replaces the previous click listener and captures this item's id, so a tap reports
            // the item now bound rather than an earlier one.
            itemView.setOnClickListener { listener.onItemClick(item.id) }

        }
    }

    inner class ItemPortrait(
        itemView: View,
        private val listener: ItemClickListener
    ) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: AodContentModel) {

            // Writing an empty string, not skipping the write, clears a title left over from an
            // earlier bind of this recycled view.
            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }
            itemRateNumber?.setRate(item.rate)

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener { listener.onItemClick(item.id) }

        }
    }


    inner class ItemLandscape(
        itemView: View,
        private val listener: ItemClickListener
    ) :
        BaseContentViewHolder(itemView) {
        /**
         * Used for both landscape codes. It binds title, rate, image and click in the same way as
         * the portrait holder.
         */
        override fun onBind(item: AodContentModel) {

            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }
            itemRateNumber?.setRate(item.rate)

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener { listener.onItemClick(item.id) }

        }
    }

    inner class ItemBanner(
        itemView: View,
        private val listener: ItemClickListener
    ) :
        BaseContentViewHolder(itemView) {
        /**
         * Unlike the other holders, this one does not call setRate, so any rate view in the banner
         * layout keeps what it already shows.
         */
        override fun onBind(item: AodContentModel) {

            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener { listener.onItemClick(item.id) }

        }
    }


    inner class ItemCircular(
        itemView: View,
        private val listener: ItemClickListener
    ) :
        BaseContentViewHolder(itemView) {
        /**
         * Like the banner holder, this one does not set a rate. It binds only the title, the image
         * and the click.
         */
        override fun onBind(item: AodContentModel) {

            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener { listener.onItemClick(item.id) }

        }
    }


    inner class ItemSquare(
        itemView: View,
        private val listener: ItemClickListener
    ) :
        BaseContentViewHolder(itemView) {
        /**
         * Serves both square codes. Any difference between them can only come from the shared
         * square layout, since the binding is the same.
         */
        override fun onBind(item: AodContentModel) {

            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }
            itemRateNumber?.setRate(item.rate)

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener { listener.onItemClick(item.id) }

        }
    }

    /**
     * Extends AdapterListener so it can be passed through recyclerListener. It is then narrowed
     * back by the casts in onCreateViewHolder.
     */
    interface ItemClickListener : AdapterListener {
        fun onItemClick(id: String)
    }

}
