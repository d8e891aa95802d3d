/*
 * Binds episode rows for a detail screen on top of GenericRecyclerViewAdapter. The listener passed
 * to recyclerListener is stored and cast to EpisodeActionListener for each new RecordViewHolder.
 * That holder shows the episode name and length and sends card taps and download-button taps back
 * through the listener. The download button appears only for downloadable episodes, and its label
 * and icon follow the episode's ContentStateDownload.
 */
package com.cylara.vod.presentation.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.player.download.ContentStateDownload
import com.cylara.vod.R
import com.cylara.vod.domain.model.VodEpisodeModel

class VodEpisodeAdapter(context: Context) :
    GenericRecyclerViewAdapter(context) {
    /**
     * Must be set through recyclerListener before any view holder is created, or
     * onCreateViewHolder fails on the uninitialized lateinit.
     */
    private lateinit var listener: AdapterListener

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val view = inflate(R.layout.item_view_vod_episode, parent)
        // The cast throws ClassCastException unless the registered listener implements
        // EpisodeActionListener.
        return RecordViewHolder(view, listener as EpisodeActionListener)
    }

    /**
     * Callbacks a host implements to receive row taps, each given the bound episode.
     */
    interface EpisodeActionListener : AdapterListener {
        fun onEpisodeClick(episode: VodEpisodeModel)
        fun onDownloadClick(episode: VodEpisodeModel)
    }

    inner class RecordViewHolder(itemView: View, private val onItemClick: EpisodeActionListener) :
        BaseViewHolder<VodEpisodeModel>(itemView) {

        private var btnDownload: MaterialButton = itemView.findViewById(R.id.btnDownload)
        private var title: AppCompatTextView = itemView.findViewById(R.id.title_episode)
        private var length: AppCompatTextView = itemView.findViewById(R.id.length_episode)
        private var episodeContainer: CardView = itemView.findViewById(R.id.episodeContainer)

        private fun updateDownloadState(item: VodEpisodeModel) {

            // The click listener is replaced on every bind, so a recycled holder reports the
            // episode it currently shows, not an earlier one.
            btnDownload.setOnClickListener { onItemClick.onDownloadClick(item) }
            if (item.isDownloadable)
                btnDownload.visibility = View.VISIBLE
            else
                btnDownload.visibility = View.GONE

            // Downloading shows progress with a pause icon, Complete shows the finished state, a
            // null state offers a fresh download, and any other state offers a retry.
            when (item.contentStateDownload) {
                is ContentStateDownload.Downloading -> {
                    // Percent is truncated by toInt, so 42.9 shows as "42% " followed by the
                    // downloading string.
                    btnDownload.text = "${(item.contentStateDownload as ContentStateDownload.Downloading).percent.toInt()}% ${
                        itemView.context.getString(
                            R.string.downloading
                        )
                    }"
                    btnDownload.setIconResource(R.drawable.ic_pause)
                }
                is ContentStateDownload.Complete -> {
                    btnDownload.setIconResource(R.drawable.ic_downloaded_episode)
                    btnDownload.text = itemView.context.getString(R.string.dwonloaded)
                }
                null -> {
                    btnDownload.setIconResource(R.drawable.ic_start_download)
                    btnDownload.text = itemView.context.getString(R.string.download)
                }
                else -> {
                    btnDownload.setIconResource(R.drawable.ic_baseline_refresh_24)
                    btnDownload.text = itemView.context.getString(R.string.retry)
                }
            }
        }

        override fun onBind(item: VodEpisodeModel) {
            updateDownloadState(item)
            title.text = item.name
            // The value of duration/60 is printed directly before a fixed label, with no space
            // between them.
            length.text = "${item.duration/60}دقیقه"
            episodeContainer.setOnClickListener { onItemClick.onEpisodeClick(item) }
        }
    }
}
