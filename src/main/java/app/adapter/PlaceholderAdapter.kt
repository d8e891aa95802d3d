/*
 * Adapter that always shows exactly one placeholder row, inflated from PlaceholderBinding, with no
 * data to bind.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.PlaceholderBinding

class PlaceholderAdapter : RecyclerView.Adapter<PlaceholderAdapter.PlaceholderViewHolder>() {

    companion object {
        /**
         * Every position reports this single view type, so onCreateViewHolder can ignore viewType.
         */
        const val VIEW_TYPE_PLACEHOLDER = 45698
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        val binding = PlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaceholderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
        // No data to bind
    }

    override fun getItemCount(): Int {
        // Return 1 to show the placeholder
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        // Return a unique view type for the placeholder
        return VIEW_TYPE_PLACEHOLDER
    }

    /**
     * The binding is not kept as a field; the holder only needs its root view.
     */
    inner class PlaceholderViewHolder(itemBinding: PlaceholderBinding) : RecyclerView.ViewHolder(itemBinding.root)

}
