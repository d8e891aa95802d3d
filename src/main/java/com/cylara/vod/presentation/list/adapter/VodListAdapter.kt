/*
 * Builds RecyclerView rows for video-on-demand content, choosing one row layout for the whole
 * adapter from the list type passed at construction, not from each item. getItemViewType turns
 * that list type into an internal code, onCreateViewHolder inflates the matching layout and wraps
 * it in one of three holders, and each holder's onBind fills title, rating and images through
 * Glide and forwards row clicks. recyclerListener must be called before the first holder is
 * created, and its argument must implement VodContentListener, or the cast in onCreateViewHolder
 * fails.
 */
package com.cylara.vod.presentation.list.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.uikit.RateNumberView
import com.cylara.vod.R
import com.cylara.vod.domain.model.ListViewType
import com.cylara.vod.domain.model.VodContentModel

class VodListAdapter(
    context: Context,
    private val parentViewType: ListViewType
) : GenericRecyclerViewAdapter(context) {
    /**
     * Internal view-type codes produced by getItemViewType and matched in onCreateViewHolder; they
     * only need to differ from one another.
     */
    private var VOD_LIST: Int = 0
    private val VOD_GENRE_LIST: Int = 1
    private val CATEGORY_LIST: Int = 2
    private val CATEGORY_INNER_LIST: Int = 3
    private val VOD_GENRE_INNER_LIST: Int = 4
    /**
     * Shared by every holder created afterwards; reading it before recyclerListener runs throws
     * because it is lateinit.
     */
    private lateinit var listener: AdapterListener


    /**
     * The position is ignored, so every row of one adapter gets the same code; for example
     * GENRE_LIST yields 1, which builds a VodSlider on the banner overlay layout. The when has no
     * else, so adding a ListViewType value stops compilation here until it is mapped.
     */
    override fun getItemViewType(position: Int): Int {
        return when (parentViewType) {
            ListViewType.BUNDLE_LIST -> VOD_LIST
            ListViewType.LIST -> VOD_LIST
            ListViewType.VOD_LIST -> VOD_LIST
            ListViewType.VOD_SEARCH_LIST -> VOD_LIST
            ListViewType.GENRE_LIST -> VOD_GENRE_LIST
            ListViewType.CATEGORY_LIST -> CATEGORY_LIST
            ListViewType.CATEGORY_INNER_LIST -> CATEGORY_INNER_LIST
            ListViewType.CAST_CREW_LIST -> VOD_LIST
            ListViewType.GENRE_INNER_LIST -> VOD_GENRE_INNER_LIST
        }
    }

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    /**
     * Codes 0, 3 and 4 and the else branch all build a VodPortrait on the portrait layout; only
     * codes 1 and 2 pick another holder and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVodContentViewHolder {
        return when (viewType) {
            VOD_LIST -> {
                VodPortrait(
                    inflate(
                        R.layout.item_view_general_content_portrait,
                        parent
                    ), listener as VodContentListener
                )

            }
            VOD_GENRE_LIST -> {
                VodSlider(
                    inflate(
                        R.layout.item_view_general_conten_banner_overlay,
                        parent
                    ), listener as VodContentListener
                )

            }
            CATEGORY_LIST -> {
                VodSquare(
                    inflate(
                        R.layout.item_view_general_content_square,
                        parent
                    ), listener as VodContentListener
                )
            }
            CATEGORY_INNER_LIST -> {
                VodPortrait(
                    inflate(
                        R.layout.item_view_general_content_portrait,
                        parent
                    ), listener as VodContentListener
                )
            }
            VOD_GENRE_INNER_LIST -> {
                VodPortrait(
                    inflate(
                        R.layout.item_view_general_content_portrait,
                        parent
                    ), listener as VodContentListener
                )
            }
            else -> {
                VodPortrait(
                    inflate(
                        R.layout.item_view_general_content_portrait,
                        parent
                    ), listener as VodContentListener
                )
            }
        }
    }

    /**
     * Inner so holders can reach adapter members. itemImage is non-null, so every inflated layout
     * must contain item_image, while the title and rating views may be absent and are then skipped
     * by the safe calls.
     */
    abstract inner class BaseVodContentViewHolder(itemView: View) :
        BaseViewHolder<VodContentModel>(itemView) {
        val itemImage: AppCompatImageView =
            itemView.findViewById(R.id.item_image)
        val itemTitle: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_title)
        val itemRateNumber: RateNumberView? =
            itemView.findViewById(R.id.item_rate_number)
    }

    inner class VodSlider(
        itemView: View,
        private val listener: VodContentListener
    ) : BaseVodContentViewHolder(itemView) {
        /**
         * Only the banner overlay layout is expected to have this view, so VodSlider must only be
         * built on it.
         */
        val itemImageOverLay: AppCompatImageView =
            itemView.findViewById(R.id.item_image_overlay)

        override fun onBind(item: VodContentModel) {
            item.apply {
                if (name.isNotEmpty())
                    itemTitle?.text = name

                // The icon goes into the overlay view and the main image into itemImage; this
                // holder sets no rating.
                Glide
                    .with(itemView.context).load(iconUrl).into(itemImageOverLay)
                Glide
                    .with(itemView.context).load(imageUrl).into(itemImage)
                // Set again on each bind so the lambda captures the item now shown, and a recycled
                // row reports its current item; inside apply, this is the item.
                itemView.setOnClickListener {
                    listener.onContentClick(this)
                }
            }
        }
    }

    inner class VodPortrait(
        itemView: View,
        private val listener: VodContentListener
    ) : BaseVodContentViewHolder(itemView) {
        override fun onBind(item: VodContentModel) {
            item.apply {
                // An empty name clears the title, so a recycled row does not keep the previous
                // item's text.
                if (name.isNotEmpty())
                    itemTitle?.text = name
                else
                    itemTitle?.text = ""
                itemRateNumber?.setRate(rate)

                Glide
                    .with(itemView.context).load(imageUrl).into(itemImage)

                itemView.setOnClickListener {
                    listener.onContentClick(this)
                }
            }
        }
    }

    /**
     * Binds exactly like VodPortrait; the rows differ only in the square layout they are inflated
     * from.
     */
    inner class VodSquare(
        itemView: View,
        private val listener: VodContentListener
    ) : BaseVodContentViewHolder(itemView) {
        override fun onBind(item: VodContentModel) {
            item.apply {
                if (name.isNotEmpty())
                    itemTitle?.text = name
                else
                    itemTitle?.text = ""
                itemRateNumber?.setRate(rate)

                Glide
                    .with(itemView.context).load(imageUrl).into(itemImage)

                itemView.setOnClickListener {
                    listener.onContentClick(this)
                }
            }
        }
    }

    /**
     * Extends AdapterListener so it can be passed in through recyclerListener and cast back when
     * holders are created.
     */
    interface VodContentListener : AdapterListener {
        fun onContentClick(item: VodContentModel)
    }
}
