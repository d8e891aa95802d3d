package viewmodel

import com.cylara.live.data.model.LiveDiscoveryItem

/** A screen hosting the discovery day lists: told which item was picked. */
interface DiscoveryItemListener {
    fun onItemClick(item: LiveDiscoveryItem)
}
