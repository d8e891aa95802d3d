/*
 * ListAdapter over GenreItem that diffs lists with DiffCallBack. It inflates item_genre rows and
 * binds each one through HistoryItemViewHolder with the click callback given at construction.
 */
package com.cylara.vod.presentation.category

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.uikit.extension.inflate
import com.cylara.vod.R
import com.cylara.vod.data.entity.GenreItem

class HistoryListAdapter(
    private val onItemClick: (GenreItem) -> Unit
) : ListAdapter<GenreItem, HistoryItemViewHolder>(DiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryItemViewHolder {

        val view = parent.inflate(R.layout.item_genre)

        return HistoryItemViewHolder(view)
    }

    /**
     * With no payloads, the base class forwards to the two-argument overload. With payloads, it
     * still does a full bind, so both paths end in the same bind call.
     */
    override fun onBindViewHolder(
        holder: HistoryItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            holder.bind(item, onItemClick)
        }
    }

    override fun onBindViewHolder(holder: HistoryItemViewHolder, position: Int) {
        // getItem reads the list ListAdapter currently holds, so position must lie inside that
        // list's size.
        val item = getItem(position)
        holder.bind(item, onItemClick)
    }
}
