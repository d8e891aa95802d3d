/*
 * Shows search suggestions as rows of text. setSuggestions swaps in a whole new list and redraws
 * every row, and tapping a row passes that row's string to onClick.
 */
package com.cylara.search.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylara.search.R

class SearchSuggestionsAdapter :
    RecyclerView.Adapter<SearchSuggestionsAdapter.ViewHolder>() {

    var items = emptyList<String>()
    var onClick: (String) -> Unit = {}
    override fun getItemCount(): Int {
        return items.size
    }

    fun setSuggestions(suggestions: List<String>) {
        items = suggestions
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    /**
     * The layout is inflated with no parent, so the layout parameters declared on its root element
     * are not applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            View.inflate(parent.context, R.layout.item_view_search_suggestion, null)
        )

    inner class ViewHolder(itemVIew: View) : RecyclerView.ViewHolder(itemVIew) {
        fun onBind(model: String) {
            val title: TextView = itemView.findViewById<TextView>(R.id.title)!!
            title.text = model

            // The lambda reads onClick when the row is tapped, so assigning a new onClick later
            // also affects rows already bound.
            itemView.setOnClickListener {
                onClick(model)
            }
        }
    }
}
