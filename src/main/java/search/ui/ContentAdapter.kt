/*
 * Renders the cards for one search section, and every item uses the same card style, chosen once
 * from the parentViewType passed to the constructor. getItemViewType turns that ViewType into an
 * int code. onCreateViewHolder turns the code into a layout and a ContentViewHolder subclass. Each
 * subclass's bind fills the title, rate and Glide image and wires the tap. Taps reach the listener
 * field, which must hold a ContentClickListener before the first view holder is created.
 * parentListType only changes how landscape cards show their more icon and react to a tap.
 */
package search.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.bumptech.glide.Glide
import com.cylara.search.R
import com.cylara.search.domain.model.ListViewType
import com.cylara.search.domain.model.SearchContentModel
import com.cylara.search.domain.model.ViewType
import com.cylara.uikit.RateNumberView
import ui.extension.makeInvisible
import ui.extension.showView

class ContentAdapter(
    context: Context,
    private val parentViewType: ViewType,
    private val parentListType: ListViewType
) :
    GenericRecyclerViewAdapter<SearchContentModel>(context) {

    /**
     * These are the view type codes, one per ViewType. sliderViewType has no branch in
     * onCreateViewHolder, so a SLIDER section (code 0) falls to the else branch and gets portrait
     * cards.
     */
    private var sliderViewType = 0
    private val editorialFeatureType = 1
    private val portraitType = 2
    private val portraitColorType = 3
    private val landscapeType = 4
    private val bannerType = 5
    private val circularLandscapeType = 6
    private val circularType = 7
    private val squareType = 8
    private val squareSmallType = 9
    /**
     * onCreateViewHolder reads this field and casts it to ContentClickListener. If it is unset
     * when the first holder is built, the read throws. If it holds an ItemClickListener of another
     * kind, the cast throws.
     */
    lateinit var listener: ItemClickListener


    /**
     * position is ignored because the code depends only on parentViewType, so all items share one
     * layout. For example, a LANDSCAPE section returns 4 for every position.
     */
    override fun getItemViewType(position: Int): Int {
        return when (parentViewType) {
            ViewType.SLIDER -> sliderViewType
            ViewType.EDITORIAL_FEATURE -> editorialFeatureType
            ViewType.PORTRAIT -> portraitType
            ViewType.PORTRAIT_COLOR -> portraitColorType
            ViewType.LANDSCAPE -> landscapeType
            ViewType.BANNER -> bannerType
            ViewType.CIRCULAR_LANDSCAPE -> circularLandscapeType
            ViewType.CIRCULAR -> circularType
            ViewType.SQUARE -> squareType
            ViewType.SQUARE_SMALL -> squareSmallType
        }
    }

    /**
     * Several codes share a holder. PORTRAIT and PORTRAIT_COLOR both build PortraitViewHolder on
     * the same layout. LANDSCAPE and CIRCULAR_LANDSCAPE both build LandscapeViewHolder. SQUARE and
     * SQUARE_SMALL both use SquareViewHolder with the small square layout. Each holder captures
     * the listener when it is created, so a later change to the field only reaches holders created
     * afterwards.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return when (viewType) {

            editorialFeatureType -> EditorialFeatureViewHolder(
                inflate(R.layout.item_view_general_content_editorial_feature, parent),
                listener as ContentClickListener
            )

            portraitType -> PortraitViewHolder(
                inflate(R.layout.item_view_general_content_portrait, parent),
                listener as ContentClickListener
            )

            portraitColorType -> PortraitViewHolder(
                inflate(R.layout.item_view_general_content_portrait, parent),
                listener as ContentClickListener
            )

            landscapeType -> LandscapeViewHolder(
                inflate(R.layout.item_view_search_content_landscape_circular, parent),
                listener as ContentClickListener
            )

            bannerType -> BannerViewHolder(
                inflate(R.layout.item_view_general_conten_banner, parent),
                listener as ContentClickListener
            )

            circularLandscapeType -> LandscapeViewHolder(
                inflate(R.layout.item_view_search_content_landscape_circular, parent),
                listener as ContentClickListener
            )

            circularType -> CircularViewHolder(
                inflate(R.layout.item_view_general_content_circular, parent),
                listener as ContentClickListener
            )

            squareType -> SquareViewHolder(
                inflate(R.layout.item_view_general_content_square_small, parent),
                listener as ContentClickListener
            )

            squareSmallType -> SquareViewHolder(
                inflate(R.layout.item_view_general_content_square_small, parent),
                listener as ContentClickListener
            )

            else -> PortraitViewHolder(
                inflate(R.layout.item_view_general_content_portrait, parent),
                listener as ContentClickListener
            )

        }
    }

    /**
     * Stores the listener in the same public field that SearchSectionAdapter assigns directly.
     */
    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    /**
     * Holds the views common to all card layouts. rateView and titleView are nullable so layouts
     * without those ids can share this base; binds reach them with ?. and skip them when they are
     * absent.
     */
    abstract inner class ContentViewHolder(itemView: View) : BaseViewHolder<SearchContentModel>(itemView) {
        val imageView: AppCompatImageView = itemView.findViewById(R.id.item_image)
        val rateView: RateNumberView? = itemView.findViewById(R.id.item_rate_number)
        val titleView: AppCompatTextView? = itemView.findViewById(R.id.item_content_title)
    }

    inner class EditorialFeatureViewHolder(
        itemView: View,
        private val listener: ContentClickListener
    ) :
        ContentViewHolder(itemView) {
        /**
         * Every bind resets the title, rate, image and click listener, so a recycled holder keeps
         * nothing from its previous item.
         */
        override fun bind(item: SearchContentModel) {
            titleView?.text = item.name
            rateView?.setRate(item.rate)
            Glide.with(itemView.context).load(item.imageUrl).into(imageView)
            itemView.setOnClickListener {
                listener.onContentClick(item, it)
            }
        }
    }

    inner class PortraitViewHolder(itemView: View, private val listener: ContentClickListener) :
        ContentViewHolder(itemView) {
        override fun bind(item: SearchContentModel) {
            titleView?.text = item.name
            rateView?.setRate(item.rate)
            Glide.with(itemView.context).load(item.imageUrl).into(imageView)
            itemView.setOnClickListener {
                listener.onContentClick(item, it)
            }

        }
    }

    inner class LandscapeViewHolder(
        itemView: View,
        private val listener: ContentClickListener
    ) :
        ContentViewHolder(itemView) {
        override fun bind(item: SearchContentModel) {
            // Looked up on every bind instead of held as a field. The landscape layout is expected
            // to contain item_content_date, because the result is used without a null check.
            val dateTextView = itemView.findViewById<TextView>(R.id.item_content_date)
            titleView?.text = item.name
            rateView?.setRate(item.rate)
            dateTextView.text = item.beginJalaliTime
            Glide.with(itemView.context).load(item.imageUrl).into(imageView)
            itemView.setOnClickListener {
                listener.onContentClick(item, it)
            }
            // The more icon shows only for FUTURE_PROGRAM_LIST; every other list hides it with
            // makeInvisible.
            if (parentListType == ListViewType.FUTURE_PROGRAM_LIST) {
                itemView.findViewById<ImageView>(R.id.more).showView()
            } else {
                itemView.findViewById<ImageView>(R.id.more).makeInvisible()
            }
            // This replaces the listener set above. In a FUTURE_PROGRAM_LIST a tap calls
            // onContentSecondaryClick, and in every other list it calls onContentClick.
            itemView.setOnClickListener {
                if (parentListType == ListViewType.FUTURE_PROGRAM_LIST) {
                    listener.onContentSecondaryClick(item, it)

                } else {
                    listener.onContentClick(item, it)
                }
            }
        }
    }

    inner class BannerViewHolder(itemView: View, private val listener: ContentClickListener) :
        ContentViewHolder(itemView) {
        /**
         * Banner cards show only the title and image; no rate is set, even if the layout has a
         * rate view.
         */
        override fun bind(item: SearchContentModel) {
            titleView?.text = item.name
            Glide.with(itemView.context).load(item.imageUrl).into(imageView)
            itemView.setOnClickListener {
                listener.onContentClick(item, it)

            }
        }
    }

    inner class CircularViewHolder(itemView: View, private val listener: ContentClickListener) :
        ContentViewHolder(itemView) {
        /**
         * Like the banner, circular cards set no rate.
         */
        override fun bind(item: SearchContentModel) {
            titleView?.text = item.name
            Glide.with(itemView.context).load(item.imageUrl).into(imageView)
            itemView.setOnClickListener { listener.onContentClick(item, it) }
        }
    }

    inner class SquareViewHolder(itemView: View, private val listener: ContentClickListener) :
        ContentViewHolder(itemView) {
        override fun bind(item: SearchContentModel) {
            titleView?.text = item.name
            rateView?.setRate(item.rate)
            Glide.with(itemView.context).load(item.imageUrl).into(imageView)
            itemView.setOnClickListener { listener.onContentClick(item, it) }
        }
    }

    /**
     * Extends ItemClickListener so an instance can sit in the listener field typed as
     * ItemClickListener, which onCreateViewHolder casts back. Within this adapter, only
     * LandscapeViewHolder in a FUTURE_PROGRAM_LIST calls onContentSecondaryClick.
     */
    interface ContentClickListener : ItemClickListener {
        fun onContentClick(item: SearchContentModel, view: View)
        fun onContentSecondaryClick(item: SearchContentModel, view: View)
    }

}
