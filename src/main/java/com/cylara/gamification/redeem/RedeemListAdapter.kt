/*
 * Adapter that diffs redeem items with DiffCallBack, inflates item_redeem rows and hands every
 * holder the same onRedeem callback.
 */
package com.cylara.gamification.redeem

import redeem.model.RedeemItem

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.cylara.gamification.R
import com.cylara.uikit.extension.inflate

class RedeemListAdapter(private val onRedeem: (item: RedeemItem) -> Unit) :
    ListAdapter<RedeemItem, RedeemItemViewHolder>(DiffCallBack()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedeemItemViewHolder {
        return RedeemItemViewHolder(
            parent.inflate(R.layout.item_redeem),
            onRedeem
        )
    }

    override fun onBindViewHolder(holder: RedeemItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: RedeemItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads go to super, which calls the two-argument overload. Non-empty payloads
        // also trigger a full bind, so their contents are never used.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            holder.bind(item)
        }
    }
}
