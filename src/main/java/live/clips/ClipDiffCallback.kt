/*
 * Tells DiffUtil that clips with the same id are one row, redrawn only when the clips are unequal.
 */
package live.clips

import androidx.recyclerview.widget.DiffUtil
import com.cylara.live.domain.model.ClipModel

class ClipDiffCallback : DiffUtil.ItemCallback<ClipModel>() {

    override fun areContentsTheSame(oldItem: ClipModel, newItem: ClipModel) = oldItem == newItem
    override fun areItemsTheSame(oldItem: ClipModel, newItem: ClipModel) =
        oldItem.id == newItem.id

}
