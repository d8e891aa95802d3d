// Stand-in for androidx.paging (Paging 3, not served on Maven Central): sources, pager and paged data, only what the app calls.
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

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
}

class Pager<Key : Any, Value : Any>(
    val config: PagingConfig,
    val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    @Suppress("UNCHECKED_CAST")
    val flow: Flow<PagingData<Value>>
        get() = flowOf(PagingData({ pagingSourceFactory() as PagingSource<Any, Value> }, config))
}
