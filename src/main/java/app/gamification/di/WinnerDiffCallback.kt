/*
 * Compares Winner items for list diffing; both checks use equality, so an item with any changed
 * field counts as removed and re-added.
 */
package app.gamification.di

import androidx.recyclerview.widget.DiffUtil
import winners.Winner

class WinnerDiffCallback : DiffUtil.ItemCallback<Winner>() {
    override fun areItemsTheSame(oldItem: Winner, newItem: Winner): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Winner, newItem: Winner): Boolean {
        return oldItem == newItem
    }
}
