/*
 * Holds one genre row, looking up its views once when created and filling them on every bind.
 * Images load through Glide into the two image views, the name falls back to empty text, and a
 * click on the card passes the bound item to the adapter's callback.
 */
package app.vod.genre

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cylara.vod.R
import com.cylara.vod.data.entity.GenreItem

class GenreViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val genreImageView = itemView.findViewById<ImageView>(R.id.genreImageView)
    private val iconImageView = itemView.findViewById<ImageView>(R.id.iconImageView)
    private val nameTextView = itemView.findViewById<TextView>(R.id.nameTextview)
    private val genreContainer = itemView.findViewById<CardView>(R.id.genreContainer)

    fun bind(item: GenreItem, onItemClick: (GenreItem) -> Unit) {
        // glide to load image
        Glide.with(itemView.context)
            .load(item.image)
            .into(genreImageView)
        // Glide ties each load to its target view, so a recycled row replaces the previous row's
        // image request.
        Glide.with(itemView.context)
            .load(item.iconURL)
            .into(iconImageView)
        nameTextView.text = item.name ?: ""
        // The listener is replaced on every bind, so a click always reports the item currently
        // shown.
        genreContainer.setOnClickListener { onItemClick(item) }
    }
}
