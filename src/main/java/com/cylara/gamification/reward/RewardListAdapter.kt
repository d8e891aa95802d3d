/*
 * Shows rewards in a RecyclerView, diffing submitted lists with DiffCallBack. Each row is inflated
 * from item_reward and gets a holder carrying the selection callback. Every bind path ends in
 * holder.bind.
 */
package com.cylara.gamification.reward

import model.RewardItem
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.gamification.R
import com.cylara.uikit.extension.inflate

class RewardListAdapter(private val onSelectItem: (rewardId: Int) -> Unit) :
        ListAdapter<RewardItem, RewardItemItemViewHolder>(DiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardItemItemViewHolder {
        val view = parent.inflate(R.layout.item_reward)

        return RewardItemItemViewHolder(view, onSelectItem)
    }

    override fun onBindViewHolder(
        holder: RewardItemItemViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // The base method forwards to the two-argument overload; rows with payloads are also fully
        // rebound, since bind has no partial update.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: RewardItemItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
