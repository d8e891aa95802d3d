/*
 * Renders a list of AodContentModel items in one of ten card styles, chosen once for the whole
 * adapter by the parentViewType passed to the constructor. getItemViewType turns that ViewType
 * into a fixed integer code. onCreateViewHolder maps the code to a layout and one of the inner
 * holder classes. Each holder's onBind fills in the title, rating and image and wires a click
 * callback. The listener given to recyclerListener is shared by all holders, so it must be set,
 * and must be a ContentClickListener, before any holder is created.
 */
package com.cylara.aod.presentation.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.cylara.aod.R as AodResources
import com.cylara.aod.domain.model.AodContentModel
import com.cylara.aod.domain.model.ViewType
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.uikit.RateNumberView

class AodDetailItemAdapter(
    context: Context,
    private val parentViewType: ViewType
) : GenericRecyclerViewAdapter<AodContentModel, BaseViewHolder<AodContentModel>>(context) {

    /**
     * Set only through recyclerListener. Reading it in onCreateViewHolder before that call throws
     * UninitializedPropertyAccessException, and a listener that is not a ContentClickListener
     * throws ClassCastException at the cast.
     */
    private lateinit var listener: AdapterListener
    /**
     * Integer codes 0 to 9 for the ten ViewType cases; getItemViewType returns them and
     * onCreateViewHolder matches them, so both must use the same set.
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
     * Ignores position: every row gets the same code because the style comes from parentViewType.
     * For example, ViewType.CIRCULAR yields 7 for every position, so onCreateViewHolder inflates
     * the circular layout and builds an ItemCircular. The when has no else, so it compiles only
     * while it covers every ViewType case.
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
     * Some codes share a holder class or layout. SLIDER and BANNER both build ItemSlider on the
     * banner overlay layout, PORTRAIT_COLOR builds the same ItemPortrait as PORTRAIT, and
     * LANDSCAPE and CIRCULAR_LANDSCAPE differ only in layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {
        return when (viewType) {
            SLIDER -> {
                val view = inflate(
                    AodResources.layout.item_view_general_conten_banner_overlay,
                    parent
                )
                ItemSlider(view, listener as ContentClickListener)
            }
            EDITORIAL_FEATURE -> {
                val view = inflate(
                    AodResources.layout.item_view_general_content_editorial_feature,
                    parent
                )
                ItemEditorialFeature(view, listener as ContentClickListener)
            }
            PORTRAIT -> {
                val view = inflate(AodResources.layout.item_view_general_content_portrait, parent)
                ItemPortrait(view, listener as ContentClickListener)
            }
            PORTRAIT_COLOR -> {
                val view = inflate(AodResources.layout.item_view_general_content_portrait, parent)
                ItemPortrait(view, listener as ContentClickListener)
            }
            LANDSCAPE -> {
                val view = inflate(
                    AodResources.layout.item_view_general_content_landscape,
                    parent
                )
                ItemLandscape(view, listener as ContentClickListener)
            }
            BANNER -> {
                val view = inflate(
                    AodResources.layout.item_view_general_conten_banner_overlay,
                    parent
                )
                ItemSlider(view, listener as ContentClickListener)
            }
            CIRCULAR_LANDSCAPE -> {
                val view = inflate(
                    AodResources.layout.item_view_general_content_landscape_circular,
                    parent
                )
                ItemLandscape(view, listener as ContentClickListener)
            }
            CIRCULAR -> {
                val view = inflate(
                    AodResources.layout.item_view_general_content_circular,
                    parent
                )
                ItemCircular(view, listener as ContentClickListener)
            }
            SQUARE -> {
                val view = inflate(
                    AodResources.layout.item_view_general_content_square_small,
                    parent
                )
                ItemSquare(view, listener as ContentClickListener)
            }
            SQUARE_SMALL -> {
                val view = inflate(
                    AodResources.layout.item_view_general_content_square_small,
                    parent
                )
                ItemSquare(view, listener as ContentClickListener)
            }
            else -> {
                val view = inflate(AodResources.layout.item_view_general_content_portrait, parent)
                ItemPortrait(view, listener as ContentClickListener)
            }
        }
    }

    /**
     * Every layout inflated above must contain item_image, since that field is non-null and the
     * lookup runs at construction. Rate number and title are nullable, so layouts without them
     * still bind and the safe calls skip those steps.
     */
    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<AodContentModel>(itemView) {
        val itemImage: AppCompatImageView = itemView.findViewById(AodResources.id.item_image)
        val itemRateNumber: RateNumberView? = itemView.findViewById(AodResources.id.item_rate_number)
        val itemTitle: AppCompatTextView? = itemView.findViewById(AodResources.id.item_content_title)
    }

    inner class ItemSlider(
        itemView: View,
        private val listener: ContentClickListener
    ) : BaseContentViewHolder(itemView) {
        /**
         * ItemSlider additionally requires item_image_overlay in its layout.
         */
        private val itemImageOverlay: AppCompatImageView =
            itemView.findViewById(AodResources.id.item_image_overlay)


        override fun onBind(item: AodContentModel) {
            // Hidden on every bind, so a recycled view never shows the overlay.
            itemImageOverlay.visibility = View.GONE
            // An empty name clears the title view's current text.
            if (item.name.isNotEmpty() == true) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }
            // Glide ties the request to the view's context and replaces any earlier request on the
            // same ImageView, so a recycled holder does not end up showing the previous item's
            // image.
            Glide
                .with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            // Reset on each bind so the lambda captures the item now shown, not one from an
            // earlier bind of this recycled view.
            itemView.setOnClickListener {
                listener.onContentClick(item.id, item.name)
            }
        }
    }

    inner class ItemEditorialFeature(
        itemView: View,
        private val listener: ContentClickListener
    ) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: AodContentModel) {
            // The else branch matters because holders are reused: without it, a nameless item
            // would keep the title of the item previously bound to this view.
            if (item.name.isNotEmpty() == true) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }
            // Passes the model's rate straight to RateNumberView; nothing happens when the layout
            // has no item_rate_number view.
            itemRateNumber?.setRate(item.rate)
            Glide
                .with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener {
                listener.onContentClick(item.id, item.name)
            }
        }
    }

    /**
     * Used for both PORTRAIT and PORTRAIT_COLOR and for onCreateViewHolder's else branch.
     */
    inner class ItemPortrait(itemView: View, private val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: AodContentModel) {
            if (item.name.isNotEmpty() == true) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }
            itemRateNumber?.setRate(item.rate)
            Glide
                .with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)
            itemView.setOnClickListener {
                listener.onContentClick(item.id, item.name)
            }
        }
    }

    /**
     * Serves both LANDSCAPE and CIRCULAR_LANDSCAPE; only the inflated layout sets the shape, and
     * the binding is the same.
     */
    inner class ItemLandscape(itemView: View, private val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: AodContentModel) {
            if (item.name.isNotEmpty() == true) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }
            itemRateNumber?.setRate(item.rate)
            Glide
                .with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener {
                listener.onContentClick(item.id, item.name)
            }
        }
    }

    inner class ItemCircular(itemView: View, private val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {
        /**
         * Binds title, image and click only; this holder does not show the rate.
         */
        override fun onBind(item: AodContentModel) {
            if (item.name.isNotEmpty() == true) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }

            Glide
                .with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener {
                listener.onContentClick(item.id, item.name)
            }
        }
    }

    /**
     * Serves SQUARE and SQUARE_SMALL with identical binding.
     */
    inner class ItemSquare(itemView: View, private val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: AodContentModel) {
            if (item.name.isNotEmpty() == true) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }
            itemRateNumber?.setRate(item.rate)
            Glide
                .with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener {
                listener.onContentClick(item.id, item.name)
            }
        }
    }

    /**
     * Callback contract for every holder: the AdapterListener given to recyclerListener must
     * implement it, and each click reports the bound item's id and name.
     */
    interface ContentClickListener : AdapterListener {
        fun onContentClick(itemId: String, itemName: String)
    }
}
