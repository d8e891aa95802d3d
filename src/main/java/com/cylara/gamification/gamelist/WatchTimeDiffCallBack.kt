/*
 * DiffUtil callback for WatchTimeItem: items with the same id are the same row, and equals decides
 * whether that row must be rebound.
 */
package com.cylara.gamification.gamelist

import androidx.recyclerview.widget.DiffUtil
import gamemodel.WatchTimeItem

class WatchTimeDiffCallBack : DiffUtil.ItemCallback<WatchTimeItem>() {
    override fun areItemsTheSame(oldItem: WatchTimeItem, newItem: WatchTimeItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: WatchTimeItem, newItem: WatchTimeItem): Boolean {
        return oldItem == newItem
    }
}
