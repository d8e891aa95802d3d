/*
 * Shows Content items as episode rows, diffing submitted lists by id and equality and passing each
 * row click to the constructor's callback.
 */
package episodes

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.vod.R
import com.cylara.vod.domain.model.Content
import ui.extension.inflateView

class EpisodesAdapter(
    private val onItemClick: (Content) -> Unit
) : ListAdapter<Content, EpisodeViewHolder>(ContentDiffCallback()) {

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list is handed to the base class, which calls the two-argument
        // overload, and a non-empty one rebinds directly, so either way the whole row is bound.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bind(getItem(position), onItemClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder =
        EpisodeViewHolder(parent.inflateView(R.layout.item_episode))


    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick)
    }

}
