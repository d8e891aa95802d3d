/*
 * Fills one horizontal list of content tiles and chooses a single tile layout for the whole list
 * from the ViewType of the row that owns it. getItemViewType turns that ViewType into a numeric
 * code, and createItemViewHolder turns the code into a layout and one of five holder classes. Each
 * holder's bindItem then writes the name, rating, images and click handlers for one
 * LiveContentModel. A tap is routed through the listener of whichever adapter bound the holder, so
 * every instance needs its listener set before its list creates holders.
 */
package livehome

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.bumptech.glide.Glide
import com.cylara.live.R
import com.cylara.live.domain.model.LiveContentModel
import com.cylara.live.domain.model.ViewType
import com.cylara.uikit.RateNumberView

class LiveHomeItemAdapter(context: Context, val parentViewType: ViewType) :
    GenericRecyclerViewAdapter<LiveContentModel, BaseViewHolder<LiveContentModel>>(context) {

    /**
     * Must be set before the first holder is created, since createItemViewHolder casts it to
     * ContentClickListener and a listener of another type throws ClassCastException there.
     */
    lateinit var listener: ItemClickListener
    /**
     * These are the codes returned by getItemViewType. They stay distinct even where two codes
     * share a layout, so the pool shared across rows only hands a holder to a list asking for the
     * same code.
     */
    private val portraitViewType = 2
    private val portraitColorViewType = 3
    private val landscapeViewType = 4
    private val bannerViewType = 5
    private val circularLandscapeViewType = 6
    private val circularViewType = 7
    private val squareViewType = 8
    private val squareSmallViewType = 9
    private val rectangleViewType = 10

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    interface ContentClickListener : ItemClickListener {
        fun onContentClick(id: String, type: Int)
    }

    /**
     * Base for all tile holders. item_image must be present in every tile layout because that
     * field is non-null, while the rating and title views are nullable and are skipped when a
     * layout lacks them.
     */
    abstract inner class ContentViewHolder(itemView: View) : BaseViewHolder<LiveContentModel>(itemView) {
        private val imageView: AppCompatImageView = itemView.findViewById(R.id.item_image)
        private val rateNumberView: RateNumberView? = itemView.findViewById(R.id.item_rate_number)
        private val titleView: AppCompatTextView? = itemView.findViewById(R.id.item_content_title)

        fun getImageView(): AppCompatImageView {
            return imageView
        }

        fun getRateNumberView(): RateNumberView? {
            return rateNumberView
        }

        fun getTitleView(): AppCompatTextView? {
            return titleView
        }

        /**
         * The pool is shared across rows, so a holder made by one row's adapter may be bound by
         * another's: a tap goes to the listener of the adapter that bound it.
         */
        protected val listener: ContentClickListener
            get() = (bindingAdapter as LiveHomeItemAdapter).listener as ContentClickListener
    }

    /**
     * Serves codes 2 and 3 and the fallback code, all with the portrait layout.
     */
    inner class PortraitViewHolder(itemView: View, listener: ContentClickListener) :
        ContentViewHolder(itemView) {
        override fun bindItem(item: LiveContentModel) {
            // Holders are reused for new items, so name, rating, image and click handlers are all
            // rewritten on each bind.
            getTitleView()?.text = item.name

            getRateNumberView()?.setRate(item.rate)

            Glide
                .with(itemView.context)
                .load(item.imageUrl)
                .into(getImageView())

            // The tile and its image both get the handler, so a tap on the image reports the same
            // id and type as a tap elsewhere on the tile.
            itemView.setOnClickListener { listener.onContentClick(item.id, item.type) }
            getImageView().setOnClickListener { listener.onContentClick(item.id, item.type) }
        }
    }

    /**
     * Serves codes 4 and 6 with the landscape-circular layout, binding name, rating and image.
     */
    inner class LandscapeCircularViewHolder(itemView: View, listener: ContentClickListener) :
        ContentViewHolder(itemView) {
        override fun bindItem(item: LiveContentModel) {
            getTitleView()?.text = item.name

            getRateNumberView()?.setRate(item.rate)

            Glide
                .with(itemView.context)
                .load(item.imageUrl)
                .into(getImageView())

            itemView.setOnClickListener { listener.onContentClick(item.id, item.type) }
            getImageView().setOnClickListener { listener.onContentClick(item.id, item.type) }
        }
    }

    inner class BannerViewHolder(itemView: View, listener: ContentClickListener) :
        ContentViewHolder(itemView) {
        /**
         * Banner tiles bind no rating, only the name, the image and the click handlers.
         */
        override fun bindItem(item: LiveContentModel) {
            getTitleView()?.text = item.name

            Glide
                .with(itemView.context)
                .load(item.imageUrl)
                .into(getImageView())

            itemView.setOnClickListener { listener.onContentClick(item.id, item.type) }
            getImageView().setOnClickListener { listener.onContentClick(item.id, item.type) }
        }
    }

    inner class CircularViewHolder(itemView: View, listener: ContentClickListener) :
        ContentViewHolder(itemView) {

        /**
         * Non-null, so the circular layout must contain item_image_overlay.
         */
        private val overlayImageView: AppCompatImageView = itemView.findViewById(R.id.item_image_overlay)

        override fun bindItem(item: LiveContentModel) {
            getTitleView()?.text = item.name

            // Visibility is set on every bind. A holder reused from an item that had an icon
            // therefore hides the overlay when the new item's iconUrl is empty. Circular tiles
            // bind no rating.
            overlayImageView.visibility = if (item.iconUrl.isNotEmpty()) View.VISIBLE else View.GONE
            if (item.iconUrl.isNotEmpty()) {
                Glide
                    .with(itemView.context)
                    .load(item.iconUrl)
                    .into(overlayImageView)
            }

            Glide
                .with(itemView.context)
                .load(item.imageUrl)
                .into(getImageView())

            itemView.setOnClickListener { listener.onContentClick(item.id, item.type) }
            getImageView().setOnClickListener { listener.onContentClick(item.id, item.type) }
        }
    }

    /**
     * Serves codes 8, 9 and 10 across two layouts, with the same binding for each.
     */
    inner class SquareViewHolder(itemView: View, listener: ContentClickListener) :
        ContentViewHolder(itemView) {
        override fun bindItem(item: LiveContentModel) {
            getTitleView()?.text = item.name

            getRateNumberView()?.setRate(item.rate)

            Glide
                .with(itemView.context)
                .load(item.imageUrl)
                .into(getImageView())

            itemView.setOnClickListener { listener.onContentClick(item.id, item.type) }
            getImageView().setOnClickListener { listener.onContentClick(item.id, item.type) }
        }
    }

    /**
     * Every position gets the same code, because the code depends only on parentViewType. Any
     * ViewType not listed, such as SLIDER, falls back to the portrait code 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (parentViewType) {
            ViewType.PORTRAIT -> portraitViewType
            ViewType.PORTRAIT_COLOR -> portraitColorViewType
            ViewType.LANDSCAPE -> landscapeViewType
            ViewType.BANNER -> bannerViewType
            ViewType.CIRCULAR_LANDSCAPE -> circularLandscapeViewType
            ViewType.CIRCULAR -> circularViewType
            ViewType.SQUARE -> squareViewType
            ViewType.SQUARE_SMALL -> squareSmallViewType
            ViewType.RECTANGLE -> rectangleViewType
            else -> portraitViewType
        }
    }

    /**
     * Several codes map to the same layout and holder: 2 and 3 to the portrait layout, 4 and 6 to
     * the landscape-circular layout, and 9 and 10 to the small square layout. For example, a
     * SQUARE_SMALL row gets code 9, the square_small layout and a SquareViewHolder.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return when (viewType) {
            portraitViewType -> {
                val view = inflate(R.layout.item_view_general_content_portrait, parent)
                PortraitViewHolder(view, listener as ContentClickListener)
            }
            portraitColorViewType -> {
                val view = inflate(R.layout.item_view_general_content_portrait, parent)
                PortraitViewHolder(view, listener as ContentClickListener)
            }
            landscapeViewType -> {
                val view = inflate(R.layout.item_view_general_content_landscape_circular, parent)
                LandscapeCircularViewHolder(view, listener as ContentClickListener)
            }
            bannerViewType -> {
                val view = inflate(R.layout.item_view_general_conten_banner, parent)
                BannerViewHolder(view, listener as ContentClickListener)
            }
            circularLandscapeViewType -> {
                val view = inflate(R.layout.item_view_general_content_landscape_circular, parent)
                LandscapeCircularViewHolder(view, listener as ContentClickListener)
            }
            circularViewType -> {
                val view = inflate(R.layout.item_view_general_content_circular, parent)
                CircularViewHolder(view, listener as ContentClickListener)
            }
            squareViewType -> {
                val view = inflate(R.layout.item_view_general_content_square, parent)
                SquareViewHolder(view, listener as ContentClickListener)
            }
            squareSmallViewType -> {
                val view = inflate(R.layout.item_view_general_content_square_small, parent)
                SquareViewHolder(view, listener as ContentClickListener)
            }
            rectangleViewType -> {
                val view = inflate(R.layout.item_view_general_content_square_small, parent)
                SquareViewHolder(view, listener as ContentClickListener)
            }
            else -> {
                val view = inflate(R.layout.item_view_general_content_portrait, parent)
                PortraitViewHolder(view, listener as ContentClickListener)
            }
        }
    }
}
