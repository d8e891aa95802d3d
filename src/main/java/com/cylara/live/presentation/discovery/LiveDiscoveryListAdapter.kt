/*
 * Feeds LiveDiscoveryItem lists to LiveDiscoveryItemViewHolder rows, with DiffCallBack deciding
 * changes, and passes one shared selection callback to every row.
 */
package com.cylara.live.presentation.discovery

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.live.data.model.LiveDiscoveryItem
import com.cylara.liveDiscovery.R
import com.cylara.uikit.extension.inflate

class LiveDiscoveryListAdapter(
    private val onItemSelect: (LiveDiscoveryItem) -> Unit,
) : ListAdapter<LiveDiscoveryItem, LiveDiscoveryItemViewHolder>(DiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveDiscoveryItemViewHolder {
        return LiveDiscoveryItemViewHolder(parent.inflate(R.layout.item_live_discovery))
    }

    override fun onBindViewHolder(
        holder: LiveDiscoveryItemViewHolder, position: Int, payloads: MutableList<Any>,
    ) {
        // With no payloads, the base method forwards to the two-argument overload below; with
        // payloads, the row is still fully rebound, so both paths end in the same bind call.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else holder.bind(getItem(position), onItemSelect)
    }

    override fun onBindViewHolder(holder: LiveDiscoveryItemViewHolder, position: Int) {
        holder.bind(getItem(position), onItemSelect)
    }

}
