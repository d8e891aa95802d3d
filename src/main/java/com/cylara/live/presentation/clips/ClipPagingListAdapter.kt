/*
 * Shows paged clips as cards. The paging data supplies ClipModel items, and onBindViewHolder hands
 * each loaded item to ChannelArchiveViewHolder. That holder loads the image with Glide, fills
 * three text views and forwards taps to a ClipClickListener. ClipDiffCallback lets the adapter
 * tell which rows changed between pages. Every holder created after setListener shares the
 * listener it set, so it must be set, and must implement ClipClickListener, before the first view
 * holder is created.
 */
package com.cylara.live.presentation.clips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagingDataAdapter
import app.adapter.BaseViewHolder
import app.adapter.ItemClickListener
import com.bumptech.glide.Glide
import com.cylara.live.R
import com.cylara.live.domain.model.ClipModel
import live.clips.ClipDiffCallback

class ClipPagingListAdapter : PagingDataAdapter<ClipModel, ClipPagingListAdapter.BaseChannelArchiveViewHolder>(ClipDiffCallback()) {

    private lateinit var listener: ItemClickListener

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: BaseChannelArchiveViewHolder, position: Int) {
        val item = getItem(position)
        // With placeholders on, getItem returns null for a position whose page has not loaded yet,
        // and such a row is left unbound.
        if (item != null) {
            holder.bindItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseChannelArchiveViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_clip_full, parent, false)
        return ChannelArchiveViewHolder(view, listener as ClipClickListener)
    }

    abstract inner class BaseChannelArchiveViewHolder(itemView: View) : BaseViewHolder<ClipModel>(itemView) {
        val imageView: AppCompatImageView = itemView.findViewById(R.id.iv_channel_archive)
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_channel_archive_title)
        val subtitleView: AppCompatTextView = itemView.findViewById(R.id.tv_channel_archive_subtitle)
        val nameView: AppCompatTextView = itemView.findViewById(R.id.tv_channel_archive_name)
    }

    inner class ChannelArchiveViewHolder(itemView: View, private val listener: ClipClickListener) : BaseChannelArchiveViewHolder(itemView) {
        override fun bindItem(item: ClipModel) {
            Glide.with(itemView.context).load(item.image).into(imageView)
            // An empty field hides its view with GONE, so the other text views close up instead of
            // leaving a blank line; for example, an empty program hides the subtitle.
            titleView.visibility = if (item.name.isNotEmpty()) View.VISIBLE else View.GONE
            titleView.text = item.name

            subtitleView.visibility = if (item.program.isNotEmpty()) View.VISIBLE else View.GONE
            subtitleView.text = item.program

            nameView.visibility = if (item.channelName.isNotEmpty()) View.VISIBLE else View.GONE
            nameView.text = item.channelName

            // The click handler is replaced on every bind, so a recycled row reports the clip it
            // now shows.
            itemView.setOnClickListener {
                listener.onClipClick(item)
            }
        }
    }

    interface ClipClickListener : ItemClickListener {
        fun onClipClick(clip: ClipModel)
    }
}
