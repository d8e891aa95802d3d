/*
 * Shows GameItem rows in a RecyclerView, diffing each submitted list with GameDiffCallback and
 * passing a row's click to onSelectItem through the GameViewHolder it creates.
 */
package app.gamelist

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.watchtime.GameItem
import com.cylara.gamification.R
import com.cylara.uikit.extension.inflate

/**
 * GameItem Adapter
 * @see ListAdapter
 */
internal class GameListAdapter(private val onSelectItem: (GameItem) -> Unit) :
        ListAdapter<GameItem, GameViewHolder>(GameDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val view = parent.inflate(R.layout.item_game)
        return GameViewHolder(view, onSelectItem)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Either branch ends in a full rebind: an empty payload list goes through the base class,
     * which calls the two-argument onBindViewHolder, and a non-empty one is bound directly.
     */
    override fun onBindViewHolder(holder: GameViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            holder.bind(item)
        }
    }

}
