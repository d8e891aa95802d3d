/*
 * Tells DiffUtil how to compare GameItem lists: rows are matched by id, and a matched row is
 * rebound only when the two items are not equal.
 */
package app.gamelist

import androidx.recyclerview.widget.DiffUtil
import app.watchtime.GameItem

/**
 * GameItem DiffUtil Callback
 * @see DiffUtil
 */
internal class GameDiffCallback : DiffUtil.ItemCallback<GameItem>() {

    override fun areItemsTheSame(oldItem: GameItem, newItem: GameItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: GameItem, newItem: GameItem): Boolean {
        return oldItem == newItem
    }
}
