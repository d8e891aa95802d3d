/*
 * Renders each SearchContentModel of one row with a card layout chosen by the row's ViewType,
 * which is fixed when the adapter is built, so every item in the row uses the same layout.
 * getItemViewType turns that ViewType into an int code, onCreateViewHolder maps the code to a
 * holder class and layout, and each holder's onBind fills the title, rating, image and tap
 * handling. recyclerListener must be called before any holder is created, and its listener must
 * implement ContentActionListener, because every holder receives it cast to that type.
 * parentListType only changes how landscape holders behave.
 */
package com.cylara.search.presentation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.search.R
import com.cylara.search.domain.model.ListViewType
import com.cylara.search.domain.model.SearchContentModel
import com.cylara.search.domain.model.ViewType
import com.cylara.uikit.RateNumberView
import com.cylara.uikit.extension.hide
import com.cylara.uikit.extension.show

class SearchHomeItemAdapter(
    context: Context,
    private val parentViewType: ViewType,
    private val parentListType: ListViewType
) :
    GenericRecyclerViewAdapter<SearchContentModel, SearchHomeItemAdapter.BaseContentViewHolder>(context) {


    /**
     * SLIDER's code 0 has no branch of its own in onCreateViewHolder, so slider rows fall through
     * to the else branch and get portrait holders.
     */
    private var SLIDER: Int = 0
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
     * The result ignores position and depends only on the row's parentViewType, so all items share
     * one code; for example, a BANNER row returns 5 for every position.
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

    /**
     * If this is read before recyclerListener runs, the lateinit access throws, and the cast in
     * onCreateViewHolder throws if the listener is not a ContentActionListener.
     */
    private lateinit var listener: AdapterListener
    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    /**
     * Several codes share a holder and layout: PORTRAIT and PORTRAIT_COLOR both use the portrait
     * card, LANDSCAPE and CIRCULAR_LANDSCAPE both use the landscape circular card, and SQUARE and
     * SQUARE_SMALL both use the small square card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {
        return when (viewType) {
            PORTRAIT -> {
                ItemPortrait(inflate(R.layout.item_view_general_content_portrait, parent),
                    listener as ContentActionListener)
            }
            CIRCULAR -> {
                ItemCircular(inflate(R.layout.item_view_general_content_circular, parent),
                    listener as ContentActionListener)
            }
            PORTRAIT_COLOR -> {
                ItemPortrait(inflate(R.layout.item_view_general_content_portrait, parent),
                    listener as ContentActionListener)
            }
            LANDSCAPE -> {

                ItemLandscape(inflate(R.layout.item_view_search_content_landscape_circular, parent),
                    listener as ContentActionListener)
            }
            CIRCULAR_LANDSCAPE -> {
                ItemLandscape(inflate(R.layout.item_view_search_content_landscape_circular, parent),
                    listener as ContentActionListener)
            }
            EDITORIAL_FEATURE -> {
                ItemEditorialFeature(inflate(R.layout.item_view_general_content_editorial_feature, parent),
                    listener as ContentActionListener)
            }
            SQUARE -> {
                ItemSquare(inflate(R.layout.item_view_general_content_square_small, parent),
                    listener as ContentActionListener)
            }
            SQUARE_SMALL -> {
                ItemSquare(inflate(R.layout.item_view_general_content_square_small, parent),
                    listener as ContentActionListener)
            }
            BANNER -> {
                ItemBanner(inflate(R.layout.item_view_general_conten_banner, parent),
                    listener as ContentActionListener)
            }

            else -> {
                // This branch catches SLIDER (0) and any other code not listed above.
                return ItemPortrait(inflate(R.layout.item_view_general_content_portrait, parent),
                    listener as ContentActionListener)
            }
        }
    }

    inner class ItemEditorialFeature(itemView: View, private val listener: ContentActionListener) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: SearchContentModel) {
            // An empty name clears the title, so a reused holder does not keep the previous
            // item's text.
            if (item.name.isNotEmpty())
                itemTitle?.text = item.name
            else itemTitle?.text = ""
            // itemRateNumber is null when the inflated layout has no rate view, and the call is
            // then skipped.
            itemRateNumber?.setRate(item.rate)
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)
            // Each bind replaces the click listener, so a recycled holder reports the item it
            // currently shows and not an earlier one.
            itemView.setOnClickListener { listener.onContentClick(item, it) }
        }
    }

    inner class ItemPortrait(itemView: View, private val listener: ContentActionListener) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: SearchContentModel) {
            if (item.name.isNotEmpty())
                itemTitle?.text = item.name
            else itemTitle?.text = ""
            itemRateNumber?.setRate(item.rate)
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)
            itemView.setOnClickListener { listener.onContentClick(item, it) }
        }
    }

    inner class ItemLandscape(itemView: View, private val listener: ContentActionListener) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: SearchContentModel) {
            // The landscape layout must contain item_content_date and more, because both lookups
            // use !! and throw if the view is missing.
            val itemDate = itemView.findViewById<TextView>(R.id.item_content_date)!!
            if (item.name.isNotEmpty())
                itemTitle?.text = item.name
            else itemTitle?.text = ""
            itemRateNumber?.setRate(item.rate)
            itemDate.text = item.beginJalaliTime
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)
            itemView.setOnClickListener { listener.onContentClick(item, it) }
            // The more icon is hidden explicitly in other lists, so a recycled holder never keeps
            // a visible icon from an earlier bind.
            if (parentListType == ListViewType.FUTURE_PROGRAM_LIST)
                itemView.findViewById<ImageView>(R.id.more)!!.show()
            else
                itemView.findViewById<ImageView>(R.id.more)!!.hide()

            // This listener replaces the one set just above. In future-program lists a tap calls
            // onMoreClick, and in every other list it calls onContentClick.
            itemView.setOnClickListener {
                if (parentListType == ListViewType.FUTURE_PROGRAM_LIST)
                    listener.onMoreClick(item, it)
                else
                    listener.onContentClick(item, it)

            }
        }
    }

    inner class ItemSquare(itemView: View, private val listener: ContentActionListener) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: SearchContentModel) {
            if (item.name.isNotEmpty())
                itemTitle?.text = item.name
            else itemTitle?.text = ""
            itemRateNumber?.setRate(item.rate)
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)
            itemView.setOnClickListener { listener.onContentClick(item, it) }
        }
    }

    /**
     * Banner cards bind no rating, so a rate view in their layout keeps whatever state it already
     * has.
     */
    inner class ItemBanner(itemView: View, private val listener: ContentActionListener) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: SearchContentModel) {
            if (item.name.isNotEmpty())
                itemTitle?.text = item.name
            else itemTitle?.text = ""
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)
            itemView.setOnClickListener { listener.onContentClick(item, it) }
        }
    }

    /**
     * Circular cards, like banners, bind only the title, image and tap.
     */
    inner class ItemCircular(itemView: View, private val listener: ContentActionListener) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: SearchContentModel) {
            if (item.name.isNotEmpty())
                itemTitle?.text = item.name
            else itemTitle?.text = ""
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)
            itemView.setOnClickListener { listener.onContentClick(item, it) }
        }
    }


    /**
     * The views are looked up once per holder and reused on every bind. item_image is required and
     * throws if it is absent, while the rating and title views are optional and stay null when the
     * layout lacks them.
     */
    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<SearchContentModel>(itemView) {
        val itemImage: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.item_image)!!
        val itemRateNumber: RateNumberView? =
            itemView.findViewById(R.id.item_rate_number)
        val itemTitle: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_title)
    }


    /**
     * onMoreClick is reached only from landscape holders whose parent list is FUTURE_PROGRAM_LIST,
     * and every other tap goes to onContentClick.
     */
    interface ContentActionListener : AdapterListener {
        fun onMoreClick(item: SearchContentModel, view: View)
        fun onContentClick(item: SearchContentModel, view: View)
    }
}
