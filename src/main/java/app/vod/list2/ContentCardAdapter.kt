/*
 * Shows VOD content cards in a RecyclerView, with one card layout for the whole list chosen from
 * the ListViewType given at construction. getItemViewType maps that type to an int code,
 * onCreateViewHolder turns the code into a layout and holder, and each holder's bindItem fills the
 * title, rating and images and forwards clicks. bindDetails must supply the click listener before
 * any holder is created.
 */
package app.vod.list2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import com.bumptech.glide.Glide
import com.cylara.uikit.RateNumberView
import com.cylara.vod.R
import com.cylara.vod.domain.model.ListViewType
import com.cylara.vod.domain.model.VodContentModel

class ContentCardAdapter(context: Context, parentViewType: ListViewType) :
    GenericRecyclerViewAdapter<VodContentModel, BaseViewHolder<VodContentModel>>(context) {
    /**
     * Set only through bindDetails; reading it earlier throws
     * UninitializedPropertyAccessException. It must also implement the nested ItemClickListener,
     * or the casts in onCreateViewHolder throw ClassCastException.
     */
    lateinit var listener: app.adapter.ItemClickListener

    private val listType = parentViewType

    /**
     * Codes compared in onCreateViewHolder; they only need to be distinct.
     */
    private var portraitViewType = 0
    private val bannerViewType = 1
    private val squareViewType = 2
    private val categoryViewType = 3
    private val genreInnerViewType = 4
    private val liveViewType = 5

    /**
     * Ignores position, so every row in one adapter shares a view type; for example GENRE_LIST
     * gives 1 for every row, which selects the banner overlay layout.
     */
    override fun getItemViewType(position: Int): Int =
        when (listType) {
            ListViewType.LIST -> portraitViewType
            ListViewType.BUNDLE_LIST -> portraitViewType
            ListViewType.CAST_CREW_LIST -> portraitViewType
            ListViewType.VOD_SEARCH_LIST -> portraitViewType
            ListViewType.GENRE_LIST -> bannerViewType
            ListViewType.CATEGORY_LIST -> squareViewType
            ListViewType.CATEGORY_INNER_LIST -> categoryViewType
            ListViewType.GENRE_INNER_LIST -> genreInnerViewType
            ListViewType.VOD_LIST -> portraitViewType
            ListViewType.VOD_LIVE -> liveViewType
            ListViewType.MINI_SLIDER -> portraitViewType
        }


    /**
     * Only the banner and square codes get their own layouts; the category, genre-inner, live and
     * portrait codes, and any other value, all get the portrait layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {

        return if (viewType == portraitViewType) {
            PortraitViewHolder(
                inflate(R.layout.item_view_general_content_portrait, parent),
                listener as ItemClickListener,
            )
        } else if (viewType == bannerViewType) {
            OverlayViewHolder(
                inflate(R.layout.item_view_general_conten_banner_overlay,
                    parent),
                listener as ItemClickListener,
            )
        } else if (viewType == squareViewType) {
            SquareViewHolder(
                inflate(R.layout.item_view_general_content_square, parent),
                listener as ItemClickListener,
            )
        } else if (viewType == categoryViewType) {
            PortraitViewHolder(
                inflate(R.layout.item_view_general_content_portrait, parent),
                listener as ItemClickListener,
            )
        } else if (viewType == genreInnerViewType) {
            PortraitViewHolder(
                inflate(R.layout.item_view_general_content_portrait, parent),
                listener as ItemClickListener,
            )
        } else if (viewType == liveViewType) {
            PortraitViewHolder(
                inflate(R.layout.item_view_general_content_portrait, parent),
                listener as ItemClickListener,
            )
        } else {
            PortraitViewHolder(
                inflate(R.layout.item_view_general_content_portrait, parent),
                listener as ItemClickListener,
            )
        }
    }

    /**
     * Routes the base class's holder creation through the same code-to-layout rules.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = onCreateViewHolder(parent, viewType)

    override fun bindDetails(listener: app.adapter.ItemClickListener) {
        this.listener = listener
    }

    /**
     * Views shared by all card layouts. The image must exist in every layout, while title and
     * rating are nullable and are skipped when a layout lacks them.
     */
    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<VodContentModel>(itemView) {
        val image: AppCompatImageView = itemView.findViewById(R.id.item_image)
        val title: AppCompatTextView? = itemView.findViewById(R.id.item_content_title)
        val rateNumber: RateNumberView? = itemView.findViewById(R.id.item_rate_number)
    }

    inner class PortraitViewHolder(itemView: View, private val listener: ItemClickListener) :
        BaseContentViewHolder(itemView) {
        /**
         * An empty name sets empty text, so a recycled row does not keep the previous title. The
         * click listener is set again on each bind so that it captures the current item.
         */
        override fun bindItem(item: VodContentModel) {
            if (item.name.isNotEmpty())
                title?.text = item.name
            else
                title?.text = ""

            rateNumber?.setRate(item.rate)
            Glide.with(itemView.context).load(item.imageUrl).into(image)
            itemView.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }

    inner class SquareViewHolder(itemView: View, private val listener: ItemClickListener) :
        BaseContentViewHolder(itemView) {
        /**
         * Binds the same way as the portrait card, but on the square layout.
         */
        override fun bindItem(item: VodContentModel) {
            if (item.name.isNotEmpty())
                title?.text = item.name
            else
                title?.text = ""

            rateNumber?.setRate(item.rate)
            Glide.with(itemView.context).load(item.imageUrl).into(image)

            itemView.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }

    inner class OverlayViewHolder(itemView: View, private val listener: ItemClickListener) :
        BaseContentViewHolder(itemView) {
        /**
         * Exists only in the banner overlay layout, so it is looked up here and not in the base
         * holder.
         */
        private val overlayImage: AppCompatImageView = itemView.findViewById(R.id.item_image_overlay)

        /**
         * Loads iconUrl into the overlay and imageUrl into the main image, and sets no rating.
         */
        override fun bindItem(item: VodContentModel) {
            if (item.name.isNotEmpty())
                title?.text = item.name

            Glide.with(itemView.context).load(item.iconUrl).into(overlayImage)

            Glide.with(itemView.context).load(item.imageUrl).into(image)

            itemView.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }

    /**
     * Adds a typed click callback to the shared listener; the listener given to bindDetails is
     * cast to this type.
     */
    interface ItemClickListener : app.adapter.ItemClickListener {
        fun onItemClick(item: VodContentModel)
    }
}
