/*
 * Turns lists of AodContentModel items into cards for a RecyclerView. The ListViewType given to
 * the constructor picks one row type for every position, and onCreateViewHolder maps that type to
 * a portrait, banner-overlay or square layout with a matching holder. Each holder sets the title,
 * an optional rating and images loaded with Glide, and reports a tap as the item id.
 * recyclerListener must be called before any holder is created, because the lateinit listener is
 * cast to ContentClickListener there.
 */
package com.cylara.aod.presentation.list.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodContentModel
import com.cylara.aod.domain.model.ListViewType
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.uikit.RateNumberView

/**
 * parentViewType fixes the layout for the whole list, not per item.
 */
class AodListAdapter(context: Context, private val parentViewType: ListViewType) :
    GenericRecyclerViewAdapter(context) {
    /**
     * Row-type codes returned by getItemViewType and compared in onCreateViewHolder; they only
     * need to differ from one another.
     */
    private val VOD_GENRE_LIST = 1
    private val CATEGORY_LIST = 2
    private val CATEGORY_INNER_LIST = 3
    private val VOD_GENRE_INNER_LIST = 4
    private var VOD_LIST = 0


    /**
     * Reading this before recyclerListener runs throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: AdapterListener

    /**
     * Position is ignored, so all rows share one type. For example, GENRE_LIST returns 1 for every
     * row, so the whole list uses the banner-overlay holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (parentViewType) {
            ListViewType.LIST -> VOD_LIST
            ListViewType.BUNDLE_LIST -> VOD_LIST
            ListViewType.GENRE_LIST -> VOD_GENRE_LIST
            ListViewType.CATEGORY_LIST -> CATEGORY_LIST
            ListViewType.CATEGORY_INNER_LIST -> CATEGORY_INNER_LIST
            ListViewType.GENRE_INNER_LIST -> VOD_GENRE_INNER_LIST
            ListViewType.CAST_CREW_LIST -> VOD_LIST
            ListViewType.AOD_SEARCH_LIST -> VOD_LIST
            ListViewType.AOD_LIST -> VOD_LIST

        }
    }

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    /**
     * The listener is cast on each creation; one that does not implement ContentClickListener
     * fails here with ClassCastException. Types 0, 3, 4 and any unmatched code all end up with the
     * portrait layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAodContentViewHolder {
        return if (viewType == VOD_LIST) {
            AodPortrait(
                inflate(
                    R.layout.item_view_general_content_portrait,
                    parent
                ), listener as ContentClickListener
            )
        } else if (viewType == VOD_GENRE_LIST) {
            // Genre lists get the banner layout with an extra overlay image.
            AodSlider(
                inflate(
                    R.layout.item_view_general_conten_banner_overlay,
                    parent
                ), listener as ContentClickListener
            )
        } else if (viewType == CATEGORY_LIST) {
            // Category lists get square cards.
            AodSquare(
                inflate(
                    R.layout.item_view_general_content_square,
                    parent
                ), listener as ContentClickListener
            )
        } else if (viewType == CATEGORY_INNER_LIST) {
            AodPortrait(
                inflate(
                    R.layout.item_view_general_content_portrait,
                    parent
                ), listener as ContentClickListener
            )
        } else if (viewType == VOD_GENRE_INNER_LIST) {
            AodPortrait(
                inflate(
                    R.layout.item_view_general_content_portrait,
                    parent
                ), listener as ContentClickListener
            )
        } else {
            AodPortrait(
                inflate(
                    R.layout.item_view_general_content_portrait,
                    parent
                ), listener as ContentClickListener
            )
        }
    }



    /**
     * The single callback the holders use; it gets the id of the tapped item.
     */
    interface ContentClickListener : AdapterListener {
        fun onContentClick(id: String)
    }

    /**
     * itemImage is non-null, so every layout used here must contain item_image. Title and rating
     * are nullable, so a layout may omit them and binding skips them through the safe calls.
     */
    abstract inner class BaseAodContentViewHolder(itemView: View) :
        BaseViewHolder<AodContentModel>(itemView) {
        val itemImage: AppCompatImageView = itemView.findViewById(R.id.item_image)
        val itemTitle: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_title)
        val itemRateNumber: RateNumberView? = itemView.findViewById(R.id.item_rate_number)

    }

    inner class AodSlider(itemView: View, private val listener: ContentClickListener) :
        BaseAodContentViewHolder(itemView) {
        /**
         * Only the banner layout is inflated for this holder, so it must provide
         * item_image_overlay.
         */
        val itemImageOverLay: AppCompatImageView = itemView.findViewById(R.id.item_image_overlay)

        override fun onBind(item: AodContentModel) {

            // The title is set on every bind, so a recycled view never keeps the previous item's
            // text.
            if (item.name.isNotEmpty())
                itemTitle?.text = item.name
            else
                itemTitle?.text = ""

            // The icon goes into the overlay view and the main image into the view beneath it.
            // This holder sets no rating.
            Glide
                .with(itemView.context)
                .load(item.iconUrl)
                .into(itemImageOverLay)
            Glide
                .with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            // The click listener is replaced on each bind so that a recycled view reports the id
            // of the item it now shows.
            itemView.setOnClickListener {
                listener.onContentClick(item.id)
            }
        }
    }

    inner class AodPortrait(itemView: View, private val listener: ContentClickListener) :
        BaseAodContentViewHolder(itemView) {
        override fun onBind(item: AodContentModel) {

            if (item.name.isNotEmpty())
                itemTitle?.text = item.name
            else
                itemTitle?.text = ""

            // This does nothing when the layout has no item_rate_number view.
            itemRateNumber?.setRate(item.rate)

            Glide
                .with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener {
                listener.onContentClick(item.id)
            }
        }
    }

    /**
     * This holder binds the same way as AodPortrait and differs only in the square layout it is
     * given.
     */
    inner class AodSquare(itemView: View, private val listener: ContentClickListener) :
        BaseAodContentViewHolder(itemView) {
        override fun onBind(item: AodContentModel) {
            if (item.name.isNotEmpty())
                itemTitle?.text = item.name
            else
                itemTitle?.text = ""

            itemRateNumber?.setRate(item.rate)

            Glide
                .with(itemView.context)
                .load(item.imageUrl)
                .into(itemImage)

            itemView.setOnClickListener {
                listener.onContentClick(item.id)
            }
        }
    }

}
