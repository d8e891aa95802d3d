/*
 * Renders VodContentModel items for one section in a single style chosen by the ViewType given at
 * construction. getItemViewType maps that ViewType to an integer code for every position.
 * onCreateViewHolder turns the code into a layout and one of six view holder classes, and each
 * holder's bindItem fills title, rating and image and reports clicks through the listener.
 * bindDetails or a direct assignment must set the listener before the first holder is created,
 * because every branch casts it to ContentListener. Several codes share a holder class or layout,
 * and codes with no branch fall back to the portrait style.
 */
package app.vod.list

import android.content.Context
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

class ContentAdapter(
    context: Context,
    private val parentViewType: ViewType
) : GenericRecyclerViewAdapter<VodContentModel, BaseViewHolder<VodContentModel>>(
    context
) {

    /**
     * Public so a parent adapter can assign it directly. Reading it before any assignment throws
     * UninitializedPropertyAccessException, and a value that is not a ContentListener fails the
     * cast in onCreateViewHolder with ClassCastException.
     */
    lateinit var listener: ItemClickListener

    /**
     * Integer codes passed from getItemViewType to onCreateViewHolder. They must stay distinct,
     * because RecyclerView hands a recycled holder back only for the same code it was created
     * with.
     */
    private val sliderViewType = 0
    private val editorialFeatureViewType = 1
    private val portraitViewType = 2
    private val portraitColorViewType = 3
    private val landscapeViewType = 4
    private val bannerViewType = 5
    private val circularLandscapeViewType = 6
    private val circularViewType = 7
    private val squareViewType = 8
    private val squareSmallViewType = 9
    private val liveInVodViewType = 10
    private val miniSliderViewType = 11


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentViewHolder {

        // Some codes produce the same result. Codes 2 and 3 both give the portrait layout with
        // PortraitViewHolder, 4 and 6 the landscape-circular layout with LandscapeViewHolder, and
        // 8 and 9 the square layout with SquareViewHolder.
        return when (viewType) {
            editorialFeatureViewType -> {
                val view = inflate(
                    R.layout.item_view_general_content_editorial_feature,
                    parent
                )
                return EditorialFeatureViewHolder(
                    view,
                    listener as ContentListener
                )
            }
            portraitViewType -> {
                val view = inflate(
                    R.layout.item_view_general_content_portrait,
                    parent
                )
                return PortraitViewHolder(
                    view,
                    listener as ContentListener
                )
            }
            portraitColorViewType -> {
                val view = inflate(
                    R.layout.item_view_general_content_portrait,
                    parent
                )
                return PortraitViewHolder(
                    view,
                    listener as ContentListener
                )
            }
            landscapeViewType -> {
                val view = inflate(
                    R.layout.item_view_general_content_landscape_circular,
                    parent
                )
                return LandscapeViewHolder(
                    view,
                    listener as ContentListener
                )
            }
            bannerViewType -> {
                val view = inflate(
                    R.layout.item_view_general_conten_banner,
                    parent
                )
                return BannerViewHolder(
                    view,
                    listener as ContentListener
                )
            }
            circularLandscapeViewType -> {
                val view = inflate(
                    R.layout.item_view_general_content_landscape_circular,
                    parent
                )
                return LandscapeViewHolder(
                    view,
                    listener as ContentListener
                )
            }
            circularViewType -> {
                val view = inflate(
                    R.layout.item_view_general_content_circular,
                    parent
                )
                return CircularViewHolder(
                    view,
                    listener as ContentListener
                )
            }
            squareViewType -> {
                val view = inflate(
                    R.layout.item_view_general_content_square,
                    parent
                )
                return SquareViewHolder(
                    view,
                    listener as ContentListener
                )
            }
            squareSmallViewType -> {
                val view = inflate(
                    R.layout.item_view_general_content_square,
                    parent
                )
                return SquareViewHolder(
                    view,
                    listener as ContentListener
                )
            }
            else -> {
                // Reached by codes 0, 10 and 11, which have no branch above. For example,
                // ViewType.MINI_SLIDER maps to 11 in getItemViewType, finds no matching branch,
                // and is shown with the portrait layout and a PortraitViewHolder.
                val view = inflate(
                    R.layout.item_view_general_content_portrait,
                    parent
                )
                return PortraitViewHolder(
                    view,
                    listener as ContentListener
                )
            }

        }
    }

    /**
     * Looks up the views shared by all six holder kinds once, at construction. item_image is
     * declared non-null, so every layout inflated above must contain it or construction fails. The
     * rate and title views are nullable, so a layout may omit them, and the ?. calls in bindItem
     * then do nothing.
     */
    abstract inner class ContentViewHolder(itemView: View) :
        BaseViewHolder<VodContentModel>(itemView) {

        protected val image: AppCompatImageView = itemView.findViewById(R.id.item_image)
        protected val rateNumberView: RateNumberView? =
            itemView.findViewById(R.id.item_rate_number)
        protected val titleView: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_title)

    }

    inner class PortraitViewHolder(
        itemView: View,
        private val listener: ContentListener
    ) : ContentViewHolder(itemView) {

        override fun bindItem(item: VodContentModel) {
            // The title is written when the name is non-empty. With an empty name, the view is
            // cleared of whatever text it already showed.
            if (item.name.isNotEmpty())
                titleView?.text = item.name
            else
                titleView?.text = ""

            // Skipped when the inflated layout has no item_rate_number view.
            rateNumberView?.setRate(item.rate)

            // Glide loads the image asynchronously. Calling into on the same ImageView replaces
            // the request left by the holder's previous item, so a recycled row does not end up
            // with an earlier item's image.
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(image)

            // The click listener is replaced on every bind, so a click reports the id of the item
            // currently bound, not one the holder showed before it was recycled.
            itemView.setOnClickListener {
                listener.onContentClick(item.id)
            }
        }

    }

    inner class LandscapeViewHolder(
        itemView: View,
        private val listener: ContentListener
    ) : ContentViewHolder(itemView) {

        /**
         * Sets the title only for a non-empty name; otherwise the text view is left as it is.
         */
        override fun bindItem(item: VodContentModel) {
            if (item.name.isNotEmpty())
                titleView?.text = item.name

            rateNumberView?.setRate(item.rate)

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(image)

            itemView.setOnClickListener {
                listener.onContentClick(item.id)
            }
        }

    }

    inner class EditorialFeatureViewHolder(
        itemView: View,
        private val listener: ContentListener
    ) : ContentViewHolder(itemView) {

        /**
         * Binds the same fields in the same way as LandscapeViewHolder; it differs only in the
         * layout that onCreateViewHolder inflates for it.
         */
        override fun bindItem(item: VodContentModel) {
            if (item.name.isNotEmpty())
                titleView?.text = item.name

            rateNumberView?.setRate(item.rate)

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(image)

            itemView.setOnClickListener {
                listener.onContentClick(item.id)
            }

        }

    }

    inner class SquareViewHolder(
        itemView: View,
        private val listener: ContentListener
    ) : ContentViewHolder(itemView) {

        /**
         * Used for both the square and small square codes, which share one layout, so both bind
         * identically.
         */
        override fun bindItem(item: VodContentModel) {
            if (item.name.isNotEmpty())
                titleView?.text = item.name

            rateNumberView?.setRate(item.rate)

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(image)

            itemView.setOnClickListener {
                listener.onContentClick(item.id)
            }

        }

    }

    inner class CircularViewHolder(
        itemView: View,
        private val listener: ContentListener
    ) : ContentViewHolder(itemView) {

        /**
         * Sets no rating, even if the inflated layout contains an item_rate_number view.
         */
        override fun bindItem(item: VodContentModel) {
            if (item.name.isNotEmpty())
                titleView?.text = item.name

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(image)

            itemView.setOnClickListener {
                listener.onContentClick(item.id)
            }

        }

    }

    inner class BannerViewHolder(
        itemView: View,
        private val listener: ContentListener
    ) : ContentViewHolder(itemView) {

        /**
         * Like CircularViewHolder, fills only the title and image and sets the click; the rate
         * view is not touched.
         */
        override fun bindItem(item: VodContentModel) {
            if (item.name.isNotEmpty())
                titleView?.text = item.name


            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(image)

            itemView.setOnClickListener {
                listener.onContentClick(item.id)
            }

        }

    }

    /**
     * Ignores position: the result depends only on parentViewType, so every item in one adapter
     * gets the same code and the same holder class. The when has no else branch, so it must name
     * every ViewType value to compile. For example, ViewType.PORTRAIT_COLOR returns 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (parentViewType) {
            ViewType.PORTRAIT -> portraitViewType
            ViewType.PORTRAIT_COLOR -> portraitColorViewType
            ViewType.EDITORIAL_FEATURE -> editorialFeatureViewType
            ViewType.LANDSCAPE -> landscapeViewType
            ViewType.CIRCULAR_LANDSCAPE -> circularLandscapeViewType
            ViewType.SLIDER -> sliderViewType
            ViewType.BANNER -> bannerViewType
            ViewType.CIRCULAR -> circularViewType
            ViewType.SQUARE -> squareViewType
            ViewType.SQUARE_SMALL -> squareSmallViewType
            ViewType.MINI_SLIDER -> miniSliderViewType
            ViewType.LIVE_IN_VOD -> liveInVodViewType
        }
    }

    /**
     * Hook through which GenericRecyclerViewAdapter obtains holders. It forwards to
     * onCreateViewHolder, so both paths build the same holder for a given code.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return onCreateViewHolder(parent, viewType)
    }

    /**
     * Stores the listener without checking its type; the cast to ContentListener happens later,
     * when holders are created.
     */
    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    /**
     * Callback that each holder invokes with the clicked item's id. Any listener passed to
     * bindDetails or assigned to listener must implement it.
     */
    interface ContentListener : ItemClickListener {
        fun onContentClick(id: String)
    }

}
