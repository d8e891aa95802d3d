/*
 * Tells list diffing that two rewards are one row when their ids match.
 */
package com.cylara.gamification.reward

import android.annotation.SuppressLint
import model.RewardItem
import androidx.recyclerview.widget.DiffUtil

class DiffCallBack : DiffUtil.ItemCallback<RewardItem>() {

    override fun areItemsTheSame(
        oldItem: RewardItem, newItem: RewardItem
    ): Boolean = oldItem.id == newItem.id

    /**
     * Contents count as unchanged only when RewardItem's equals holds; otherwise DiffUtil rebinds
     * the row.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: RewardItem, newItem: RewardItem
    ): Boolean = oldItem == newItem
}
