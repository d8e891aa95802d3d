/*
 * Diff rules for redeem items: rows match by id, and a matched row is rebound only when the old
 * and new items are not equal.
 */
package com.cylara.gamification.redeem

import redeem.model.RedeemItem

import androidx.recyclerview.widget.DiffUtil

class DiffCallBack : DiffUtil.ItemCallback<RedeemItem>() {
    override fun areItemsTheSame(oldItem: RedeemItem, newItem: RedeemItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RedeemItem, newItem: RedeemItem): Boolean =
        oldItem == newItem

}
