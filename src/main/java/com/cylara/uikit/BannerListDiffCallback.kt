/*
 * Tells DiffUtil that banners with the same id are one item, redrawn only when old and new are
 * unequal.
 */
package com.cylara.uikit

import androidx.recyclerview.widget.DiffUtil
import slider.SliderContent

internal class BannerListDiffCallback :
    DiffUtil.ItemCallback<SliderContent>() {
    override fun areItemsTheSame(oldItem: SliderContent, newItem: SliderContent) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: SliderContent, newItem: SliderContent) = oldItem == newItem
}
