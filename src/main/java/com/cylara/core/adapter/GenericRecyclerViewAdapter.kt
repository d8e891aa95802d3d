/*
 * Base adapter that owns a mutable item list and pairs each mutation with the narrowest matching
 * RecyclerView notification. Subclasses create BaseViewHolder instances and bind through
 * onBindViewHolder, which hands each item to the holder's onBind. Some mutators append and others
 * replace, and several redraw the whole list rather than a range.
 */
package com.cylara.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cylara.uikit.extension.hide
import com.cylara.uikit.extension.show

abstract class GenericRecyclerViewAdapter<T, VH : BaseViewHolder<T>>(context: Context) :
    RecyclerView.Adapter<VH>() {
    private val backingItems = mutableListOf<T>()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * A read-only view of the backing list, so it reflects later mutations rather than a snapshot.
     */
    val items: List<T>
        get() = backingItems
    abstract override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VH

    abstract fun recyclerListener(listener: AdapterListener)

    fun add(item: T) {
        backingItems.add(item)
        notifyItemInserted(backingItems.size - 1)
    }

    fun addAll(items: List<T>) {
        backingItems.addAll(items)
        // The start index is computed after appending: with 3 items, adding 2 notifies start 3,
        // count 2.
        notifyItemRangeInserted(backingItems.count() - items.count(), items.count())
    }

    fun addItems(
        items: List<T>,
        notifyChanges: Boolean = true,
    ) {
        val currentSize = backingItems.size
        backingItems.addAll(items)
        if (notifyChanges) {
            // Unlike addAll, notification can be skipped, leaving the caller to notify before the
            // list is next laid out.
            notifyItemRangeInserted(currentSize, backingItems.size - currentSize)
        }
    }

    fun addToBeginning(item: T) {
        backingItems.add(0, item)
        notifyItemInserted(0)
    }

    fun clear() {
        backingItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Calculates the diff first, then appends the new items and dispatches the result.
     */
    fun updateItems(
        newItems: List<T>,
        diffCallback: DiffUtil.Callback,
    ) {
        // The dispatched updates come only from diffCallback, whatever newItems holds; newItems is
        // appended in full afterwards.
        val diffResult = DiffUtil.calculateDiff(diffCallback, false)
        newItems.forEach {
            backingItems.add(it)
        }
        diffResult.dispatchUpdatesTo(this)
    }

    fun getItem(position: Int): T {
        return items[position]
    }

    override fun getItemCount(): Int {
        return backingItems.size
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
    ) {
        // A position at or past the end skips binding, leaving the holder's previous content.
        if (backingItems.size <= position) return
        val item = getItem(position)
        holder.onBind(item)
    }

    @JvmOverloads
    fun inflate(
        @LayoutRes layout: Int,
        parent: ViewGroup?,
        attachToRoot: Boolean = false,
    ): View {
        return layoutInflater.inflate(layout, parent, attachToRoot)
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    fun remove(item: T) {
        // Only the first equal element is removed; an absent item changes nothing and sends no
        // notification.
        val index = backingItems.indexOf(item)
        if (index > -1) {
            backingItems.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    @JvmOverloads
    fun setItems(
        items: List<T>,
        notifyChanges: Boolean = true,
    ) {
        backingItems.clear()
        backingItems.addAll(items)
        if (notifyChanges) notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces, unlike setItems, then redraws every row.
     */
    fun updateItems(newItems: List<T>) {
        backingItems.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setLayoutParamsBasedOnVisibility(
        isVisible: Boolean,
        itemView: View,
    ) {
        // Hidden rows get 0 by 0 params so they take no space; visible rows match the parent's
        // width and wrap their height.
        if (isVisible) {
            itemView.show()
            itemView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
        } else {
            itemView.hide()
            itemView.layoutParams = FrameLayout.LayoutParams(
                0,
                0,
            )
        }
    }
}
