/*
 * Shows content items as portrait cards with a title, a rating and an image loaded by Glide, and
 * reports taps through a listener. bindDetails must store the listener before any view holder is
 * created, because createItemViewHolder casts it to ContentListener. Each holder keeps that cast
 * listener and forwards the item's id and type on click.
 */
package com.cylara.user.home.presentation

import adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import app.adapter.ItemClickListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.cylara.uikit.RateNumberView
import com.cylara.user.R
import com.cylara.user.home.domain.model.ContentModel

class ContentAdapter(context: Context, @Suppress("UNUSED_PARAMETER") viewType: Int) : BaseListAdapter<ContentModel>(context = context) {

    interface ContentListener : ItemClickListener {
        fun onContentClick(id: String, type: Int)
    }

    inner class ContentViewHolder(
        itemView: View,
        private val listener: ContentListener
    ) : BaseViewHolder<ContentModel>(itemView) {

        private val contentTitleView = itemView.findViewById<AppCompatTextView>(R.id.item_content_title)
        private val imageView: AppCompatImageView = itemView.findViewById(R.id.item_image)
        private val rateView = itemView.findViewById<RateNumberView>(R.id.item_rate_number)

        override fun bindItem(item: ContentModel) {
            // The title always reflects the bound item, even when its name is empty.
            contentTitleView?.text = item.name
            rateView?.setRate(item.rate)
            // Glide ties the request to the row's context and replaces any earlier request on
            // imageView when the holder is rebound.
            Glide.with(itemView.context).load(item.imageUrl).into(imageView)

            // The click handler is replaced on each bind, so a recycled row reports the item it
            // now shows.
            itemView.setOnClickListener {
                listener.onContentClick(item.id, item.type)
            }
        }
    }

    lateinit var listener: ItemClickListener

    override fun createItemViewHolder(parent: ViewGroup,
                                      viewType: Int): BaseViewHolder<ContentModel> {
        val view = inflate(R.layout.item_view_general_content_portrait, parent)
        // Throws if bindDetails has not run or the listener does not implement ContentListener.
        return ContentViewHolder(view, listener as ContentListener)
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }
}
