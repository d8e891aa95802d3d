/*
 * Matches history entries across list updates by id, and marks a matched row for rebinding
 * whenever equals reports any difference.
 */
package history

import androidx.recyclerview.widget.DiffUtil
import app.history.HistoryItem

class HistoryDiffCallback : DiffUtil.ItemCallback<HistoryItem>() {

    override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
        return oldItem == newItem
    }
}
