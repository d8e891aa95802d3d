/*
 * Shows a list of SliderContent items as banner rows. ListAdapter works out list changes with
 * SliderContentDiffCallback, and every holder it creates gets the same click callback.
 */
package com.cylara.uikit

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.uikit.extension.inflate
import slider.SliderContent
import slider.SliderContentDiffCallback

class BannerSliderAdapter(val onBannerClicked: (SliderContent) -> Unit) :
    ListAdapter<SliderContent, BannerViewHolder>(SliderContentDiffCallback()) {


    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Each new row is inflated from item_slider, and the holder takes the adapter's callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
        BannerViewHolder(
            parent.inflate(R.layout.item_slider),
            onBannerClicked
        )

}
