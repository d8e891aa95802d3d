/*
 * Renders VodEpisodeModel items as episode rows showing a title, a duration in minutes and a
 * download button whose icon and label follow the episode's download state. The listener stored by
 * bindDetails is cast to EpisodeClickListener for each holder, so bindDetails must run first and
 * must receive that subtype. Tapping the card selects the episode. Tapping the button requests a
 * download in every state, including complete or in progress.
 */
package app.vod.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.google.android.material.button.MaterialButton
import com.cylara.player.download.ContentStateDownload
import com.cylara.vod.R
import com.cylara.vod.domain.model.VodEpisodeModel

class VodEpisodeAdapter(context: Context) : GenericRecyclerViewAdapter<VodEpisodeModel>(context) {

    /**
     * If this is not set before the first row is created, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        return RecordViewHolder(
            inflate(R.layout.item_view_vod_episode, parent),
            listener as EpisodeClickListener
        )
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    interface EpisodeClickListener : ItemClickListener {
        fun onEpisodeSelected(episode: VodEpisodeModel)
        fun onDownloadRequested(episode: VodEpisodeModel)
    }

    class RecordViewHolder(itemView: View, val onItemClick: EpisodeClickListener) :
        BaseViewHolder<VodEpisodeModel>(itemView) {
        private var titleView = itemView.findViewById<AppCompatTextView>(R.id.title_episode)
        private var lengthView = itemView.findViewById<AppCompatTextView>(R.id.length_episode)
        private var containerView = itemView.findViewById<CardView>(R.id.episodeContainer)
        private var downloadButton = itemView.findViewById<MaterialButton>(R.id.btnDownload)
        /**
         * Each bind replaces the card's click listener, so a tap reports the episode currently
         * bound.
         */
        override fun bind(item: VodEpisodeModel) {
            bindDownloadButton(item)
            titleView.text = item.name
            // Minutes come from duration divided by 60, with the unit label appended directly; for
            // example, 1500 displays as 25 followed by the label.
            lengthView.text = "${item.duration / 60}دقیقه"
            containerView.setOnClickListener {
                onItemClick.onEpisodeSelected(item)
            }
        }

        fun bindDownloadButton(item: VodEpisodeModel) {
            downloadButton.setOnClickListener {
                onItemClick.onDownloadRequested(item)
            }

            // Visibility is the only thing isDownloadable controls. A hidden button still gets its
            // listener, icon and text.
            downloadButton.isVisible = item.isDownloadable

            // An episode with no download state shows the start icon and download label, then
            // returns early before the when.
            if (item.contentStateDownload == null) {
                downloadButton.setIconResource(R.drawable.ic_start_download)
                downloadButton.text = itemView.context.getString(R.string.download)
                return
            }

            when (item.contentStateDownload) {
                is ContentStateDownload.Downloading -> {
                    // The percentage is truncated, not rounded; for example, 42.7 shows as "42% "
                    // followed by the downloading label.
                    downloadButton.text =
                        "${(item.contentStateDownload as ContentStateDownload.Downloading).percent.toInt()}% ${
                            itemView.context.getString(R.string.downloading)
                        }"
                    downloadButton.setIconResource(R.drawable.ic_pause)
                }
                is ContentStateDownload.Complete -> {
                    downloadButton.setIconResource(R.drawable.ic_downloaded_episode)
                    downloadButton.text = itemView.context.getString(R.string.dwonloaded)
                }
                null -> {
                    downloadButton.setIconResource(R.drawable.ic_start_download)
                    downloadButton.text = itemView.context.getString(R.string.download)

                }
                else -> {
                    downloadButton.setIconResource(R.drawable.ic_baseline_refresh_24)
                    downloadButton.text = itemView.context.getString(R.string.retry)
                }
            }
        }
    }
}
