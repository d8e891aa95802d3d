/*
 * Binds one download row. It toggles the in-progress and play views by the downloaded percent,
 * picks the state label and icon from the content state, and routes taps to the DownloadAction as
 * open, delete, pause or resume calls. The percent caption is animated from whatever number it
 * already shows to the new one, so on a reused holder the caption text carries the start value
 * from the previous bind.
 */
package com.cylara.player.download.view

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.cylara.player.R
import com.cylara.player.download.ContentStateDownload
import com.cylara.player.download.models.DownloadedVideo

class DownloadedItemViewHolder(
    itemView: View,
    private val onSelectItem: DownloadAction
) : RecyclerView.ViewHolder(itemView) {

    private val rlMain: MaterialCardView = itemView.findViewById(R.id.rlMain)
    private val title: TextView = itemView.findViewById(R.id.title)
    private val txtState: TextView = itemView.findViewById(R.id.txtState)
    private val caption: TextView = itemView.findViewById(R.id.caption)
    private val sizeCaption: TextView = itemView.findViewById(R.id.sizeCaption)
    private val imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)
    private val imgPlay: ImageView = itemView.findViewById(R.id.imgPlay)
    private val imgBackground: ImageView = itemView.findViewById(R.id.imgBackground)
    private val imgState: ImageView = itemView.findViewById(R.id.imgState)
    private val downloadingGroup: Group = itemView.findViewById(R.id.downloadingGroup)

    /**
     * Counts the caption up or down over 300 ms. The caption must hold an integer string or be
     * empty, since its text is parsed with toInt.
     */
    private fun startAnimationForPercent(
        percent: Int
    ) {
        val shownPercent = caption.text.toString()
        val valueFrom = if (shownPercent.isEmpty()) 0 else shownPercent.toInt()
        // When the caption is empty or 0 and the target is 100, the text is set at once with no
        // count-up.
        if (valueFrom == 0 && percent == 100) {
            caption.text = "$percent"
            return
        }
        val valueAnimatorView: ValueAnimator = ValueAnimator.ofInt(
            valueFrom,
            percent
        )
        valueAnimatorView.setDuration(300)
        valueAnimatorView.addUpdateListener { valueAnimator -> // Update TextView text with the current animated value
            caption.text = valueAnimator.animatedValue.toString()
        }
        valueAnimatorView.start()
    }

    fun bind(item: DownloadedVideo) {
        // Below 100 the progress group shows, and exactly 100 swaps it for the play icon, so the
        // two are never visible together.
        downloadingGroup.visibility =
            if (item.downloadedPercent < 100) View.VISIBLE
            else View.GONE

        imgPlay.visibility =
            if (item.downloadedPercent == 100) View.VISIBLE
            else View.GONE

        // Taps without a content id do nothing; the same guard holds for delete, pause and resume
        // below.
        rlMain.setOnClickListener {
            item.contentId?.let(onSelectItem::onclick)
        }

        if (item.isDownloaded) {
            rlMain.setRippleColorResource(R.color.colorSurface4)
        } else {
            rlMain.setRippleColorResource(R.color.colorPrimary)
        }

        imgDelete.setOnClickListener {
            item.contentId ?: return@setOnClickListener
            onSelectItem.onDelete(item)
        }

        // A null state gets the same label and icon as Downloading, while any other state not
        // listed shows the retry icon and text.
        when (item.contentState) {
            is ContentStateDownload.Downloading -> {
                txtState.text = itemView.context.getString(R.string.downloading)
                imgState.setImageResource(R.drawable.ic_pause)
            }

            is ContentStateDownload.Complete -> {
                imgState.setImageResource(R.drawable.ic_downloaded_episode)
                txtState.text = itemView.context.getString(R.string.dwonloaded)
            }

            null -> {
                txtState.text = itemView.context.getString(R.string.downloading)
                imgState.setImageResource(R.drawable.ic_pause)
            }

            else -> {
                imgState.setImageResource(R.drawable.ic_refresh)
                txtState.text = itemView.context.getString(R.string.retry)
            }
        }

        imgBackground.setOnClickListener {
            // Only the Downloading state pauses; every other state, null included, asks to resume.
            if (item.contentState is ContentStateDownload.Downloading) {
                item.contentId?.let { onSelectItem.onPause(it) }
            } else {
                item.contentId?.let { onSelectItem.onResume(it) }
            }
        }

        title.text = item.title
        startAnimationForPercent(item.downloadedPercent)

        // A finished item shows only the total; otherwise the row reads
        // downloadedSize/formatBinarySize with no spaces.
        if (item.downloadedPercent == 100) {
            sizeCaption.text = item.formatBinarySize
        } else {
            sizeCaption.text = "${item.downloadedSize}/${item.formatBinarySize}"
        }
    }
}
