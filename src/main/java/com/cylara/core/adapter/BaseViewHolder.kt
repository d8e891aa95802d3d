/*
 * Base holder whose payload-aware bind ignores the payloads and always falls back to the
 * single-argument onBind.
 */
package com.cylara.core.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBind(item: T)

    fun onBind(
        item: T,
        payloads: List<Any>,
    ) {
        onBind(item)
    }
}
