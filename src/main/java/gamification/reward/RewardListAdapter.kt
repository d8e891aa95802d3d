/*
 * Binds reward items to rows inflated from the reward layout, and diffs each new list through
 * RewardDiffCallback; a row's clicks pass the item id back to the owner's callback.
 */
package gamification.reward

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.gamification.R
import ui.extension.inflateView
import app.reward.RewardItem

class RewardListAdapter(private val onSelectItem: (id: Int) -> Unit) :
    ListAdapter<RewardItem, RewardViewHolder>(RewardDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val itemView = parent.inflateView(R.layout.item_reward)
        return RewardViewHolder(itemView, onSelectItem)
    }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }


    override fun onBindViewHolder(holder: RewardViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads, the base call falls through to the two-argument bind; with payloads
        // the row is still fully rebound rather than patched, so both paths end in bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            holder.bind(item)
        }
    }
}
