/*
 * Scroll listener that calls needLoadMore on downward scrolls once the first visible position plus
 * the visible child count reaches the item count. It fires on every such scroll event past that
 * point, so repeated calls reach the subclass.
 */
package com.cylara.core.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PagingListener : RecyclerView.OnScrollListener() {
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var previousVisibleItems = 0
    abstract fun needLoadMore()

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0) {
            val manager = recyclerView.layoutManager!! as LinearLayoutManager
            visibleItemCount = manager.childCount
            totalItemCount = manager.itemCount
            previousVisibleItems = manager.findFirstVisibleItemPosition()
            // Example: first visible 15 plus 5 children is at least 20 items, so loading triggers.
            if (visibleItemCount + previousVisibleItems >= totalItemCount) {
                needLoadMore()
            }
        }
    }
}
