/*
 * Binds GenreItem lists to item_genre rows, with GenreDiffCallback computing updates and each row
 * forwarding clicks to onItemClick. Both bind overloads end in GenreViewHolder.bind, so a payload
 * change rebinds the whole row.
 */
package app.vod.genre

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.vod.R
import com.cylara.vod.data.entity.GenreItem
import ui.extension.inflateView

class GenreAdapter(private val onItemClick: (GenreItem) -> Unit) : ListAdapter<GenreItem, GenreViewHolder>(GenreDiffCallback())  {

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClick)
    }
    /**
     * With no payloads the base class falls back to the two-argument overload; with payloads the
     * payload contents are ignored and the item is bound in full.
     */
    override fun onBindViewHolder(holder: GenreViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        val item = getItem(position)
        holder.bind(item, onItemClick)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreViewHolder {
         val view = parent.inflateView(R.layout.item_genre)
        return GenreViewHolder(view)
    }
}
