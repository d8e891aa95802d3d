/*
 * Shows one LiveDiscoveryItem as a card row with its title, start time, a banner image loaded
 * through Glide, a stroke when selected, a live badge and a tinted time strip. The view lookups
 * run once per holder, and bind is then called each time the adapter reuses the row for an item.
 */
package com.cylara.live.presentation.discovery

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.cylara.live.data.model.LiveDiscoveryItem
import com.cylara.liveDiscovery.R

class LiveDiscoveryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val txtTitle: TextView = itemView.findViewById(R.id.txtName)
    private val txtTime: TextView = itemView.findViewById(R.id.txtTime)

    private val image: ImageView = itemView.findViewById(R.id.imgBanner)
    private val root: MaterialCardView = itemView.findViewById(R.id.root)

    private val llLive: LinearLayout = itemView.findViewById(R.id.llLive)
    private val llTime: LinearLayout = itemView.findViewById(R.id.llTime)

    fun bind(
        item: LiveDiscoveryItem, onItemSelect: (LiveDiscoveryItem) -> Unit
    ) {
        txtTitle.text = item.title
        txtTime.text = item.humanReadableStartTime

        Glide.with(itemView.context).load(item.imageUrl).into(image)

        // Both branches assign a width so a recycled card does not keep the highlight of the item
        // it showed before; MaterialCardView takes the stroke width in pixels.
        if (item.isSelected) root.strokeWidth = 2
        else root.strokeWidth = 0

        // The listener is replaced on every bind so the click reports the item shown now, not the
        // one first bound to this holder.
        root.setOnClickListener {
            onItemSelect(item)
        }

        // The badge follows isPlaying, while the strip colour below follows the separate
        // livePlayingState flag.
        llLive.isVisible = item.isPlaying

        if (item.livePlayingState) {
            llTime.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.red,
                )
            )
        } else {
            llTime.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.colorOnSurface1Transparent,
                )
            )
        }
    }
}
