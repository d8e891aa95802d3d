package app.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.util.Logger
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEndLazyLoad
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewState

/**
 * A home tab's paged rows (VOD and AOD) under pull-to-refresh, with a loading footer: the next page is asked
 * for when the list can scroll no further down, a fresh one on refresh; [show] gets each page's data.
 */
fun <T> Fragment.bindPagedHome(
    list: RecyclerView, refresh: SwipeRefreshLayout, rows: RecyclerView.Adapter<*>, footerState: LiveData<LoadState>,
    state: LiveData<ViewState<T>>, loadPage: (reset: Boolean) -> Unit, show: (T) -> Unit,
) {
    val footer = FooterAdapter()
    list.layoutManager = LinearLayoutManager(requireContext())
    list.adapter = ConcatAdapter(rows, footer)
    list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) loadPage(false)
        }
    })
    refresh.setOnRefreshListener { loadPage(true) }
    footerState.observe(viewLifecycleOwner) { footer.loadState = it }
    state.observe(viewLifecycleOwner) {
        refresh.isRefreshing = false
        when (it) {
            is ViewData -> show(it.data)
            is ViewError -> Logger.logDebug(javaClass.name, it.message)
            is ViewEndLazyLoad -> Logger.logDebug(javaClass.name, "end of home")
            else -> {}
        }
    }
}
