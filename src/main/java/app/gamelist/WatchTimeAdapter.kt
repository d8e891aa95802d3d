/*
 * Shows WatchTime entries in a RecyclerView, diffing them with GameItemDiffCallback and handing
 * each item to a WatchTimeItemViewHolder built from the item_watch_time layout.
 */
package app.gamelist

import androidx.recyclerview.widget.ListAdapter
import android.view.ViewGroup
import app.watchtime.WatchTime
import com.cylara.gamification.R
import ui.extension.inflateView

internal class WatchTimeAdapter : ListAdapter<WatchTime, WatchTimeItemViewHolder>(GameItemDiffCallback()) {

    override fun onBindViewHolder(holder: WatchTimeItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Empty payloads go to super, which falls back to the two-argument bind. Non-empty payloads
     * also rebind the whole item, so partial updates are never applied piece by piece.
     */
    override fun onBindViewHolder(holder: WatchTimeItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WatchTimeItemViewHolder(parent.inflateView(R.layout.item_watch_time))
}
