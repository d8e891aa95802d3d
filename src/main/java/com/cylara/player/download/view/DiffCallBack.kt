/*
 * Tells ListAdapter how to diff downloaded videos: contentId says whether two entries are the same
 * item, and only download percent and content state count as a content change.
 */
package com.cylara.player.download.view

import androidx.recyclerview.widget.DiffUtil
import com.cylara.player.download.models.DownloadedVideo

class DiffCallBack : DiffUtil.ItemCallback<DownloadedVideo>() {
    override fun areItemsTheSame(
        oldItem: DownloadedVideo,
        newItem: DownloadedVideo
    ): Boolean {
        return oldItem.contentId== newItem.contentId

    }

    override fun areContentsTheSame(
        oldItem: DownloadedVideo,
        newItem: DownloadedVideo
    ): Boolean {
        return oldItem.downloadedPercent== newItem.downloadedPercent
                && oldItem.contentState== newItem.contentState
    }

    override fun getChangePayload(oldItem: DownloadedVideo, newItem: DownloadedVideo): Any? {
        // The inherited default gives no payload, so a changed row is bound again in full.
        return super.getChangePayload(oldItem, newItem)
    }
}
