/*
 * Lists Content items with ListAdapter, diffing them through DiffCallBack. Rows are built from
 * item_episode and bound through EpisodeItemViewHolder with the click callback given at
 * construction.
 */
package com.cylara.vod.presentation.episodList

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.uikit.extension.inflate
import com.cylara.vod.R
import com.cylara.vod.domain.model.Content

class HistoryListAdapter(private val onItemClick: (Content) -> Unit) :
    ListAdapter<Content, EpisodeItemViewHolder>(DiffCallBack()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EpisodeItemViewHolder {
        return EpisodeItemViewHolder(
            parent.inflate(R.layout.item_episode)
        )
    }

    override fun onBindViewHolder(
        holder: EpisodeItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the call goes to the base implementation, which binds through the
        // two-argument overload. With payloads the row is still fully rebound rather than
        // partially updated.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else {
            holder.bind(getItem(position), this.onItemClick)
        }
    }

    override fun onBindViewHolder(holder: EpisodeItemViewHolder, position: Int) {
        holder.bind(getItem(position), this.onItemClick)
    }

}
