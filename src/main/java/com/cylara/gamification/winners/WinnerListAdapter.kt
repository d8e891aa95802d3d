/*
 * Feeds winner rows to a RecyclerView, inflating item_winner for each new holder and letting the
 * ListAdapter diff submitted lists with DiffCallBack.
 */
package com.cylara.gamification.winners

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.gamification.R
import com.cylara.uikit.extension.inflate
import winner.WinnerItem

class WinnerListAdapter : ListAdapter<WinnerItem, WinnerItemViewHolder>(DiffCallBack()) {

    override fun onBindViewHolder(holder: WinnerItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinnerItemViewHolder {
        return WinnerItemViewHolder(parent.inflate(R.layout.item_winner))
    }

    override fun onBindViewHolder(
        holder: WinnerItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, super routes to the two-argument overload. With payloads, the row is
        // rebound in full, so both paths show the whole item.
        if (payloads.isEmpty())
            super.onBindViewHolder(holder, position, payloads)
        else
            holder.bind(getItem(position))
    }
}
