/*
 * Base adapter that keeps its own mutable list of items and leaves holder creation to subclasses
 * through createItemViewHolder, binding each position with the holder's bindItem. Each method that
 * changes the list sends its own kind of notification: a full data-set change, a range or single
 * insert, a single removal, or updates dispatched from a DiffUtil result. getItems returns the
 * backing list itself, so it reflects later changes.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ui.extension.hideView
import ui.extension.showView

abstract class GenericRecyclerViewAdapter<T, VH : BaseViewHolder<T>> internal constructor(context: Context) : RecyclerView.Adapter<VH>() {

    private val items = mutableListOf<T>()
    protected val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = items.size

    abstract fun bindDetails(itemClickListener: ItemClickListener)

    /**
     * Replace the current list of items in the Adapter's collection with a new collection.
     */
    @JvmOverloads
    fun setItems(items: List<T>, notify: Boolean = true) {
        this.items.clear()
        this.items.addAll(items)
        if (notify) {
            notifyDataSetChanged()
        }
    }

    /**
     * Append the given collection of items to the Adapter's existing collection of items.
     */
    fun addItems(items: List<T>, notify: Boolean = true) {
        val itemsCount = this.items.size
        this.items.addAll(items)
        if (notify) {
            // Example: 3 existing items plus 2 new ones notify a range starting at 3 with length
            // 2; an empty input gives length 0.
            notifyItemRangeInserted(itemsCount, this.items.size - itemsCount)
        }
    }

    fun getItem(index: Int): T = items[index]

    /**
     * Returns the items currently contained within the Adapter's collection.
     */
    fun getItems(): List<T> = items

    fun isEmpty(): Boolean = itemCount == 0

    fun appendItems(items: List<T>) {
        val newCount = items.size
        this.items.addAll(items)
        // The start is computed after the add: 5 items after adding 2 gives positions 3 and 4.
        notifyItemRangeInserted(this.items.size - newCount, newCount)
    }

    fun clear() {
        this.items.clear()
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: VH, position: Int) {
        // A position past the end of the list binds nothing and leaves the holder showing its
        // previous content.
        if (items.size <= position) {
            return
        }
        holder.bindItem(items[position])
    }

    fun prependItem(item: T) {
        this.items.add(0, item)
        notifyItemInserted(0)
    }

    fun appendAll(newItems: List<T>) {
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun addItem(item: T) {
        this.items.add(item)
        notifyItemInserted(this.items.size - 1)
    }

    fun removeItem(item: T) {
        // Only the first equal item is removed; a missing item (index -1) leaves the list and
        // views untouched.
        val index = this.items.indexOf(item)
        if (index > -1) {
            this.items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun setItemsWithDiff(newItems: List<T>, diffCallback: DiffUtil.Callback) {
        // With detectMoves false, moved items are reported as a removal plus an insertion.
        val diffResult = DiffUtil.calculateDiff(diffCallback, false)

        // notify is false so that only the diff's fine-grained updates reach RecyclerView, not a
        // full refresh.
        setItems(newItems, false)

        diffResult.dispatchUpdatesTo(this@GenericRecyclerViewAdapter)
    }

    fun setItemVisible(visible: Boolean, itemView: View) {
        if (visible) {
            itemView.showView()
            itemView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            return
        }
        itemView.hideView()
        // Zero-size params collapse the hidden row so it takes no space.
        itemView.layoutParams = FrameLayout.LayoutParams(0, 0)
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = createItemViewHolder(parent, viewType)

    @JvmOverloads
    fun inflate(@LayoutRes layout: Int, parent: ViewGroup?, attachToRoot: Boolean = false): View {
        return layoutInflater.inflate(layout, parent, attachToRoot)
    }
}
