/*
 * Binds AodContentModel items into one of several item layouts, chosen from the parent row's
 * ViewType given at construction. getItemViewType turns that ViewType into an int code, and
 * createItemViewHolder turns the code into a layout and holder class. Each holder's bindItem fills
 * the title, rating and image and sends taps to a ContentClickListener with the item id.
 * bindDetails must store the listener before any holder is created, because creation casts it to
 * ContentClickListener.
 */
package aod.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.bumptech.glide.Glide
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodContentModel
import com.cylara.aod.domain.model.ViewType
import com.cylara.uikit.RateNumberView
import androidx.core.content.ContextCompat
import ui.extension.hideView

class ContentAdapter(val context: Context, private val parentViewType: ViewType) :
    GenericRecyclerViewAdapter<AodContentModel, ContentAdapter.ContentViewHolder>(context) {

    /**
     * These are the int codes returned by getItemViewType; RecyclerView keeps a separate recycle
     * pool per code, and createItemViewHolder maps each code back to a layout.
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
     * Only bindDetails sets this. Reading it earlier throws UninitializedPropertyAccessException,
     * and createItemViewHolder casts it to ContentClickListener, so any other ItemClickListener
     * makes creation throw ClassCastException.
     */
    private lateinit var listener: ItemClickListener

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    /**
     * The result depends only on parentViewType, so every position in one adapter gets the same
     * code. For example ViewType.BANNER gives 5, which createItemViewHolder turns into a
     * BannerViewHolder, and any ViewType not listed gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (parentViewType) {
            ViewType.EDITORIAL_FEATURE -> editorialFeatureViewType
            ViewType.PORTRAIT -> portraitViewType
            ViewType.PORTRAIT_COLOR -> portraitColorViewType
            ViewType.LANDSCAPE -> landscapeViewType
            ViewType.BANNER -> bannerViewType
            ViewType.CIRCULAR_LANDSCAPE -> circularLandscapeViewType
            ViewType.CIRCULAR -> circularViewType
            ViewType.SQUARE -> squareViewType
            ViewType.SQUARE_SMALL -> squareSmallViewType
            else -> 0
        }
    }

    /**
     * Several codes share a layout. Landscape and circular-landscape both use the circular
     * landscape layout and holder, and square and square-small both use the small square layout.
     * Portrait-colour uses the portrait layout and differs only in the title colour set at bind
     * time, while code 0 and any unknown code fall to the portrait holder.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return when (viewType) {
            editorialFeatureViewType -> EditorialFeatureViewHolder(
                inflate(
                    R.layout.item_view_general_content_editorial_feature,
                    parent
                ),
                listener as ContentClickListener
            )
            portraitViewType -> PortraitViewHolder(
                inflate(
                    R.layout.item_view_general_content_portrait,
                    parent
                ),
                listener as ContentClickListener
            )
            portraitColorViewType -> PortraitViewHolder(
                inflate(
                    R.layout.item_view_general_content_portrait,
                    parent
                ),
                listener as ContentClickListener
            )
            landscapeViewType -> CircularLandscapeViewHolder(
                inflate(
                    R.layout.item_view_general_content_landscape_circular,
                    parent
                ),
                listener as ContentClickListener
            )
            bannerViewType -> BannerViewHolder(
                inflate(
                    R.layout.item_view_general_conten_banner,
                    parent
                ),
                listener as ContentClickListener
            )
            circularLandscapeViewType -> CircularLandscapeViewHolder(
                inflate(R.layout.item_view_general_content_landscape_circular, parent),
                listener as ContentClickListener
            )
            circularViewType -> CircularViewHolder(
                inflate(
                    R.layout.item_view_general_content_circular,
                    parent
                ),
                listener as ContentClickListener
            )
            squareViewType -> SquareSmallViewHolder(
                inflate(
                    R.layout.item_view_general_content_square_small,
                    parent
                ),
                listener as ContentClickListener
            )
            squareSmallViewType -> SquareSmallViewHolder(
                inflate(
                    R.layout.item_view_general_content_square_small,
                    parent
                ),
                listener as ContentClickListener
            )
            else -> PortraitViewHolder(
                inflate(
                    R.layout.item_view_general_content_portrait,
                    parent
                ),
                listener as ContentClickListener
            )
        }

    }

    /**
     * Every layout used here must contain item_image, since image is non-null and looked up once
     * at creation. Rate and title are nullable, so layouts without them are skipped by the ?.run
     * calls in bindItem.
     */
    abstract inner class ContentViewHolder(itemView: View) :
        BaseViewHolder<AodContentModel>(itemView) {
        val image: AppCompatImageView =
            itemView.findViewById(R.id.item_image)
        val rateNumberView: RateNumberView? =
            itemView.findViewById(R.id.item_rate_number)
        val titleView: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_title)

        /**
         * AodHomeAdapter shares one pool across its rows, so a holder made by one row's adapter may
         * be bound by another's: a tap goes to the listener of the adapter that bound it.
         */
        protected val listener: ContentClickListener
            get() = (bindingAdapter as ContentAdapter).listener as ContentClickListener
    }

    inner class EditorialFeatureViewHolder(
        itemView: View,
        listener: ContentClickListener
    ) : ContentViewHolder(itemView) {
        override fun bindItem(item: AodContentModel) {
            // An empty name clears the title view, so a recycled row does not keep the text it
            // showed before.
            titleView?.run {
                if (item.name.isNotEmpty()) {
                    setText(item.name)
                } else {
                    setText("")
                }
            }
            rateNumberView?.run {
                setRate(item.rate)
            }

            // Glide clears any earlier request on the same view before starting this one, so a
            // recycled holder does not end up showing the previous item's picture.
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(image)

            // This is set again on every bind, so the lambda captures the id of the item now
            // shown, not one from an earlier bind.
            itemView.setOnClickListener {
                listener.onItemClick(item.id)
            }

        }
    }

    inner class PortraitViewHolder(
        itemView: View,
        listener: ContentClickListener
    ) : ContentViewHolder(itemView) {

        override fun bindItem(item: AodContentModel) {
            // Both branches set a colour, so the title colour is decided anew on each bind.
            // parentViewType and context here belong to the adapter that created this holder,
            // which is the one whose PORTRAIT_COLOR row produced code 3.
            if (parentViewType == ViewType.PORTRAIT_COLOR) {
                titleView?.setTextColor(
                    ContextCompat.getColor(context, com.cylara.aod.R.color.white)
                )
            } else {
                titleView?.setTextColor(
                    ContextCompat.getColor(context, com.cylara.aod.R.color.colorOnSurface2)
                )
            }
            titleView?.run {
                if (item.name.isNotEmpty()) {
                    setText(item.name)
                } else {
                    setText("")
                }
            }
            rateNumberView?.run {
                setRate(item.rate)
            }
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(image)

            itemView.setOnClickListener {
                listener.onItemClick(item.id)
            }
        }
    }

    inner class BannerViewHolder(
        itemView: View,
        listener: ContentClickListener
    ) : ContentViewHolder(itemView) {

        /**
         * It sets no rating: only the title, the image and the click handler change per item.
         */
        override fun bindItem(item: AodContentModel) {
            titleView?.run {
                if (item.name.isNotEmpty()) {
                    setText(item.name)
                } else {
                    setText("")
                }
            }
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(image)

            itemView.setOnClickListener {
                listener.onItemClick(item.id)
            }
        }

    }

    inner class CircularLandscapeViewHolder(
        itemView: View,
        listener: ContentClickListener
    ) : ContentViewHolder(itemView) {

        override fun bindItem(item: AodContentModel) {
            titleView?.run {
                if (item.name.isNotEmpty()) {
                    setText(item.name)
                } else {
                    setText("")
                }
            }
            rateNumberView?.run {
                setRate(item.rate)
            }
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(image)

            itemView.setOnClickListener {
                listener.onItemClick(item.id)
            }

            // The image gets the same callback as the row, so a tap on either one reports this
            // item's id.
            image.setOnClickListener {
                listener.onItemClick(item.id)
            }

        }

    }

    inner class CircularViewHolder(
        itemView: View,
        listener: ContentClickListener
    ) : ContentViewHolder(itemView) {

        /**
         * This is looked up once at creation, so every circular layout must contain
         * item_image_overlay because the field is non-null.
         */
        val overlayImage: AppCompatImageView =
            itemView.findViewById(R.id.item_image_overlay)

        override fun bindItem(item: AodContentModel) {

            titleView?.run {
                if (item.name.isNotEmpty()) {
                    setText(item.name)
                } else {
                    setText("")
                }
            }

            // The overlay is made visible first, so a holder whose overlay was hidden for an
            // earlier item shows it again. It is then hidden through hideView when iconUrl is null
            // or empty, so an item with a null iconUrl shows no overlay.
            overlayImage.visibility = View.VISIBLE
            if (item.iconUrl.isNullOrEmpty()) {
                overlayImage.hideView()
            } else {
                Glide.with(itemView.context)
                    .load(item.iconUrl)
                    .into(overlayImage)
            }

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(image)

            itemView.setOnClickListener {
                listener.onItemClick(item.id)
            }

            image.setOnClickListener {
                listener.onItemClick(item.id)
            }

            // All three views report the same id, so a tap on the row, the main image or the
            // overlay has one outcome.
            overlayImage.setOnClickListener {
                listener.onItemClick(item.id)
            }
        }
    }

    inner class SquareSmallViewHolder(
        itemView: View,
        listener: ContentClickListener
    ) : ContentViewHolder(itemView) {

        /**
         * This holder serves both SQUARE and SQUARE_SMALL rows, each with the small square layout.
         */
        override fun bindItem(item: AodContentModel) {
            titleView?.run {
                if (item.name.isNotEmpty()) {
                    setText(item.name)
                } else {
                    setText("")
                }
            }
            rateNumberView?.run {
                setRate(item.rate)
            }
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(image)

            itemView.setOnClickListener {
                listener.onItemClick(item.id)
            }

        }
    }

    /**
     * It extends ItemClickListener so it can pass through bindDetails and be cast back when
     * holders are created. It receives the tapped item's id.
     */
    interface ContentClickListener : ItemClickListener {
        fun onItemClick(id: String)
    }
}
