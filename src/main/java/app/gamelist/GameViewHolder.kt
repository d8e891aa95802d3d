/*
 * Holds the views of one game row and fills them from a GameItem. The four views are looked up
 * once when the holder is created, and bind runs again for each item the holder is recycled for,
 * replacing the image, texts and click listener every time.
 */
package app.gamelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.watchtime.GameItem
import com.google.android.material.card.MaterialCardView
import com.cylara.gamification.R
import androidx.core.content.ContextCompat

/**
 * GameList ViewHolder
 * @see RecyclerView.ViewHolder
 */
internal class GameViewHolder(
    itemView: View,
    private val onSelectItem: (GameItem) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.txtTitle)
    private val bodyView: TextView = itemView.findViewById(R.id.txtBody)
    private val imageView: ImageView = itemView.findViewById(R.id.image)
    private val cardView: MaterialCardView = itemView.findViewById(R.id.root)

    fun bind(item: GameItem) {
        // With no drawable id, the image is cleared so a recycled holder does not keep the
        // previous item's image.
        item.imageDrawableId
            ?.let { imageInt ->
                imageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, imageInt))
            }
            ?: imageView.setImageDrawable(null)

        // The listener is replaced on every bind so a click reports the item shown now, not one
        // bound earlier to this recycled holder.
        cardView.setOnClickListener { onSelectItem(item) }

        titleView.setText(item.title)
        bodyView.setText(item.description)

    }

}
