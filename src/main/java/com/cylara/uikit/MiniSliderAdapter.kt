package com.cylara.uikit

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.uikit.extension.inflate
import slider.SliderContent
import slider.SliderContentDiffCallback

/**
 * This has the same shape as BannerSliderAdapter, but it inflates item_mini_slider and its rows
 * rebind as SliderContentDiffCallback decides.
 */
class MiniSliderAdapter(val onBannerClicked: (SliderContent) -> Unit) :
    ListAdapter<SliderContent, MiniSliderViewHolder>(SliderContentDiffCallback()) {


    override fun onBindViewHolder(holder: MiniSliderViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniSliderViewHolder =
        MiniSliderViewHolder(
            parent.inflate(R.layout.item_mini_slider),
            onBannerClicked
        )

}
