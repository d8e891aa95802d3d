/*
 * Single-slot adapter that shows a footer row only while the state is Loading or Error. The
 * loadState setter compares old and new visibility and sends the matching insert, remove or change
 * notification for position 0, then stores the value, so getItemCount and the bound row follow the
 * state. Hidden gives a count of 0, so bind never sees it.
 */
package com.cylara.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cylara.core.databinding.FooterBinding

class FooterAdapter : RecyclerView.Adapter<FooterAdapter.FooterViewHolder>() {
    var loadState: FooterState = FooterState.Hidden
        set(loadState) {
            if (field != loadState) {
                val previousDisplayLoadStateAsItem = displayLoadStateAsItem(field)
                val newDisplayLoadStateAsItem = displayLoadStateAsItem(loadState)
                if (previousDisplayLoadStateAsItem && !newDisplayLoadStateAsItem) {
                    notifyItemRemoved(0)
                } else if (newDisplayLoadStateAsItem && !previousDisplayLoadStateAsItem) {
                    notifyItemInserted(0)
                } else if (previousDisplayLoadStateAsItem && newDisplayLoadStateAsItem) {
                    notifyItemChanged(0)
                }
                field = loadState
            }
        }

    private fun displayLoadStateAsItem(loadState: FooterState): Boolean {
        return loadState is FooterState.Loading || loadState is FooterState.Error
    }

    override fun getItemCount(): Int = if (displayLoadStateAsItem(loadState)) 1 else 0

    override fun onBindViewHolder(
        holder: FooterViewHolder,
        position: Int,
    ) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FooterViewHolder {
        return FooterViewHolder(FooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    companion object Footer {
        /**
         * Every position reports this single view type, which differs from ToolbarHeaderAdapter's
         * type.
         */
        internal const val footerHeaderViewType: Int = 4566598
    }

    override fun getItemViewType(position: Int): Int {
        return footerHeaderViewType
    }

    inner class FooterViewHolder(
        private val itemBinding: FooterBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(loadState: FooterState) {
            // Loading shows only the progress bar; Error shows only the retry text.
            itemBinding.progressbar.isVisible = loadState is FooterState.Loading
            val hasRetry = loadState is FooterState.Error
            itemBinding.txtRetry.isVisible = hasRetry
            // The click listener is attached only for Error, and each Error bind replaces it with
            // the new state's retry callback.
            if (hasRetry) {
                itemBinding.txtRetry.setOnClickListener {
                    (loadState as FooterState.Error).retry.invoke()
                }
            }
        }
    }
}
