/*
 * Builds RecyclerView rows for VodContentModel items, and the look of every row is fixed by the
 * single ViewType given at construction. getItemViewType turns that ViewType into a private
 * number. onCreateViewHolder turns the number back into a layout and one of the holder classes,
 * and each holder's onBind fills in the title, rating and image and reports clicks. All holders
 * share the adapter's listener, so recyclerListener must be called before the first holder is
 * created, and that listener must implement ItemClickListener. BaseContentViewHolder looks up the
 * views the holders have in common.
 */
package com.cylara.vod.presentation.detail.adapter

import android.content.Context
import android.util.DisplayMetrics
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
 * parentViewType is read only by getItemViewType, so one adapter instance never mixes row styles.
 */
internal class VodDetailItemAdapter (
    val context: Context,
    private val parentViewType: ViewType,
) :
    GenericRecyclerViewAdapter(context = context) {

    /**
     * Private view-type numbers passed to RecyclerView, one per ViewType value. getItemViewType
     * produces them and onCreateViewHolder decodes them, so the two must stay in step.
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
     * The position is ignored and every row gets the same number, for example ViewType.SQUARE
     * always yields 8. The when has no else branch, so it compiles only while these ten cases
     * cover every ViewType value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (parentViewType) {
            ViewType.SLIDER -> {
                SLIDER
            }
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
        }
    }

    /**
     * This is set through recyclerListener. If onCreateViewHolder runs before that, reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: AdapterListener
    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    /**
     * Any listener handed to recyclerListener must implement this interface, because
     * onCreateViewHolder casts to it for every holder and a different AdapterListener would throw
     * ClassCastException.
     */
    interface ItemClickListener: AdapterListener{
        fun onContentClick(contentId: String, contentName: String)
    }

    /**
     * Serves both SLIDER and BANNER rows with the banner-overlay layout. The overlay image is
     * hidden on every bind.
     */
    inner class ItemSlider(
        itemView: View,
        private val listener: ItemClickListener
    ): BaseContentViewHolder(itemView) {

        private val itemImageOverlay: AppCompatImageView = itemView.findViewById(R.id.item_image_overlay)

        override fun onBind(item: VodContentModel) {
            itemImageOverlay.visibility = View.GONE
            // An empty name clears whatever text the title view already holds.
            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }

            // Glide ties the request to itemImage, so binding a recycled view replaces any load
            // still pending for the previous item.
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener {
               // The click handler is replaced on each bind, so a recycled view reports the id and
               // name of the item currently bound to it.
               listener.onContentClick(item.id, item.name)
            }
        }
    }

    inner class ItemEditorialFeature(
        itemView: View,
        private val listener: ItemClickListener
    ): BaseContentViewHolder(itemView) {

        /**
         * Fills the editorial-feature layout with the title, the rating and the image. When the
         * name is empty, the title view keeps the text it already had.
         */
        override fun onBind(item: VodContentModel) {
            val rootCard: View = itemView.findViewById(R.id.rootCard)

            val display = DisplayMetrics()
            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            }

            itemRateNumber?.setRate(item.rate)

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener {
               listener.onContentClick(item.id, item.name)
            }
        }
    }

    /**
     * Serves both PORTRAIT and PORTRAIT_COLOR rows and is also the fallback holder. Unlike
     * ItemSlider, an empty name leaves the previous title text in place.
     */
    inner class ItemPortrait(
        itemView: View,
        private val listener: ItemClickListener
    ): BaseContentViewHolder(itemView) {

        override fun onBind(item: VodContentModel) {
            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            }

            // itemRateNumber is null when the inflated layout has no item_rate_number view, and
            // the safe call then skips the rating.
            itemRateNumber?.setRate(item.rate)

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener {
               listener.onContentClick(item.id, item.name)
            }
        }
    }

    /**
     * Serves LANDSCAPE rows and also CIRCULAR_LANDSCAPE rows, whose circular-landscape layout
     * supplies the same view ids.
     */
    inner class ItemLandscape(
        itemView: View,
        private val listener: ItemClickListener
    ): BaseContentViewHolder(itemView) {

        override fun onBind(item: VodContentModel) {
            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            }

            itemRateNumber?.setRate(item.rate)

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener {
               listener.onContentClick(item.id, item.name)
            }
        }
    }

    /**
     * Circular rows show only the title and the image. No rating is set even if the layout
     * contains a rate view.
     */
    inner class ItemCircular(
        itemView: View,
        private val listener: ItemClickListener
    ): BaseContentViewHolder(itemView) {

        override fun onBind(item: VodContentModel) {
            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            }

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener {
               listener.onContentClick(item.id, item.name)
            }
        }
    }

    /**
     * Serves both SQUARE and SQUARE_SMALL, which inflate the same square layout, so the two look
     * identical here.
     */
    inner class ItemSquare(
        itemView: View,
        private val listener: ItemClickListener
    ): BaseContentViewHolder(itemView) {

        override fun onBind(item: VodContentModel) {
            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            }

            itemRateNumber?.setRate(item.rate)

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener {
               listener.onContentClick(item.id, item.name)
            }
        }
    }

    /**
     * Every branch casts listener, so the recyclerListener precondition applies to all view types.
     * The final else maps any number outside 0 to 9 to the portrait layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {
        var baseViewHolder: BaseContentViewHolder? = null

        // Each branch assigns baseViewHolder inside let, so the !! at the end always finds a
        // value.
        if (viewType == SLIDER) {
            inflate(com.cylara.vod.R.layout.item_view_general_conten_banner_overlay, parent)
                .let {
                    baseViewHolder = ItemSlider(it, listener as ItemClickListener)
                }
        } else if (viewType == EDITORIAL_FEATURE) {
            inflate(com.cylara.vod.R.layout.item_view_general_content_editorial_feature, parent)
                .let {
                    baseViewHolder = ItemEditorialFeature(it, listener as ItemClickListener)
                }
        } else if (viewType == PORTRAIT) {
            inflate(com.cylara.vod.R.layout.item_view_general_content_portrait, parent)
                .let {
                    baseViewHolder = ItemPortrait(it, listener as ItemClickListener)
                }
        } else if (viewType == PORTRAIT_COLOR) {
            inflate(com.cylara.vod.R.layout.item_view_general_content_portrait, parent)
                .let {
                    baseViewHolder = ItemPortrait(it, listener as ItemClickListener)
                }
        } else if (viewType == LANDSCAPE) {
            inflate(com.cylara.vod.R.layout.item_view_general_content_landscape, parent)
                .let {
                    baseViewHolder = ItemLandscape(it, listener as ItemClickListener)
                }
        } else if (viewType == BANNER) {
            inflate(com.cylara.vod.R.layout.item_view_general_conten_banner_overlay, parent)
                .let {
                    baseViewHolder = ItemSlider(it, listener as ItemClickListener)
                }
        } else if (viewType == CIRCULAR_LANDSCAPE) {
            inflate(com.cylara.vod.R.layout.item_view_general_content_landscape_circular, parent)
                .let {
                    baseViewHolder = ItemLandscape(it, listener as ItemClickListener)
                }
        } else if (viewType == CIRCULAR) {
            inflate(com.cylara.vod.R.layout.item_view_general_content_circular, parent)
                .let {
                    baseViewHolder = ItemCircular(it, listener as ItemClickListener)
                }
        } else if (viewType == SQUARE) {
            inflate(com.cylara.vod.R.layout.item_view_general_content_square, parent)
                .let {
                    baseViewHolder = ItemSquare(it, listener as ItemClickListener)
                }
        } else if (viewType == SQUARE_SMALL) {
            inflate(com.cylara.vod.R.layout.item_view_general_content_square, parent)
                .let {
                    baseViewHolder = ItemSquare(it, listener as ItemClickListener)
                }
        } else {
            inflate(com.cylara.vod.R.layout.item_view_general_content_portrait, parent)
                .let {
                    baseViewHolder = ItemPortrait(it, listener as ItemClickListener)
                }
        }
        return baseViewHolder!!
    }

    /**
     * Inner class, so every holder keeps a reference to its adapter. Holder construction runs
     * these lookups once per inflated view, not once per bind.
     */
    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<VodContentModel>(itemView) {

        /**
         * This is declared non-null, so a layout without an item_image view makes holder
         * construction fail with a NullPointerException. The rating and title views below are
         * nullable and may be absent.
         */
        val itemImage: AppCompatImageView = itemView.findViewById(R.id.item_image)
        val itemRateNumber: RateNumberView? = itemView.findViewById(R.id.item_rate_number)
        val itemTitle: AppCompatTextView? = itemView.findViewById(R.id.item_content_title)
    }
}
