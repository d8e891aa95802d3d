/*
 * Binds one GenreItem to a card row. Glide loads the item's image and icon URLs, the name fills a
 * text view, and a tap on the card passes the item to the supplied callback.
 */
package com.cylara.vod.presentation.category

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cylara.vod.R
import com.cylara.vod.data.entity.GenreItem

class HistoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val genreContainer: CardView = itemView.findViewById(R.id.genreContainer)
    private val image: ImageView = itemView.findViewById(R.id.genreImageView)
    private val iconImageView: ImageView = itemView.findViewById(R.id.iconImageView)
    private val nameTextview: TextView = itemView.findViewById(R.id.nameTextview)


    fun bind(item: GenreItem, onItemClick: (GenreItem) -> Unit) {

        // Each load targets the holder's own ImageView, so on a recycled row a new load replaces
        // the earlier request for that view.
        Glide.with(itemView.context)
            .load(item.image)
            .into(image)

        Glide.with(itemView.context)
            .load(item.iconURL)
            .into(iconImageView)

        // A null name is shown as empty text.
        nameTextview.text = item.name ?: ""

        // The listener is set again on every bind and captures this item, so a recycled card
        // reports the item it currently shows.
        genreContainer.setOnClickListener {
            onItemClick.invoke(item)
        }

    }
}
