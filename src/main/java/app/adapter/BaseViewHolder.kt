/*
 * Base holder whose bind ignores payloads and hands each item to the subclass's bindItem.
 */
package app.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: T, payloads: List<Any>) {
        bindItem(item)
    }

    abstract fun bindItem(item: T)

}
