/*
 * Tells DiffUtil that two headers are the same item, with the same contents, only when allSpace
 * and usedSpace are both equal.
 */
package com.cylara.player.download.view

import androidx.recyclerview.widget.DiffUtil

class HeaderDiffCallBack : DiffUtil.ItemCallback<HeaderDownload>() {
    override fun areItemsTheSame(oldItem: HeaderDownload, newItem: HeaderDownload): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: HeaderDownload, newItem: HeaderDownload): Boolean {
        return oldItem == newItem
    }
}
