/*
 * Holds the views of one episode row and fills them from a Content item, wiring the card's click
 * to the given callback.
 */
package episodes

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.cylara.vod.R
import com.cylara.vod.domain.model.Content

class EpisodeViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    val episodeContainer: CardView = itemView.findViewById(R.id.episodeContainer)
    val nameTextView: TextView = itemView.findViewById(R.id.nameTextview)
    val durationTextView: TextView = itemView.findViewById(R.id.ttxDuration)
    val dateTextView: TextView = itemView.findViewById(R.id.txtDate)


    fun bind(item: Content, onItemClick: (Content) -> Unit) {
        nameTextView.text = item.episodeName()
        durationTextView.text = item.humanReadableDuration()
        dateTextView.text = item.humanReadableDateWithoutTime()
        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows.
        episodeContainer.setOnClickListener { onItemClick(item) }
    }

}
