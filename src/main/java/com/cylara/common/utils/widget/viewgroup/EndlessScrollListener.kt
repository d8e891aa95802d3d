package com.cylara.common.utils.widget.viewgroup

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.View
import android.widget.AbsListView

class EndlessScrollListener(val grd: GridViewCustom, val refreshLayout: SwipeRefreshLayout?, val doOnLoadMore: () -> Unit) : AbsListView.OnScrollListener
{
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private var visibleThreshold = 5
    // The current offset index of data you have loaded
    private var currentPage = 0
    // The total number of items in the dataset after the last load
    private var previousTotal = 0
    // True if we are still waiting for the last set of data to load.
    private var loading = true

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int)
    {
        //If it’s still loading, we check to see if the dataset count has
        if (loading)
        {
            if (totalItemCount > previousTotal)
            {
                // changed and if so we are no longer loading data.
                loading = false
                previousTotal = totalItemCount
                currentPage++
            }
        }

        // Example: 20 items, 8 visible, first visible 7 gives 12 <= 12, so more data is requested.
        if (!loading && totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold) && totalItemCount != 0)
        {
            grd.doOnLoadMore()

            // Blocks further requests until totalItemCount grows; if it never grows, no further
            // loads happen.
            loading = true
        }

        // Pull-to-refresh is only enabled while the first row is fully visible
        val topRowVerticalPosition = if (grd.childCount == 0) 0 else grd.getChildAt(0).top

        // A first row whose top is above the grid edge means the list is scrolled.
        grd.refreshLayout?.isEnabled = if (firstVisibleItem != 0 || topRowVerticalPosition < 0) false else true
    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int)
    {
    }
}
