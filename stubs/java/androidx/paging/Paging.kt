// Stand-in for androidx.paging (Paging 3, not served on Maven Central): sources, pager and paged data, only what the app calls.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Pages load one after another, starting from a null key, into a plain item list that the adapter
 * reads. Unlike Paging 3, the pager's flow emits one PagingData and never a new one, and
 * getRefreshKey is never called.
 */
class PagingConfig(val pageSize: Int)

class PagingState<Key : Any, Value : Any>(val pages: List<PagingSource.LoadResult.Page<Key, Value>>, val anchorPosition: Int?)

abstract class PagingSource<Key : Any, Value : Any> {

    class LoadParams<Key : Any>(val key: Key?, val loadSize: Int)

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Page<Key : Any, Value : Any>(val data: List<Value>, val prevKey: Key?, val nextKey: Key?) : LoadResult<Key, Value>()
        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?
    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>
}

/** A paged list: loads its pages one after another from a fresh source, on demand. */
class PagingData<T : Any> internal constructor(
    private val sourceFactory: () -> PagingSource<Any, T>,
    private val config: PagingConfig
) {
    private var source: PagingSource<Any, T>? = null
    private var nextKey: Any? = null
    private var started = false
    val items = mutableListOf<T>()
    var endReached = false
        private set
    var lastError: Throwable? = null
        private set

    /** Loads the next page; returns false when there is none (or it failed). */
    suspend fun loadNext(): Boolean {
        if (endReached) return false
        val src = source ?: sourceFactory().also { source = it }
        val key = if (started) nextKey else null
        return when (val r = src.load(PagingSource.LoadParams(key, config.pageSize))) {
            is PagingSource.LoadResult.Page -> {
                started = true
                items.addAll(r.data)
                nextKey = r.nextKey
                if (r.nextKey == null) endReached = true
                true
            }
            is PagingSource.LoadResult.Error -> { lastError = r.throwable; false }
        }
    }

    /** The same pages with each item transformed. */
    fun <R : Any> map(transform: suspend (T) -> R): PagingData<R> = PagingData({
        val src = sourceFactory()
        object : PagingSource<Any, R>() {
            override fun getRefreshKey(state: PagingState<Any, R>): Any? = null
            override suspend fun load(params: LoadParams<Any>): LoadResult<Any, R> = when (val r = src.load(params)) {
                is LoadResult.Page -> LoadResult.Page(r.data.map { transform(it) }, r.prevKey, r.nextKey)
                is LoadResult.Error -> LoadResult.Error(r.throwable)
            }
        }
    }, config)

    companion object {
        /** A paged list with no items. */
        fun <T : Any> empty(): PagingData<T> = PagingData({
            object : PagingSource<Any, T>() {
                override fun getRefreshKey(state: PagingState<Any, T>): Any? = null
                override suspend fun load(params: LoadParams<Any>): LoadResult<Any, T> = LoadResult.Page(emptyList(), null, null)
            }
        }, PagingConfig(1))
    }
}

class Pager<Key : Any, Value : Any>(
    val config: PagingConfig,
    val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    @Suppress("UNCHECKED_CAST")
    val flow: Flow<PagingData<Value>>
        get() = flowOf(PagingData({ pagingSourceFactory() as PagingSource<Any, Value> }, config))
}

sealed class LoadState {
    object Loading : LoadState()
    class NotLoading(val endOfPaginationReached: Boolean) : LoadState()
    class Error(val error: Throwable) : LoadState()
}

class CombinedLoadStates(val refresh: LoadState, val append: LoadState)

/** A RecyclerView adapter over a PagingData: the first page loads on submitData, the next one when the last row is bound. */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) : RecyclerView.Adapter<VH>() {
    private var data: PagingData<T>? = null
    private val scope = MainScope()
    private val states = MutableStateFlow(CombinedLoadStates(LoadState.NotLoading(false), LoadState.NotLoading(false)))
    val loadStateFlow: Flow<CombinedLoadStates> = states

    override fun getItemCount(): Int = data?.items?.size ?: 0

    /**
     * Unlike Paging 3, which fetches the next page once a bound row is within the prefetch
     * distance (the page size by default), this loads the next page only when the last row is
     * bound.
     */
    protected fun getItem(position: Int): T? {
        val d = data ?: return null
        if (position == d.items.size - 1 && !d.endReached) scope.launch { load(d, false) }
        return d.items.getOrNull(position)
    }

    suspend fun submitData(pagingData: PagingData<T>) {
        data = pagingData
        // The diff callback is ignored here, so every change redraws the whole list, whereas
        // Paging 3 diffs the items.
        notifyDataSetChanged()
        load(pagingData, true)
    }

    private suspend fun load(d: PagingData<T>, refresh: Boolean) {
        val idle = LoadState.NotLoading(d.endReached)
        states.value = if (refresh) CombinedLoadStates(LoadState.Loading, idle) else CombinedLoadStates(idle, LoadState.Loading)
        d.loadNext()
        if (d !== data) return
        val done = d.lastError?.let { LoadState.Error(it) } ?: LoadState.NotLoading(d.endReached)
        states.value = if (refresh) CombinedLoadStates(done, LoadState.NotLoading(d.endReached)) else CombinedLoadStates(LoadState.NotLoading(false), done)
        notifyDataSetChanged()
    }
}
