/*
 * Shows a list of slider banners, each in a holder inflated from item_slider; submitted lists are
 * diffed through BannerListDiffCallback, and every holder gets the same click callback.
 */
package com.cylara.uikit

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.uikit.extension.inflate
import slider.SliderContent

class BannerPagerAdapter(
    private val onBannerClicked: (SliderContent) -> Unit
) : ListAdapter<SliderContent, BannerViewHolder>(
    BannerListDiffCallback()
) {

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder = BannerViewHolder(
        parent.inflate(R.layout.item_slider), onBannerClicked
    )
}
