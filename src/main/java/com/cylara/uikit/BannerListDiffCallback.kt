package com.cylara.uikit

import androidx.recyclerview.widget.DiffUtil
import model.BannerItem

internal class BannerListDiffCallback :
    DiffUtil.ItemCallback<BannerItem>() {
    /**
     * Identity is the id, and content uses equals, so any changed field triggers a rebind.
     */
    override fun areItemsTheSame(oldItem: BannerItem, newItem: BannerItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: BannerItem, newItem: BannerItem) = oldItem == newItem
}
