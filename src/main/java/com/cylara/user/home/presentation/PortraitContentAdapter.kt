/*
 * Shows content items as portrait cards in a RecyclerView list. Each row loads the item's image
 * with Glide, shows its name in white with its rate, and reports a tap as the item's id and type.
 * The listener passed to bindDetails is stored and then handed to each view holder when that
 * holder is created. So bindDetails must run before the first row is built, and the listener must
 * implement ContentClickListener.
 */
package com.cylara.user.home.presentation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.bumptech.glide.Glide
import com.cylara.uikit.RateNumberView
import com.cylara.user.R
import com.cylara.user.home.domain.model.ContentModel

class PortraitContentAdapter(val context: Context) :
    GenericRecyclerViewAdapter<ContentModel, BaseViewHolder<ContentModel>>(context) {
    interface ContentClickListener : ItemClickListener {
        fun onContentClick(
            id: String,
            contentType: Int
        )
    }

    /**
     * Only bindDetails sets this, and because it is lateinit, reading it before that call throws.
     */
    lateinit var listener: ItemClickListener

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ContentModel> {
        val v = inflate(R.layout.item_view_general_content_portrait, parent)
        // The cast fails if the stored listener is not a ContentClickListener. Each holder keeps
        // the listener it was built with, so a later bindDetails call does not reach holders that
        // already exist.
        return PortraitContentViewHolder(v, listener as ContentClickListener)
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    inner class PortraitContentViewHolder(
        itemView: View,
        private val listener: ContentClickListener
    ) :
        BaseViewHolder<ContentModel>(itemView) {
        private val imageView: AppCompatImageView = itemView.findViewById(R.id.item_image)
        private val rateView: RateNumberView? = itemView.findViewById(R.id.item_rate_number)
        private val titleView: AppCompatTextView? = itemView.findViewById(R.id.item_content_title)

        override fun bindItem(item: ContentModel) {
            titleView?.setTextColor(ContextCompat.getColor(context, R.color.white))
            // An empty name clears the title, so a recycled row does not keep the previous
            // item's title.
            titleView?.text = item.name

            rateView?.setRate(item.rate)

            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(imageView)

            // Each bind replaces the click listener, so a recycled row reports the item that is
            // bound now.
            itemView.setOnClickListener {
                listener.onContentClick(item.id, item.type)
            }
        }
    }

}
