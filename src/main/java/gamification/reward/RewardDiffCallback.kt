/*
 * Decides which rewards are the same list entry by id, and whether a matched entry's displayed
 * data changed by full equality.
 */
package gamification.reward

import androidx.recyclerview.widget.DiffUtil
import app.reward.RewardItem

class RewardDiffCallback : DiffUtil.ItemCallback<RewardItem>() {
    override fun areItemsTheSame(oldItem: RewardItem, newItem: RewardItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RewardItem, newItem: RewardItem): Boolean {
        // Equality here is the item's own equals, so any field difference triggers a rebind.
        return oldItem == newItem
    }

}
