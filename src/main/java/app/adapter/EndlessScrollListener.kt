package app.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@Deprecated(message = "")
abstract class EndlessScrollListener(val layoutManager: LinearLayoutManager, var swipeRefreshLayout: SwipeRefreshLayout? = null) : RecyclerView.OnScrollListener() {

    // The minimum number of items to have below your current scroll position
    // before loading more.
    private val visibleThreshold = 5
    // The current offset index of data you have loaded
    private var currentPage = 0
    // The total number of items in the dataset after the last load
    private var previousTotal = 0
    // True if we are still waiting for the last set of data to load.
    private var loading = true
    // Sets the starting page index
    var startingPage = 0

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount

        // The top of the first attached child is negative once the list has scrolled past its
        // start; an empty list counts as 0.
        val scrollPosition = if (view.childCount == 0) 0 else view.getChildAt(0).top

        if (swipeRefreshLayout != null) {
            // Pull-to-refresh is enabled only while the list sits at its very top, so a downward
            // drag mid-list scrolls rather than refreshes.
            swipeRefreshLayout?.isEnabled = layoutManager.findFirstVisibleItemPosition() <= 0 && scrollPosition >= 0
        }

        // If the total item count has dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotal) {
            currentPage = this.startingPage
            previousTotal = totalItemCount
            if (totalItemCount == 0) {
                // An emptied list stays in the loading state until items arrive, so no load is
                // requested for an empty list.
                loading = true
            }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            // This blocks repeat requests until the item count grows past previousTotal.
            loading = true
        }
    }

    /**
     * Call this when the data is replaced, so that paging restarts at startingPage and waits for
     * the first load.
     */
    fun reset() {
        this.currentPage = this.startingPage
        this.previousTotal = 0
        this.loading = true
    }

    // Returns the largest of the given positions
    fun getLastVisiblePosition(lastVisibleItemPositions: IntArray): Int {
        // get maximum element within the list
        var lastVisibleItemPosition = 0

        // An empty array gives 0, which is also a valid position.
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                lastVisibleItemPosition = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > lastVisibleItemPosition) {
                lastVisibleItemPosition = lastVisibleItemPositions[i]
            }
        }
        return lastVisibleItemPosition
    }
}
