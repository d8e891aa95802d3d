/*
 * Renders one discovery item into a card row. View lookups run once when the holder is built, and
 * bind rewrites each view from the item, so a recycled holder keeps none of its previous item's
 * outline, badge or colour.
 */
package app.discovery

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.cylara.live.data.model.LiveDiscoveryItem
import com.cylara.liveDiscovery.R

class LiveDiscoveryItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    fun bind(
        item: LiveDiscoveryItem,
        onItemSelect: (LiveDiscoveryItem) -> Unit
    ) {
        titleText.text = item.title
        timeText.text = item.humanReadableStartTime
        // The image loads asynchronously through Glide, scoped to the row's context.
        Glide.with(itemView.context).load(item.logoUrl).into(bannerImage)

        when (item.isSelected) {
            // A selected card gets a 2-pixel outline. Setting 0 otherwise clears an outline left
            // from an earlier item.
            true -> rootCard.strokeWidth = 2
            false -> rootCard.strokeWidth = 0
        }
        //set click listener
        rootCard.setOnClickListener {
            onItemSelect(item)
        }
        //set live flag
        liveContainer.visibility = if (item.isPlaying) View.VISIBLE else View.GONE
        // The badge follows isPlaying, but the strip colour follows livePlayingState. The else
        // branch catches any value other than true.
        when (item.livePlayingState) {
            true -> {
                timeContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.red
                    )
                )
            }
            else -> {
                timeContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorOnSurface1Transparent
                    )
                )
            }
        }
    }

    /**
     * These are initialised during construction, before any bind call, so bind can use them even
     * though they are declared after it.
     */
    val titleText: TextView = itemView.findViewById(R.id.txtName)
    val timeText: TextView = itemView.findViewById(R.id.txtTime)
    val bannerImage: ImageView = itemView.findViewById(R.id.imgBanner)
    val rootCard: MaterialCardView = itemView.findViewById(R.id.root)
    val liveContainer: LinearLayout = itemView.findViewById(R.id.llLive)
    val timeContainer: LinearLayout = itemView.findViewById(R.id.llTime)
}
