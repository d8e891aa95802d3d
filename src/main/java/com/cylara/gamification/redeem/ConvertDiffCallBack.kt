/*
 * Diff rules for string-and-result pairs: any two pairs count as the same item, so only whole-pair
 * equality decides whether a row is rebound.
 */
package com.cylara.gamification.redeem

import model.RedeemResult

import androidx.recyclerview.widget.DiffUtil

class ConvertDiffCallBack : DiffUtil.ItemCallback<Pair<String, RedeemResult>>() {
    override fun areItemsTheSame(
        oldItem: Pair<String, RedeemResult>,
        newItem: Pair<String, RedeemResult>
    ): Boolean = true

    override fun areContentsTheSame(
        oldItem: Pair<String, RedeemResult>,
        newItem: Pair<String, RedeemResult>
    ): Boolean = oldItem == newItem

}
