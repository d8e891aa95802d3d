/*
 * Single-row footer adapter that shows a progress bar while loading, a retry text after an error,
 * and no row otherwise. The loadState setter is the only place the row changes. It checks whether
 * the old and new states each want a footer and sends the matching remove, insert or change
 * notification at position 0. getItemCount and onBindViewHolder both read loadState, so the item
 * count is always 0 or 1.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cylara.core.databinding.FooterBinding

class FooterAdapter : RecyclerView.Adapter<FooterAdapter.FooterViewHolder>() {

    companion object {
        const val FOOTER_VIEW_TYPE = 4566598
    }

    var loadState: LoadState = LoadState.NotLoading
        set(value) {
            // The field is assigned only after the comparison, because hasFooter(field) must still
            // see the old state; equal states notify nothing.
            if (field != value) {
                val previousState = hasFooter(field)
                val newState = hasFooter(value)
                if (previousState && !newState) {
                    notifyItemRemoved(0)
                } else if (newState && !previousState) {
                    notifyItemInserted(0)
                } else if (previousState && newState) {
                    notifyItemChanged(0)
                }
                field = value
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        val binding = FooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FooterViewHolder(binding)
    }

    override fun getItemCount(): Int = if (hasFooter(loadState)) 1 else 0

    override fun getItemViewType(position: Int): Int = FOOTER_VIEW_TYPE

    fun hasFooter(state: LoadState): Boolean =
        state is LoadState.Loading || state is LoadState.Error

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        holder.bind(loadState)
    }

    inner class FooterViewHolder(val itemBinding: FooterBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(loadState: LoadState) {
            itemBinding.progressbar.setVisibility(if (loadState is LoadState.Loading) View.VISIBLE else View.GONE)
            itemBinding.txtRetry.setVisibility(if (loadState is LoadState.Error) View.VISIBLE else View.GONE)

            // The retry listener is set only for Error and calls the retry stored in that state.
            if (loadState is LoadState.Error) {
                itemBinding.txtRetry.setOnClickListener {
                    loadState.retry.invoke()
                }
            }
        }
    }
}
