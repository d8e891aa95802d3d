/*
 * Two Content items count as the same entry when their ids match, and as unchanged only when fully
 * equal.
 */
package episodes

import androidx.recyclerview.widget.DiffUtil
import com.cylara.vod.domain.model.Content

class ContentDiffCallback : DiffUtil.ItemCallback<Content>() {

    override fun areItemsTheSame(oldItem: Content, newItem: Content) =
        oldItem.id == newItem.id


    override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
        return oldItem == newItem
    }
}
