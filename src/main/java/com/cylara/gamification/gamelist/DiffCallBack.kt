/*
 * DiffUtil callback for GameListItem: rows match by id, and a matched row is rebound only when
 * equals reports a change.
 */
package com.cylara.gamification.gamelist

import androidx.recyclerview.widget.DiffUtil
import gamemodel.GameListItem

class DiffCallBack : DiffUtil.ItemCallback<GameListItem>() {
    override fun areItemsTheSame(oldItem: GameListItem, newItem: GameListItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: GameListItem, newItem: GameListItem): Boolean {
        return oldItem == newItem
    }
}
