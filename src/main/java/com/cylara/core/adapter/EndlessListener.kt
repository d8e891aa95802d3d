/*
 * Scroll listener that asks a subclass for the next page when the last visible row comes within
 * five rows of the item count. It also enables the attached swipe-refresh only while the first
 * child's top edge is not above the list top. The loading flag stays true after each request until
 * the item count grows, and resetState restores the starting values.
 */
package com.cylara.core.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@Deprecated("")
abstract class EndlessListener(
    private val layoutManager: LinearLayoutManager,
    private var swipeRefreshLayout: SwipeRefreshLayout? = null,
) : RecyclerView.OnScrollListener() {
    private val visibleThreshold = 5
    private var startingPageIndex = 0
    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true

    /**
     * Returns the largest of the given positions, or 0 when there are none.
     *
     * @param lastVisibleItemPositions
     * @return
     */
    fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        // Seeding from index 0 gives the true maximum even when every position is negative; an
        // empty array returns 0.
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    override fun onScrolled(
        view: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount
        val isFirstItemScrolled = if (view.childCount == 0) {
            0
        } else {
            view.getChildAt(0).top
        }
        swipeRefreshLayout?.isEnabled = isFirstItemScrolled >= 0
        // A shrinking count rewinds the page; with zero items, loading stays true until the first
        // load raises the count.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // Example: with 20 items and last visible position 16, 16 + 5 > 20 requests page 1, and
        // loading then blocks repeats until the count grows.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            onLoadMore(++currentPage, totalItemCount, view)
            loading = true
        }
    }

    abstract fun onLoadMore(
        page: Int,
        totalItemsCount: Int,
        view: RecyclerView,
    )

    fun resetState() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }
}
