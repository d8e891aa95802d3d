/*
 * Shows a row of content items in which every row uses the one layout picked by the parent
 * section's ViewType. getItemViewType turns that ViewType into an int code. onCreateViewHolder
 * matches the code to a layout and one of four holder classes, passing each holder the stored
 * listener. Each holder's onBind fills the title, rating and Glide image, then sends taps to
 * onContentClick with the item's id and type. recyclerListener must be called before the first
 * holder is created, because the listener is lateinit and is read there.
 */
package com.cylara.live.presentation.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.live.R
import com.cylara.live.domain.model.LiveContentModel
import com.cylara.live.domain.model.ViewType
import com.cylara.uikit.RateNumberView

/**
 * parentViewType is fixed when the adapter is built, so one adapter instance never mixes layouts.
 */
class LiveHomeItemAdapter(context: Context, private val parentViewType: ViewType) :
    GenericRecyclerViewAdapter(context) {

    /**
     * Assigned only by recyclerListener; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: AdapterListener
    /**
     * Ignores position and returns the same code for every row, e.g. parentViewType SQUARE gives 8
     * for all positions; any ViewType not listed falls back to PORTRAIT (2).
     */
    override fun getItemViewType(position: Int): Int {
        return when (parentViewType) {
            ViewType.PORTRAIT -> PORTRAIT
            ViewType.PORTRAIT_COLOR -> PORTRAIT_COLOR
            ViewType.LANDSCAPE -> LANDSCAPE
            ViewType.BANNER -> BANNER
            ViewType.CIRCULAR_LANDSCAPE -> CIRCULAR_LANDSCAPE
            ViewType.CIRCULAR -> CIRCULAR
            ViewType.SQUARE -> SQUARE
            ViewType.SQUARE_SMALL -> SQUARE_SMALL
            ViewType.RECTANGLE -> RECTANGLE
            else -> PORTRAIT
        }
    }

    /**
     * Codes returned by getItemViewType and matched again in onCreateViewHolder to choose a layout
     * and holder class.
     */
    companion object {
        private val PORTRAIT = 2
        private val PORTRAIT_COLOR = 3
        private val LANDSCAPE = 4
        private val BANNER = 5
        private val CIRCULAR_LANDSCAPE = 6
        private val CIRCULAR = 7
        private val SQUARE = 8
        private val SQUARE_SMALL = 9
        private val RECTANGLE = 10
    }

    /**
     * Keeps the listener that onCreateViewHolder hands to every new holder, cast to
     * ContentClickListener.
     */
    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseContentViewHolder {
        // Several codes share resources: PORTRAIT_COLOR builds the same holder as PORTRAIT,
        // CIRCULAR_LANDSCAPE the same as LANDSCAPE, and SQUARE_SMALL and RECTANGLE both inflate
        // the small square layout into ItemSquare.
        return if (viewType == PORTRAIT) {
            //portrait
            val view = inflate(R.layout.item_view_general_content_portrait, parent)
            // The cast throws ClassCastException if the registered listener does not implement
            // ContentClickListener.
            ItemPortrait(view, this.listener as ContentClickListener)
        } else if (viewType == PORTRAIT_COLOR) {
            //PORTRAIT_COLOR
            val view = inflate(R.layout.item_view_general_content_portrait, parent)
            ItemPortrait(view, this.listener as ContentClickListener)
        } else if (viewType == LANDSCAPE) {
            //LANDSCAPE
            val view =
                inflate(R.layout.item_view_general_content_landscape_circular, parent)
            ItemLandscape(view, this.listener as ContentClickListener)
        } else if (viewType == BANNER) {
            //BANNER
            val view = inflate(R.layout.item_view_general_conten_banner, parent)
            ItemBanner(view, this.listener as ContentClickListener)
        } else if (viewType == CIRCULAR_LANDSCAPE) {
            //CIRCULAR_LANDSCAPE
            val view =
                inflate(R.layout.item_view_general_content_landscape_circular, parent)
            ItemLandscape(view, this.listener as ContentClickListener)
        } else if (viewType == CIRCULAR) {
            //CIRCULAR
            val view = inflate(R.layout.item_view_general_content_circular, parent)
            ItemCircular(view, this.listener as ContentClickListener)
        } else if (viewType == SQUARE) {
            //SQUARE
            val view = inflate(R.layout.item_view_general_content_square, parent)
            ItemSquare(view, this.listener as ContentClickListener)
        } else if (viewType == SQUARE_SMALL) {
            //SQUARE_SMALL
            val view = inflate(R.layout.item_view_general_content_square_small, parent)
            ItemSquare(view, this.listener as ContentClickListener)
        } else if (viewType == RECTANGLE) {
            //RECTANGLE
            val view = inflate(R.layout.item_view_general_content_square_small, parent)
            ItemSquare(view, this.listener as ContentClickListener)
        } else {
            //PORTRAIT
            val view = inflate(R.layout.item_view_general_content_portrait, parent)
            ItemPortrait(view, this.listener as ContentClickListener)
        }
    }

    /**
     * Binds title, rating, image and click handling for the portrait layouts.
     */
    inner class ItemPortrait(itemView: View, private val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {

        override fun onBind(item: LiveContentModel) {

            // An empty name clears the title view.
            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }

            // Skipped when the inflated layout has no rate view, since itemRateNumber is then
            // null.
            itemRateNumber?.setRate(item.rate)

            // Glide loads asynchronously; a new load into the same view on rebind replaces the
            // request left by the previous item.
            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)

            // Handlers are set again on each bind so a recycled holder reports the id and type of
            // its current item rather than one it showed before.
            itemView.setOnClickListener {
                listener.onContentClick(id = item.id, type = item.type)
            }

            // The image gets its own handler with the same callback, so a tap on either the row or
            // the image gives one onContentClick.
            itemImage.setOnClickListener {
                listener.onContentClick(id = item.id, type = item.type)
            }

        }
    }

    /**
     * Used for both LANDSCAPE and CIRCULAR_LANDSCAPE; binds exactly like ItemPortrait.
     */
    inner class ItemLandscape(itemView: View, private val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {

        override fun onBind(item: LiveContentModel) {

            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }

            itemRateNumber?.setRate(item.rate)

            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)
            itemView.setOnClickListener {
                listener.onContentClick(id = item.id, type = item.type)
            }

            itemImage.setOnClickListener {
                listener.onContentClick(id = item.id, type = item.type)
            }

        }
    }

    /**
     * Binds no rating, only title, image and clicks.
     */
    inner class ItemBanner(itemView: View, private val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {

        override fun onBind(item: LiveContentModel) {

            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }

            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)
            itemView.setOnClickListener {
                listener.onContentClick(id = item.id, type = item.type)
            }

            itemImage.setOnClickListener {
                listener.onContentClick(id = item.id, type = item.type)
            }
        }
    }

    inner class ItemCircular(itemView: View, private val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {

        /**
         * Declared non-null, so the circular layout must contain item_image_overlay or creating
         * the holder fails.
         */
        private val itemIconImage: AppCompatImageView =
            this.itemView.findViewById(R.id.item_image_overlay)

        override fun onBind(item: LiveContentModel) {

            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }
            // Visibility is set on every bind because a recycled holder may still show the icon of
            // an earlier item; with an empty iconUrl the overlay is hidden and no load is started.
            itemIconImage.visibility = if (item.iconUrl.isNotEmpty()) View.VISIBLE else View.GONE
            if (item.iconUrl.isNotEmpty()) {
                Glide.with(itemView.context).load(item.iconUrl).into(itemIconImage)
            }
            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)

            itemView.setOnClickListener {
                listener.onContentClick(id = item.id, type = item.type)
            }

            itemImage.setOnClickListener {
                listener.onContentClick(id = item.id, type = item.type)
            }

        }
    }

    /**
     * Shared by SQUARE, SQUARE_SMALL and RECTANGLE.
     */
    inner class ItemSquare(itemView: View, private val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {

        override fun onBind(item: LiveContentModel) {

            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
            } else {
                itemTitle?.text = ""
            }

            itemRateNumber?.setRate(item.rate)

            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)

            itemView.setOnClickListener {
                listener.onContentClick(id = item.id, type = item.type)
            }

            itemImage.setOnClickListener {
                listener.onContentClick(id = item.id, type = item.type)
            }

        }
    }


    /**
     * Views are looked up once when the holder is built and reused across binds. itemImage is
     * non-null, so every layout needs item_image; title and rate are nullable, so a layout may
     * omit them.
     */
    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<LiveContentModel>(itemView) {
        val itemImage: AppCompatImageView = this.itemView.findViewById(R.id.item_image)
        val itemTitle: AppCompatTextView? =
            this.itemView.findViewById(R.id.item_content_title)
        val itemRateNumber: RateNumberView? =
            this.itemView.findViewById(R.id.item_rate_number)
    }


    /**
     * Implemented by the object passed to recyclerListener; called with the tapped item's id and
     * type.
     */
    interface ContentClickListener : AdapterListener {
        fun onContentClick(id: String, type: Int)
    }


}
