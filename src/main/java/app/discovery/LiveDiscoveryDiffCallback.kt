/*
 * Defines how ListAdapter compares discovery items.
 */
package app.discovery

import androidx.recyclerview.widget.DiffUtil

import com.cylara.live.data.model.LiveDiscoveryItem

class LiveDiscoveryDiffCallback : DiffUtil.ItemCallback<LiveDiscoveryItem>() {
    /**
     * The play and selection flags are part of identity, so a change in either counts as a removed
     * and inserted item rather than an update.
     */
    override fun areItemsTheSame(oldItem: LiveDiscoveryItem, newItem: LiveDiscoveryItem): Boolean =
            oldItem.id == newItem.id && oldItem.isPlaying == newItem.isPlaying && oldItem.isSelected == newItem.isSelected

    override fun areContentsTheSame(
        oldItem: LiveDiscoveryItem,
        newItem: LiveDiscoveryItem
    ): Boolean =
        oldItem == newItem
}
