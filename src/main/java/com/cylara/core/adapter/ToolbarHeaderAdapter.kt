/*
 * Adapter with exactly one static header row inflated from the toolbar header layout; every
 * position reports one fixed view type.
 */
package com.cylara.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylara.core.databinding.ToolbarHeaderBinding

class ToolbarHeaderAdapter : RecyclerView.Adapter<ToolbarHeaderAdapter.ToolbarHeaderHolder>() {
    inner class ToolbarHeaderHolder(itemBinding: ToolbarHeaderBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Nothing to bind: the row keeps its inflated layout as is.
     */
    override fun onBindViewHolder(
        holder: ToolbarHeaderHolder,
        position: Int,
    ) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ToolbarHeaderHolder {
        return ToolbarHeaderHolder(ToolbarHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = 1

    companion object ToolbarHeader {
        /**
         * Returned for the single row; its value differs from FooterAdapter's footer type.
         */
        internal const val toolbarHeaderViewType: Int = 45698
    }

    override fun getItemViewType(position: Int): Int {
        return toolbarHeaderViewType
    }
}
