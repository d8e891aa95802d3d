/*
 * Shows history entries in a RecyclerView: each holder inflates item_history, each entry goes to
 * HistoryViewHolder.bind, and HistoryDiffCallback decides which rows change between submitted
 * lists.
 */
package history

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.history.HistoryItem
import com.cylara.gamification.R
import com.cylara.uikit.extension.inflate

class HistoryAdapter : ListAdapter<HistoryItem, HistoryViewHolder>(HistoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(
            parent.inflate(
                R.layout.item_history
            )
        )
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: HistoryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Both branches end in a full bind. An empty payload list goes through super, which calls
        // the two-argument overload above.
        if (payloads.isEmpty()) return super.onBindViewHolder(holder, position, payloads)
        holder.bind(getItem(position))
    }
}
