/*
 * Renders AodContentModel items in a RecyclerView, using one card style for the whole list that is
 * picked from the ListViewType given at construction. getItemViewType maps that type to an int,
 * and createItemViewHolder turns the int into a holder with its layout. Each holder's bindItem
 * fills the image, title and rating, and sets a click that reports the item's id. Clicks go to the
 * listener stored by bindDetails, which must run before any holder is created and must implement
 * ContentClickListener.
 */
package aod.list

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
import com.cylara.aod.domain.model.ListViewType
import com.cylara.uikit.RateNumberView

internal class AodContentAdapter(context: Context, private val parentViewType: ListViewType) :
    GenericRecyclerViewAdapter<AodContentModel, BaseViewHolder<AodContentModel>>(context) {
    /**
     * These codes only need to be distinct within this adapter, because createItemViewHolder
     * matches on the same fields that getItemViewType returns.
     */
    private var portraitType: Int = 0;
    private val bannerType: Int = 1;
    private val squareType: Int = 2;
    private val categoryInnerType: Int = 3;
    private val genreInnerType: Int = 4;
    /**
     * This is set through bindDetails, and reading it earlier throws
     * UninitializedPropertyAccessException. Each holder casts it to ContentClickListener, so any
     * other ItemClickListener throws ClassCastException when a holder is built.
     */
    lateinit var listener: ItemClickListener

    /**
     * Codes 3, 4 and any unknown code fall back to the same portrait layout and holder as code 0.
     * Only GENRE_LIST (banner overlay) and CATEGORY_LIST (square) look different.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return when (viewType) {
            portraitType -> {
                PortraitViewHolder(
                    inflate(
                        R.layout.item_view_general_content_portrait,
                        parent
                    ),
                    listener as ContentClickListener
                )
            }
            bannerType -> {
                OverlayViewHolder(
                    inflate(
                        R.layout.item_view_general_conten_banner_overlay,
                        parent
                    ), listener as ContentClickListener
                )
            }
            squareType -> {
                SquareViewHolder(
                    inflate(
                        R.layout.item_view_general_content_square,
                        parent
                    ), listener as ContentClickListener
                )
            }
            categoryInnerType -> {
                PortraitViewHolder(
                    inflate(
                        R.layout.item_view_general_content_portrait,
                        parent
                    ),
                    listener as ContentClickListener
                )
            }
            genreInnerType -> {
                PortraitViewHolder(
                    inflate(
                        R.layout.item_view_general_content_portrait,
                        parent
                    ),
                    listener as ContentClickListener
                )
            }
            else -> {
                PortraitViewHolder(
                    inflate(
                        R.layout.item_view_general_content_portrait,
                        parent
                    ),
                    listener as ContentClickListener
                )
            }

        }
    }

    /**
     * The position is ignored, so all rows share one view type. For example, CATEGORY_LIST returns
     * 2 and every row becomes a SquareViewHolder. The when is the return value, so it must stay
     * exhaustive over ListViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return when (parentViewType) {
            ListViewType.LIST -> portraitType
            ListViewType.BUNDLE_LIST -> portraitType
            ListViewType.GENRE_LIST -> bannerType
            ListViewType.CATEGORY_LIST -> squareType
            ListViewType.CATEGORY_INNER_LIST -> categoryInnerType
            ListViewType.GENRE_INNER_LIST -> genreInnerType
            ListViewType.CAST_CREW_LIST -> portraitType
            ListViewType.AOD_SEARCH_LIST -> portraitType
            ListViewType.AOD_LIST -> portraitType
        }
    }

    /**
     * Every holder created after this call receives this listener, while holders already created
     * keep the one they were given.
     */
    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }


    /**
     * imageView is non-null, so every layout inflated here needs item_image or holder construction
     * fails with a NullPointerException. The rating and title views are nullable and may be
     * absent, in which case their updates are skipped.
     */
    abstract class ContentViewHolder(itemView: View) :
        BaseViewHolder<AodContentModel>(itemView) {
        val imageView: AppCompatImageView =
            itemView.findViewById(R.id.item_image)
        val rateNumberView: RateNumberView? =
            itemView.findViewById(R.id.item_rate_number)
        val titleView: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_title)
    }

    class PortraitViewHolder(itemView: View, val listener: ContentClickListener) :
        ContentViewHolder(itemView) {

        /**
         * The title is written in both branches so a recycled holder never keeps the previous
         * item's name; an empty name shows as empty text.
         */
        override fun bindItem(item: AodContentModel) {
            if (item.name.isNotEmpty())
                titleView?.text = item.name
            else
                titleView?.text = ""
            rateNumberView?.setRate(item.rate)
            Glide.with(itemView.context).load(item.imageUrl)
                .into(imageView)

            // The click listener is replaced on every bind, so a recycled view reports the id of
            // the item it currently shows.
            itemView.setOnClickListener { handleItemClick(this, item, it) }
        }

        private fun handleItemClick(
            holder: PortraitViewHolder,
            item: AodContentModel,
            view: View
        ) {
            holder.listener.onContentClick(item.id)
        }
    }
    /**
     * This banner card shows no rating and loads iconUrl into a second view, item_image_overlay,
     * next to the main imageUrl picture.
     */
    class OverlayViewHolder(itemView: View, val listener: ContentClickListener) :
        ContentViewHolder(itemView) {
        val overlayImageView: AppCompatImageView =
            itemView.findViewById(R.id.item_image_overlay)

        override fun bindItem(item: AodContentModel) {
            if (item.name.isNotEmpty())
                titleView?.text = item.name
            else
                titleView?.text = ""
            Glide.with(itemView.context).load(item.iconUrl)
                .into(overlayImageView)
            Glide.with(itemView.context).load(item.imageUrl)
                .into(imageView)
            itemView.setOnClickListener {
                handleItemClick(
                    this,
                    item,
                    it
                )
            }
        }

        private fun handleItemClick(
            holder: OverlayViewHolder,
            item: AodContentModel,
            view: View
        ) {
            holder.listener.onContentClick(item.id)
        }
    }
    class SquareViewHolder(itemView: View, val listener: ContentClickListener) :
        ContentViewHolder(itemView) {

        override fun bindItem(item: AodContentModel) {
            if (item.name.isNotEmpty())
                titleView?.text = item.name
            else
                titleView?.text = ""
            rateNumberView?.setRate(item.rate)
            Glide.with(itemView.context).load(item.imageUrl)
                .into(imageView)
            itemView.setOnClickListener { v ->
                handleItemClick(this, item, v)
            }
        }

        private fun handleItemClick(
            holder: SquareViewHolder,
            item: AodContentModel,
            view: View
        ) {
            holder.listener.onContentClick(item.id)
        }
    }
    /**
     * Holders call this on a tap and pass only the item's id, not the model.
     */
    internal interface ContentClickListener : ItemClickListener {
        fun onContentClick(id: String)
    }
}
