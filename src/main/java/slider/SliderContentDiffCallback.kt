/*
 * Tells DiffUtil that two items with the same id are one item, and that it changed if any field
 * differs.
 */
package slider

import androidx.recyclerview.widget.DiffUtil

class SliderContentDiffCallback : DiffUtil.ItemCallback<SliderContent>() {
    override fun areContentsTheSame(oldItem: SliderContent, newItem: SliderContent): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: SliderContent, newItem: SliderContent): Boolean {
        return oldItem.id == newItem.id
    }
}
