/*
 * Feeds discovery items to a RecyclerView. ListAdapter diffs each submitted list with
 * LiveDiscoveryDiffCallback, new rows inflate item_live_discovery, and every bind passes the
 * shared selection callback.
 */
package app.discovery

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.cylara.live.data.model.LiveDiscoveryItem
import com.cylara.liveDiscovery.R

import com.cylara.uikit.extension.inflate

class LiveDiscoveryAdapter(
    private val onItemSelect: (item: LiveDiscoveryItem) -> Unit,
) :
    ListAdapter<LiveDiscoveryItem, LiveDiscoveryItemViewHolder>(
        LiveDiscoveryDiffCallback()
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): LiveDiscoveryItemViewHolder =
        LiveDiscoveryItemViewHolder(
            parent.inflate(R.layout.item_live_discovery)
        )

    override fun onBindViewHolder(holder: LiveDiscoveryItemViewHolder, position: Int) =
        holder.bind(getItem(position), onItemSelect)

    /**
     * Both branches do a full bind. With no payloads, super routes to the two-argument overload.
     * With payloads, their contents are ignored and the row is rebound from its current item.
     */
    override fun onBindViewHolder(
        holder: LiveDiscoveryItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bind(getItem(position), onItemSelect)
        }
    }
}
