/*
 * Turns a list of Banner items into inflated slider item views. The diff callback lets list
 * updates rebind only the items that changed.
 */
package com.cylara.live.presentation.discoveryHome

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.live.data.model.Banner
import com.cylara.liveDiscovery.R
import com.cylara.uikit.extension.inflate

class BannerPagerAdapter(private val onBannerClicked: (Banner?) -> Unit) :
    ListAdapter<Banner, BannerViewHolder>(BannerListDiffCallback()) {

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // getItem reads from the list last passed to submitList, so the position always matches
        // the current list.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = parent.inflate(R.layout.item_slider_home_discovery)
        // Every holder gets the same click callback that was given to the adapter.
        return BannerViewHolder(view, onBannerClicked)
    }

}
