/*
 * Scroll listener that records visible, first and total item positions from a LinearLayoutManager
 * on downward scrolls and leaves onLoadMore to subclasses. Nothing in this class calls onLoadMore.
 */
package app.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class VisibleRangeListener : RecyclerView.OnScrollListener() {

    var visibleItemCount = 0
    var firstVisibleItem = 0
    var totalItemCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only positive dy updates the fields; the cast throws if the layout manager is missing or
        // is not a LinearLayoutManager.
        if (dy > 0) {
            val layoutManager = recyclerView.layoutManager!! as LinearLayoutManager
            visibleItemCount = layoutManager.childCount
            totalItemCount = layoutManager.itemCount
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        }
    }

    abstract fun onLoadMore()

}
