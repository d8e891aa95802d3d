/*
 * Lists plain suggestion strings as tappable rows, and each tap passes its string to onItemClick,
 * which does nothing until it is replaced.
 */
package search.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylara.search.R

class SuggestionAdapter : RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder>() {

    var suggestions: List<String> = listOf()
    var onItemClick: (String) -> Unit = {}

    override fun getItemCount(): Int = suggestions.size

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(suggestions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        return SuggestionViewHolder(
            View.inflate(
                parent.context,
                R.layout.item_view_search_suggestion,
                null
            )
        )
    }

    /**
     * Swaps in the new list and redraws every row. Assigning suggestions directly changes the data
     * without notifying the RecyclerView.
     */
    fun updateSuggestions(suggestions: List<String>) {
        this.suggestions = suggestions
        notifyDataSetChanged()
    }

    inner class SuggestionViewHolder(itemVIew: View) : RecyclerView.ViewHolder(itemVIew) {
        fun bind(model: String) {
            itemView.findViewById<TextView>(R.id.title).text = model

            itemView.setOnClickListener { onItemClick(model) }
        }
    }
}
