/*
 * Binds QuestionListItem rows into item_question cards for a RecyclerView. FootballDiffCallback
 * computes the list updates, and each card's tap goes to the onItemSelect callback that the owner
 * supplies.
 */
package gamification.questionlist

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.game.model.QuestionListItem
import com.cylara.gamification.R
import ui.extension.inflateView

class FootballAdapter(
    private val onItemSelect: (QuestionListItem) -> Unit
) : ListAdapter<QuestionListItem, FootballViewHolder>(FootballDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FootballViewHolder {
        val view = parent.inflateView(R.layout.item_question)
        return FootballViewHolder(view)
    }

    override fun onBindViewHolder(holder: FootballViewHolder, position: Int) {
        holder.bind(getItem(position),onItemSelect)
    }

    override fun onBindViewHolder(
        holder: FootballViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the base class falls back to the two-argument onBindViewHolder.
        // Otherwise the row is still rebound in full, so payloads never drive a partial update.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        holder.bind(getItem(position),onItemSelect)
    }
}
