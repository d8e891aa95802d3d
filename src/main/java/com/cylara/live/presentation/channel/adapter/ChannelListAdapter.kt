/*
 * Shows channels as logo items with an optional title, built on the generic adapter base.
 * recyclerListener stores the click listener, and onCreateViewHolder passes it to each
 * ChannelCircular holder. recyclerListener must therefore run before the first holder is created,
 * or the lateinit field throws. onBind fills in the title and logo and sends taps on the row or
 * its logo to onChannelClicked with the bound channel.
 */
package com.cylara.live.presentation.channel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.live.AppResources
import com.cylara.live.domain.model.ChannelModel

/**
 * Channel list item rendered as a circular logo; clicks on the item or its image
 * are forwarded to the [ChannelClickListener].
 */
class ChannelListAdapter(
    context: Context
) : GenericRecyclerViewAdapter<ChannelModel>(context) {

    interface ChannelClickListener : AdapterListener {
        fun onChannelClicked(channel: ChannelModel)
    }

    private lateinit var listener: AdapterListener

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVodContentViewHolder {
        val view = inflate(AppResources.layout.item_view_channel, parent)
        // The cast throws at holder creation if the registered listener does not implement
        // ChannelClickListener.
        return ChannelCircular(view, listener as ChannelClickListener)
    }

    abstract inner class BaseVodContentViewHolder(itemView: View) :
        BaseViewHolder<ChannelModel>(itemView) {
        val itemImage: AppCompatImageView = itemView.findViewById(AppResources.id.item_image)
        /**
         * Nullable because findViewById returns null when the inflated layout has no title view,
         * so every title update uses safe calls.
         */
        val itemTitle: AppCompatTextView? = itemView.findViewById(AppResources.id.item_content_title)
    }

    inner class ChannelCircular(
        itemView: View,
        private val listener: ChannelClickListener
    ) : BaseVodContentViewHolder(itemView) {

        override fun onBind(item: ChannelModel) {
            // An empty name hides the title view entirely rather than showing a blank line.
            if (item.name.isNotEmpty()) {
                itemTitle?.text = item.name
                itemTitle?.visibility = View.VISIBLE
            } else {
                itemTitle?.visibility = View.GONE
            }
            Glide.with(itemView.context).load(item.imageUrl).into(itemImage)

            itemImage.isClickable = false
            // Both handlers are replaced on every bind, so a recycled holder always reports the
            // channel it currently shows, whether the row or the logo is tapped.
            itemView.setOnClickListener { listener.onChannelClicked(item) }
            itemImage.setOnClickListener { listener.onChannelClicked(item) }
        }
    }
}
