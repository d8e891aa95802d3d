/*
 * Lets the list diff winner items by full equality, so any changed field makes an item count as
 * removed and re-added.
 */
package com.cylara.gamification.winners

import androidx.recyclerview.widget.DiffUtil
import winner.WinnerItem

class DiffCallBack : DiffUtil.ItemCallback<WinnerItem>() {
    override fun areItemsTheSame(oldItem: WinnerItem, newItem: WinnerItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: WinnerItem, newItem: WinnerItem): Boolean {
        return oldItem == newItem
    }
}
