/*
 * Holds the views of one game row and fills them from a GameListItem; GameListAdapter creates it
 * with the click callback and calls bind for every item it shows.
 */
package com.cylara.gamification.gamelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.cylara.gamification.R
import gamemodel.GameListItem

class GameItemViewHolder internal constructor(
    itemView: View,
    private val onSelectItem: ((GameListItem) -> Unit),
) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.txtTitle)
    private val body: TextView = itemView.findViewById(R.id.txtBody)
    private val image: ImageView = itemView.findViewById(R.id.image)
    private val root: MaterialCardView = itemView.findViewById(R.id.root)
    fun bind(item: GameListItem) {
        // When imageRes is null the image view is cleared, so a recycled holder does not keep its
        // last drawable.
        image.setImageDrawable(item.imageRes?.let {
            ContextCompat.getDrawable(itemView.context, it)
        })
        // The listener is replaced on each bind, so a recycled holder reports the item it
        // currently shows, not one bound earlier.
        root.setOnClickListener {
            onSelectItem.invoke(item)
        }
        title.text = item.title
        body.text = item.body
    }

}
