/*
 * Shows WatchTimeItems in a RecyclerView, diffing submitted lists with WatchTimeDiffCallBack and
 * inflating item_watch_time for each new holder; its rows get no click handling.
 */
package com.cylara.gamification.gamelist

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.gamification.R
import com.cylara.uikit.extension.inflate
import gamemodel.WatchTimeItem

class WatchTimeListAdapter : ListAdapter<WatchTimeItem, WatchTimeItemViewHolder>(WatchTimeDiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchTimeItemViewHolder {
        return WatchTimeItemViewHolder(
            parent.inflate(R.layout.item_watch_time)
        )
    }

    override fun onBindViewHolder(
        holder: WatchTimeItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads go through the base class to the two-argument overload; non-empty
        // payloads also trigger a full bind, so a partial update redraws every field.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            getItem(position).apply {
                holder.bind(this)
            }
        }
    }

    override fun onBindViewHolder(holder: WatchTimeItemViewHolder, position: Int) {
        getItem(position).apply {
            holder.bind(this)
        }
    }
}
