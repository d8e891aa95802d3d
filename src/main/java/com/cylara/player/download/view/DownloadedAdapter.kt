/*
 * Adapts DownloadedVideo items to row views. DiffCallBack decides which rows changed, and the one
 * DownloadAction given at construction is handed to every holder.
 */
package com.cylara.player.download.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.player.R
import com.cylara.player.download.models.DownloadedVideo
import com.cylara.uikit.extension.inflate

class DownloadedAdapter constructor(
    private val onSelectItem: DownloadAction
) : ListAdapter<DownloadedVideo, DownloadedItemViewHolder>(
    DiffCallBack()
) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadedItemViewHolder {
        return DownloadedItemViewHolder(
            parent.inflate(
                R.layout.item_downloaded, false
            ),
            onSelectItem,
        )
    }

    override fun onBindViewHolder(
        holder: DownloadedItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Both branches end in a full holder.bind of the current item. With no payloads the
        // inherited method forwards to the two-argument overload below; otherwise bind is called
        // directly and the payload contents are not read.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bind(getItem(position))
        }
    }

    override fun onBindViewHolder(holder: DownloadedItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
