/*
 * Fills one episode row from a Content item (name, readable duration and date without time) and
 * sends card taps to the supplied callback.
 */
package com.cylara.vod.presentation.episodList

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.cylara.vod.R
import com.cylara.vod.domain.model.Content

class EpisodeItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val nameTextview = itemView.findViewById<TextView>(R.id.nameTextview)
    private val ttxDuration = itemView.findViewById<TextView>(R.id.ttxDuration)
    private val txtDate = itemView.findViewById<TextView>(R.id.txtDate)
    private val episodeContainer = itemView.findViewById<CardView>(R.id.episodeContainer)

    fun bind(item: Content, onItemClick: (Content) -> Unit) {
        nameTextview.text = item.episodeName()
        ttxDuration.text = item.humanReadableDuration()
        txtDate.text = item.humanReadableDateWithoutTime()
        // The listener captures this item, so rebinding a recycled holder replaces the previous
        // episode's handler.
        episodeContainer.setOnClickListener { onItemClick(item) }
    }
}
