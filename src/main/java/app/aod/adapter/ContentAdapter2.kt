/*
 * Shows a list of content items as cards. One adapter uses a single card layout for all its rows,
 * chosen from the parent's ViewType rather than from each item. getItemViewType turns
 * parentViewType into an int code, createItemViewHolder inflates the layout for that code and
 * builds a holder, and each holder's bindItem fills in the title, rating and image and sends
 * clicks to the shared listener. bindDetails must run before the first holder is created, because
 * every holder casts the listener to ContentClickListener when it is built.
 */
package app.aod.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodContentModel
import com.cylara.aod.domain.model.ViewType
import com.cylara.uikit.RateNumberView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener

/**
 * parentViewType is fixed when the adapter is built, so every row of this adapter uses the same
 * layout and holder class.
 */
class ContentAdapter2(
    context: Context,
    private val parentViewType: ViewType
) : GenericRecyclerViewAdapter<AodContentModel, BaseViewHolder<AodContentModel>>(context) {

    /**
     * Extends ItemClickListener so that it can be handed in through bindDetails and cast
     * back when holders are created.
     */
    interface ContentClickListener : ItemClickListener {
        fun onContentClick(contentId: String)
    }

    /**
     * Reading this before bindDetails throws UninitializedPropertyAccessException. Each holder
     * keeps the value it saw when it was created, so a later bindDetails call only changes holders
     * created after it.
     */
    lateinit var listener: ItemClickListener

    /**
     * These codes must stay different from each other, because createItemViewHolder picks the
     * layout by comparing the view type against them.
     */
    private val editorialFeatureViewType = 1
    private val portraitViewType = 2
    private val portraitColorViewType = 3
    private val landscapeViewType = 4
    private val bannerViewType = 5
    private val circularLandscapeViewType = 6
    private val circularViewType = 7
    private val squareViewType = 8
    private val squareSmallViewType = 9
    /**
     * With the default of 0, no branch in createItemViewHolder matches, so SLIDER lists fall
     * through to the portrait layout. If this is set to 8 first, SLIDER lists use the square
     * layout instead.
     */
    var sliderViewType = 0

    inner class EditorialFeatureViewHolder(
        itemView: View,
        private val listener: ContentClickListener
    ) : BaseContentViewHolder(itemView) {
        /**
         * title and rateNumber use safe calls because a layout may not contain those ids. The
         * click handler is set again on every bind, so a recycled view reports the id of the item
         * it shows now, not the one it showed before.
         */
        override fun bindItem(item: AodContentModel) {
            title?.text = item.name
            rateNumber?.setRate(item.rate)
            Glide.with(itemView.context).load(item.imageUrl).into(image)

            itemView.setOnClickListener {
                listener.onContentClick(item.id)
            }
        }
    }

    inner class PortraitViewHolder(
        itemView: View,
        private val listener: ContentClickListener
    ) : BaseContentViewHolder(itemView) {
        override fun bindItem(item: AodContentModel) {
            title?.text = item.name
            rateNumber?.setRate(item.rate)

            Glide.with(itemView.context).load(item.imageUrl).into(image)

            itemView.setOnClickListener {
                listener.onContentClick(item.id)
            }
        }
    }

    inner class LandscapeViewHolder(
        itemView: View,
        private val listener: ContentClickListener
    ) : BaseContentViewHolder(itemView) {
        override fun bindItem(item: AodContentModel) {
            title?.text = item.name
            rateNumber?.setRate(item.rate)

            Glide.with(itemView.context).load(item.imageUrl).into(image)

            itemView.setOnClickListener {
                listener.onContentClick(item.id)
            }
        }
    }

    inner class BannerViewHolder(
        itemView: View,
        private val listener: ContentClickListener
    ) : BaseContentViewHolder(itemView) {
        /**
         * The rating is never set here, so a rate view in the banner layout keeps whatever its
         * layout defines.
         */
        override fun bindItem(item: AodContentModel) {
            title?.text = item.name
            Glide.with(itemView.context).load(item.imageUrl).into(image)

            itemView.setOnClickListener {
                listener.onContentClick(item.id)
            }
        }
    }

    inner class CircularViewHolder(
        itemView: View,
        private val listener: ContentClickListener
    ) : BaseContentViewHolder(itemView) {
        /**
         * The rating is not set for circular cards; only the name and image are bound.
         */
        override fun bindItem(item: AodContentModel) {
            title?.text = item.name
            Glide.with(itemView.context).load(item.imageUrl).into(image)

            itemView.setOnClickListener {
                listener.onContentClick(item.id)
            }
        }
    }

    inner class SquareViewHolder(
        itemView: View,
        private val listener: ContentClickListener
    ) : BaseContentViewHolder(itemView) {
        override fun bindItem(item: AodContentModel) {
            title?.text = item.name
            rateNumber?.setRate(item.rate)
            Glide.with(itemView.context).load(item.imageUrl).into(image)

            itemView.setOnClickListener {
                listener.onContentClick(item.id)
            }
        }
    }

    /**
     * The viewType comes from getItemViewType, so all holders in one adapter come from the same
     * branch.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {
        return when (viewType) {
            editorialFeatureViewType -> {
                val view = inflate(
                    R.layout.item_view_general_content_editorial_feature,
                    parent
                )
                // The listener must be set through bindDetails before the first holder is
                // created, and it must implement ContentClickListener, or the cast here throws.
                EditorialFeatureViewHolder(view, listener as ContentClickListener)
            }
            portraitViewType -> {
                val view = inflate(R.layout.item_view_general_content_portrait, parent)
                PortraitViewHolder(view, listener as ContentClickListener)
            }
            // PORTRAIT_COLOR uses the same layout and holder as PORTRAIT; only its code differs.
            portraitColorViewType -> {
                val view = inflate(R.layout.item_view_general_content_portrait, parent)
                PortraitViewHolder(view, listener as ContentClickListener)
            }
            landscapeViewType -> {
                val view = inflate(
                    R.layout.item_view_general_content_landscape_circular,
                    parent
                )
                LandscapeViewHolder(view, listener as ContentClickListener)
            }
            bannerViewType -> {
                val view = inflate(R.layout.item_view_general_conten_banner, parent)
                BannerViewHolder(view, listener as ContentClickListener)
            }
            // CIRCULAR_LANDSCAPE uses the landscape layout and holder, the same as LANDSCAPE.
            circularLandscapeViewType -> {
                val view = inflate(
                    R.layout.item_view_general_content_landscape_circular,
                    parent
                )
                LandscapeViewHolder(view, listener as ContentClickListener)
            }
            circularViewType -> {
                val view = inflate(R.layout.item_view_general_content_circular, parent)
                CircularViewHolder(view, listener as ContentClickListener)
            }
            squareViewType -> {
                val view = inflate(R.layout.item_view_general_content_square, parent)
                SquareViewHolder(view, listener as ContentClickListener)
            }
            // SQUARE_SMALL uses the same layout and holder as SQUARE.
            squareSmallViewType -> {
                val view = inflate(R.layout.item_view_general_content_square, parent)
                SquareViewHolder(view, listener as ContentClickListener)
            }
            else -> {
                // Reached by sliderViewType when it is 0, or by any other code that matches no
                // branch above.
                val view = inflate(R.layout.item_view_general_content_portrait, parent)
                PortraitViewHolder(view, listener as ContentClickListener)
            }
        }
    }

    /**
     * position is ignored, so every row gets the same code. Because this when is used as an
     * expression over the enum, adding a ViewType constant stops compilation until it is mapped
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (parentViewType) {
            ViewType.SLIDER -> sliderViewType
            ViewType.EDITORIAL_FEATURE -> editorialFeatureViewType
            ViewType.PORTRAIT -> portraitViewType
            ViewType.PORTRAIT_COLOR -> portraitColorViewType
            ViewType.LANDSCAPE -> landscapeViewType
            ViewType.BANNER -> bannerViewType
            ViewType.CIRCULAR_LANDSCAPE -> circularLandscapeViewType
            ViewType.CIRCULAR -> circularViewType
            ViewType.SQUARE -> squareViewType
            ViewType.SQUARE_SMALL -> squareSmallViewType
        }
    }

    /**
     * This must be called with a ContentClickListener before the list creates any holders.
     */
    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    /**
     * Being an inner class, each holder keeps a reference to the adapter. The views are looked up
     * once per holder in init, not on each bind. The image is read without null checks, so every
     * layout used needs item_image, while the title and rate ids may be missing.
     */
    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<AodContentModel>(itemView) {
        val image: AppCompatImageView

        val rateNumber: RateNumberView?

        val title: AppCompatTextView?

        init {
            image = itemView.findViewById(R.id.item_image)
            title = itemView.findViewById(R.id.item_content_title)
            rateNumber = itemView.findViewById(R.id.item_rate_number)
        }
    }
}
