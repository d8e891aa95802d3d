/*
 * Turns a list of VodContentModel items into rows for one RecyclerView, where every row's look is
 * fixed by the ViewType given at construction. getItemViewType maps that ViewType to an int code,
 * onCreateViewHolder maps the code to a layout and holder class, and each holder's bindItem fills
 * the title, rating and image and forwards taps. The listener stored by bindDetails is shared by
 * every holder the adapter creates, so bindDetails must run before the first holder is created.
 */
package app.vod.list

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.bumptech.glide.Glide
import com.cylara.uikit.RateNumberView
import com.cylara.vod.R
import com.cylara.vod.domain.model.ViewType
import com.cylara.vod.domain.model.VodContentModel

/**
 * parentViewType is a val, so the row style cannot change after construction; a different style
 * needs a new adapter.
 */
class GeneralContentAdapter(val context: Context, private val parentViewType: ViewType) :
    GenericRecyclerViewAdapter<VodContentModel, BaseViewHolder<VodContentModel>>(context) {

    /**
     * Reading this before bindDetails throws UninitializedPropertyAccessException. Every holder
     * creation casts it to ContentClickListener, so passing any other ItemClickListener fails with
     * ClassCastException when the first row is created.
     */
    private lateinit var listener: ItemClickListener

    /**
     * Holders call onContentClick when a row is tapped, passing the bound item's id and name.
     */
    interface ContentClickListener : ItemClickListener {
        fun onContentClick(id: String, name: String)
    }

    /**
     * These codes link getItemViewType to onCreateViewHolder. A code that no branch matches falls
     * through to the portrait layout.
     */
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
     * liveInVodType and miniSliderType both equal 10, and onCreateViewHolder has no branch for 10.
     * Both therefore reach the else branch and get the portrait layout.
     */
    private val liveInVodType = 10
    private val miniSliderType = 10
    /**
     * sliderType is 0, the first code checked in onCreateViewHolder.
     */
    private var sliderType = 0


    /**
     * Branches are tried in order and the first equal code wins. For example, SLIDER maps to 0 and
     * gets the overlay layout, the same one BANNER (5) gets. PORTRAIT and PORTRAIT_COLOR build the
     * same layout and holder, as do SQUARE and SQUARE_SMALL, so each pair differs only by code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {
        return when (viewType) {
            sliderType -> {
                OverlayViewHolder(
                    inflate(R.layout.item_view_general_conten_banner_overlay, parent),
                    listener as ContentClickListener
                )
            }
            editorialFeatureType -> {
                EditorialFeatureViewHolder(
                    inflate(R.layout.item_view_general_content_editorial_feature, parent),
                    listener as ContentClickListener
                )
            }
            portraitType -> {
                PortraitViewHolder(
                    inflate(R.layout.item_view_general_content_portrait, parent),
                    listener as ContentClickListener
                )
            }
            portraitColorType -> {
                PortraitViewHolder(
                    inflate(R.layout.item_view_general_content_portrait, parent),
                    listener as ContentClickListener
                )
            }
            landscapeType -> {
                LandscapeViewHolder(
                    inflate(R.layout.item_view_general_content_landscape, parent),
                    listener as ContentClickListener
                )
            }
            bannerType -> {
                OverlayViewHolder(
                    inflate(R.layout.item_view_general_conten_banner_overlay, parent),
                    listener as ContentClickListener
                )
            }
            circularLandscapeType -> {
                LandscapeViewHolder(
                    inflate(R.layout.item_view_general_content_landscape_circular, parent),
                    listener as ContentClickListener
                )
            }
            circularType -> {
                CircularViewHolder(
                    inflate(R.layout.item_view_general_content_circular, parent),
                    listener as ContentClickListener
                )
            }
            squareType -> {
                SquareViewHolder(
                    inflate(R.layout.item_view_general_content_square, parent),
                    listener as ContentClickListener
                )
            }
            squareSmallType -> {
                SquareViewHolder(
                    inflate(R.layout.item_view_general_content_square, parent),
                    listener as ContentClickListener
                )
            }

            else -> {
                // Handles code 10 and any code not listed above.
                return PortraitViewHolder(
                    inflate(R.layout.item_view_general_content_portrait, parent),
                    listener as ContentClickListener
                )
            }
        }
    }

    /**
     * position is ignored, so every item in one adapter gets the same view type. The when is used
     * as an expression without else, so it must cover every ViewType value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (parentViewType) {
            ViewType.SLIDER -> sliderType
            ViewType.EDITORIAL_FEATURE -> editorialFeatureType
            ViewType.PORTRAIT -> portraitType
            ViewType.PORTRAIT_COLOR -> portraitColorType
            ViewType.LANDSCAPE -> landscapeType
            ViewType.BANNER -> bannerType
            ViewType.CIRCULAR_LANDSCAPE -> circularLandscapeType
            ViewType.CIRCULAR -> circularType
            ViewType.SQUARE -> squareType
            ViewType.SQUARE_SMALL -> squareSmallType
            ViewType.LIVE_IN_VOD -> liveInVodType
            ViewType.MINI_SLIDER -> miniSliderType
        }
    }


    /**
     * Routes the base adapter's creation hook to the same switch used by onCreateViewHolder.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = onCreateViewHolder(parent, viewType)

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    /**
     * Each view is looked up once, when the holder is built. item_image is declared non-null, so a
     * layout without it fails at construction. Rating and title are nullable, so layouts may leave
     * them out.
     */
    abstract class BaseContentViewHolder(itemView: View) : BaseViewHolder<VodContentModel>(itemView) {
        val image: AppCompatImageView = itemView.findViewById(R.id.item_image)
        val rateNumber: RateNumberView? = itemView.findViewById(R.id.item_rate_number)
        val title: AppCompatTextView? = itemView.findViewById(R.id.item_content_title)

    }


    class LandscapeViewHolder(itemView: View, val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {
        override fun bindItem(item: VodContentModel) {
            // When the name is empty the title is left untouched, so a recycled row keeps whatever
            // text it showed before.
            if (item.name.isNotEmpty()) {
                title?.text = item.name
            }
            rateNumber?.setRate(item.rate)
            Glide.with(itemView.context).load(item.imageUrl).into(image)
            // Each bind replaces the previous click listener, so a tap reports the item currently
            // bound, not an earlier one.
            itemView.setOnClickListener {
                listener.onContentClick(item.id, item.name)
            }
        }
    }

    class PortraitViewHolder(itemView: View, val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {
        override fun bindItem(item: VodContentModel) {
            if (item.name.isNotEmpty()) {
                title?.text = item.name
            }
            rateNumber?.setRate(item.rate)
            Glide.with(itemView.context).load(item.imageUrl).into(image)
            itemView.setOnClickListener {
                listener.onContentClick(item.id, item.name)
            }
        }
    }

    class SquareViewHolder(itemView: View, val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {
        override fun bindItem(item: VodContentModel) {
            if (item.name.isNotEmpty()) {
                title?.text = item.name
            }
            rateNumber?.setRate(item.rate)
            Glide.with(itemView.context).load(item.imageUrl).into(image)
            itemView.setOnClickListener {
                listener.onContentClick(item.id, item.name)
            }
        }
    }

    /**
     * Unlike the other holders, this one never sets a rating, even if the layout contains a rating
     * view.
     */
    class CircularViewHolder(itemView: View, val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {
        override fun bindItem(item: VodContentModel) {
            if (item.name.isNotEmpty()) {
                title?.text = item.name
            }
            Glide.with(itemView.context).load(item.imageUrl).into(image)
            itemView.setOnClickListener {
                listener.onContentClick(item.id, item.name)
            }
        }
    }


    class EditorialFeatureViewHolder(itemView: View, val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {

        override fun bindItem(item: VodContentModel) {
            val card = itemView.findViewById<View>(R.id.rootCard)
            val displayMetrics = DisplayMetrics()
            if (item.name.isNotEmpty()) {
                title?.text = item.name
            }
            rateNumber?.setRate(item.rate)
            Glide.with(itemView.context).load(item.imageUrl).into(image)
            itemView.setOnClickListener {
                listener.onContentClick(item.id, item.name)
            }
        }
    }


    class OverlayViewHolder(itemView: View, val listener: ContentClickListener) :
        BaseContentViewHolder(itemView) {
        /**
         * The overlay view is required in this layout and is hidden again on every bind.
         */
        val overlayImage: AppCompatImageView = itemView.findViewById(R.id.item_image_overlay)
        override fun bindItem(item: VodContentModel) {

            overlayImage.visibility = View.GONE

            if (item.name.isNotEmpty()) {
                title?.text = item.name
            } else {
                title?.text = ""
            }
            Glide.with(itemView.context).load(item.imageUrl).into(image)
            itemView.setOnClickListener {
                listener.onContentClick(item.id, item.name)
            }
        }
    }
}
