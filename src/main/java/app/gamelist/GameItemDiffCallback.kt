/*
 * Tells DiffUtil that two WatchTime rows are the same entry when their ids match, and that the row
 * needs rebinding when equals finds any difference.
 */
package app.gamelist

import androidx.recyclerview.widget.DiffUtil
import app.watchtime.WatchTime

internal class GameItemDiffCallback : DiffUtil.ItemCallback<WatchTime>() {

    override fun areItemsTheSame(oldItem: WatchTime, newItem: WatchTime): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: WatchTime, newItem: WatchTime): Boolean {
        return oldItem == newItem
    }

}
