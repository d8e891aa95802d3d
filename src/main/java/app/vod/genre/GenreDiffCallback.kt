/*
 * Treats two GenreItem values as the same row by id and as unchanged only when they are fully
 * equal.
 */
package app.vod.genre

import androidx.recyclerview.widget.DiffUtil
import com.cylara.vod.data.entity.GenreItem

class GenreDiffCallback : DiffUtil.ItemCallback<GenreItem>() {
    override fun areItemsTheSame(oldItem: GenreItem, newItem: GenreItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: GenreItem, newItem: GenreItem): Boolean {
        return oldItem == newItem
    }

}
