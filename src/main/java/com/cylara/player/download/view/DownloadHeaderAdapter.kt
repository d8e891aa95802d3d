/*
 * Adapts download header items to header row views, with HeaderDiffCallBack deciding what changed.
 * One selection callback, given at construction, is handed to every holder this adapter creates.
 */
package com.cylara.player.download.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.player.R
import com.cylara.uikit.extension.inflate

class DownloadHeaderAdapter constructor(
    private val onSelectItem: () -> Unit
) : ListAdapter<HeaderDownload, DownloadedHeaderItemViewHolder>(HeaderDiffCallBack()) {

    override fun onBindViewHolder(holder: DownloadedHeaderItemViewHolder, position: Int) {
        // The holder gets the whole item and redraws the row from it on each bind.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DownloadedHeaderItemViewHolder {
        return DownloadedHeaderItemViewHolder(
            parent.inflate(
                R.layout.item_header_downloaded, false
            ),
            onSelectItem,
        )
    }
}
