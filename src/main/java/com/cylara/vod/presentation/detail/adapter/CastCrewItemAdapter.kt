/*
 * Builds cast and crew item cards in a RecyclerView, choosing one card layout for the whole list
 * from the ViewType the adapter was created with. getItemViewType turns that ViewType into an
 * integer code, and onCreateViewHolder turns the code into a holder and layout. Each holder's
 * onBind fills in the title, rating and image (loaded with Glide) and reports clicks to the shared
 * listener with the item id. recyclerListener must be called before any holder is created, because
 * every holder gets the listener when it is built.
 */
package com.cylara.vod.presentation.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.uikit.RateNumberView
import com.cylara.vod.R
import com.cylara.vod.domain.model.ViewType
import com.cylara.vod.domain.model.VodContentModel

/**
 * parentViewType is fixed at construction, so one adapter instance never mixes card styles.
 */
class CastCrewItemAdapter(
    context: Context,
    private val parentViewType: ViewType
) : GenericRecyclerViewAdapter(context) {

    /**
     * These codes pair one-to-one with ViewType in getItemViewType. SLIDER has no branch in
     * onCreateViewHolder, so it reaches the else branch and gets a portrait card.
     */
    private var SLIDER = 0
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
     * Each branch casts listener to ContentClickListener. If recyclerListener has not run yet, the
     * lateinit access throws. If it was given some other AdapterListener, the cast throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseContentViewHolder  =
        when (viewType) {
            EDITORIAL_FEATURE -> {
                ItemEditorialFeature(
                    inflate(R.layout.item_view_general_content_editorial_feature, parent),
                    listener as ContentClickListener
                )
            }
            PORTRAIT -> {
                ItemPortrait(
                    inflate(R.layout.item_view_general_content_portrait, parent),
                    listener as ContentClickListener
                )
            }
            // PORTRAIT_COLOR builds the same holder and layout as PORTRAIT, so the two look alike
            // here.
            PORTRAIT_COLOR -> {
                ItemPortrait(
                    inflate(R.layout.item_view_general_content_portrait, parent),
                    listener as ContentClickListener
                )
            }
            LANDSCAPE -> {
                ItemLandscape(
                    inflate(R.layout.item_view_general_content_landscape_circular, parent),
                    listener as ContentClickListener
                )
            }
            BANNER -> {
                ItemBanner(
                    inflate(R.layout.item_view_general_conten_banner, parent),
                    listener as ContentClickListener
                )
            }
            // CIRCULAR_LANDSCAPE shares LANDSCAPE's holder and landscape_circular layout.
            CIRCULAR_LANDSCAPE -> {
                ItemLandscape(
                    inflate(R.layout.item_view_general_content_landscape_circular, parent),
                    listener as ContentClickListener
                )
            }
            CIRCULAR -> {
                ItemCircular(
                    inflate(R.layout.item_view_general_content_circular, parent),
                    listener as ContentClickListener
                )
            }
            SQUARE -> {
                ItemSquare(
                    inflate(R.layout.item_view_general_content_square, parent),
                    listener as ContentClickListener
                )
            }
            // SQUARE_SMALL reuses SQUARE's holder and layout unchanged.
            SQUARE_SMALL -> {
                ItemSquare(
                    inflate(R.layout.item_view_general_content_square, parent),
                    listener as ContentClickListener
                )
            }
            else -> {
                ItemPortrait(
                    inflate(R.layout.item_view_general_content_portrait, parent),
                    listener as ContentClickListener
                )
            }
        }

    /**
     * Set only through recyclerListener. It is read while holders are created, not while they are
     * bound, so each holder keeps the listener it was built with.
     */
    private lateinit var listener: AdapterListener
    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    /**
     * Click callback that the host must implement. It receives the bound item's id.
     */
    interface ContentClickListener : AdapterListener {
        fun onItemClick(id: String)
    }


    /**
     * Every layout used here must contain item_image, because that view is non-null. The title and
     * rate views are nullable, so a layout may leave them out and their setters are then skipped.
     */
    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<VodContentModel>(itemView) {
        val itemImage: AppCompatImageView = itemView.findViewById(R.id.item_image)
        val itemTitle: AppCompatTextView? = itemView.findViewById(R.id.item_content_title)
        val itemRateNumber: RateNumberView? = itemView.findViewById(R.id.item_rate_number)

    }

    inner class ItemEditorialFeature(itemView: View, private val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: VodContentModel) {


            // An empty name clears the title view's text, including text from an item bound
            // earlier to this holder.
            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }

            // The rating is written on every bind, so a recycled card never keeps an earlier
            // item's rate.
            itemRateNumber?.setRate(item.rate)
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)
            // The listener is replaced on each bind so that the lambda captures the current item's
            // id rather than the one bound earlier.
            itemView.setOnClickListener {
                listener.onItemClick(
                    item.id
                )
            }

        }
    }

    inner class ItemPortrait(itemView: View, private val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: VodContentModel) {


            // The title is set only for a non-empty name. An empty name leaves whatever text the
            // recycled view already showed, unlike ItemEditorialFeature.
            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            }

            itemRateNumber?.setRate(item.rate)
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)
            itemView.setOnClickListener {
                listener.onItemClick(
                    item.id
                )
            }

        }
    }

    inner class ItemLandscape(itemView: View, private val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: VodContentModel) {


            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            }

            itemRateNumber?.setRate(item.rate)
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)
            itemView.setOnClickListener {
                listener.onItemClick(
                    item.id
                )
            }

        }
    }

    /**
     * Banner cards set only the title, image and click. No rating is written, even if the layout
     * has a rate view.
     */
    inner class ItemBanner(itemView: View, private val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: VodContentModel) {

            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            }

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)
            itemView.setOnClickListener {
                listener.onItemClick(
                    item.id
                )
            }

        }
    }

    /**
     * Like ItemBanner, circular cards skip the rating and bind only the title, image and click.
     */
    inner class ItemCircular(itemView: View, private val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: VodContentModel) {

            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            }

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)
            itemView.setOnClickListener {
                listener.onItemClick(
                    item.id
                )
            }
        }
    }

    /**
     * Square cards bind the rating as well, both for SQUARE and for SQUARE_SMALL.
     */
    inner class ItemSquare(itemView: View, private val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: VodContentModel) {

            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            }

            itemRateNumber?.setRate(item.rate)

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)
            itemView.setOnClickListener {
                listener.onItemClick(
                    item.id
                )
            }
        }
    }


    /**
     * The result ignores position, so every row gets the same code. For example, ViewType.CIRCULAR
     * gives 7 for all rows, which makes every holder an ItemCircular. The when covers every
     * ViewType listed, so there is no default case.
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

}
