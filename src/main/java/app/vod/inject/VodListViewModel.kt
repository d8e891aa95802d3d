/*
 * Loads VOD content lists from several use cases (paged lists, categories, genres, cast and crew,
 * live channels and search) and publishes each result as a view state. Every loader starts its use
 * case asynchronously. On success it sets hasMore, then assigns viewState, and most loaders then
 * copy the response filters. A failure becomes ViewError. loadMoreState is derived from viewState
 * and reads hasMore when each state arrives, so hasMore must be set before viewState. Paged list,
 * category-inner and genre-inner requests also read selectedFilter at call time.
 */
package app.vod.inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import app.adapter.LoadState
import app.core.util.subscribeSingle

import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.vod.domain.model.VodListModel
import com.cylara.vod.domain.model.VodSelectedFilterModel
import com.cylara.vod.domain.model.filter.VodFilterModel
import com.cylara.vod.domain.useCase.GetLiveListUseCase
import com.cylara.vod.domain.useCase.GetSearchListUseCase
import com.cylara.vod.domain.useCase.GetVodCastCrewMoreListUseCase
import com.cylara.vod.domain.useCase.GetVodCategoryInnerUseCase
import com.cylara.vod.domain.useCase.GetVodCategoryUseCase
import com.cylara.vod.domain.useCase.GetVodGenreInnerUseCase
import com.cylara.vod.domain.useCase.GetVodGenreUseCase
import com.cylara.vod.domain.useCase.GetVodListUseCase

import javax.inject.Inject

/**
 * Constructor-injected with one use case per kind of list, and all of them write into the same
 * viewState.
 */
class VodListViewModel @Inject constructor(
    private val vodListUseCase: GetVodListUseCase,
    private val vodCategoryUseCase: GetVodCategoryUseCase,
    private val vodGenreUseCase: GetVodGenreUseCase,
    private val vodGenreInnerUseCase: GetVodGenreInnerUseCase,
    private val vodCategoryInnerUseCase: GetVodCategoryInnerUseCase,
    private val vodCastCrewMoreListUseCase: GetVodCastCrewMoreListUseCase,
    private val liveListUseCase: GetLiveListUseCase,
    private val searchListUseCase: GetSearchListUseCase
) : ViewModel() {

    /**
     * Set from each response before viewState is assigned, so loadMoreState reads the value that
     * belongs to the state being emitted. One-shot loaders set it to false.
     */
    private var hasMore: Boolean = true
    /**
     * Shared by every loader and by showLoading, so the latest call to complete decides what
     * observers see.
     */
    private val viewState = SingleLiveEvent<ViewState<VodListModel>>()
    /**
     * Updated only when a response produced ViewData. Empty, error, live and search results leave
     * the previous filters in place.
     */
    private val filters = MutableLiveData<VodFilterModel>()
    /**
     * Read only when a request is built, so changing it has no effect until the host starts
     * another load.
     */
    private val selectedFilter = MutableLiveData<VodSelectedFilterModel>()

    // The load-more indicator is shown only while further pages are expected
    private val loadMoreState = viewState.map {
        // The mapping runs once for each state emitted and reads hasMore at that moment rather
        // than storing it with the state.
        when (it) {
            is ViewLoading -> {
                // Starts true, so a showLoading call before any response shows the footer. After a
                // one-shot load it stays hidden.
                if (!hasMore) LoadState.NotLoading else LoadState.Loading
            }

            is ViewError -> {
                // An error always hides the footer, whatever hasMore holds.
                LoadState.NotLoading
            }

            is ViewData -> {
                // With pageSize 20, a page of 20 items keeps the footer as Loading. A page of 13
                // items gives NotLoading because no further page is expected.
                if (!hasMore) LoadState.NotLoading else LoadState.Loading
            }

            else -> LoadState.NotLoading
        }
    }

    /**
     * Only stores the choice. The caller must reload for it to apply.
     */
    fun selectFilter(filterModel: VodSelectedFilterModel) {
        selectedFilter.value = filterModel
    }

    /**
     * page is passed unchanged as the request offset and pageSize as the count.
     */
    fun loadVodList(id: String, page: Int, pageSize: Int) {
        vodListUseCase.executeAsync(
                GetVodListUseCase.Request(
                    id = id,
                    offset = page,
                    count = pageSize,
                    filterModel = selectedFilter.value
                )
            ).subscribeSingle(success = {
                hasMore = it.contents.size == pageSize
                if (it.contents.isNullOrEmpty() && page == 0) {
                    // Empty is reported only for the first page. An empty later page becomes
                    // ViewData, and hasMore turns false, which hides the footer.
                    viewState.value = ViewEmpty()
                } else {
                    // The state is emitted before the filters, so viewState observers run before
                    // filters observers for the same response.
                    viewState.value = ViewData(it)
                    filters.value = it.filters
                }
            },
            error = {
                viewState.value = ViewError(it.message)
            }
        )
    }

    /**
     * Loads in a single request with no paging, which is why hasMore is forced false.
     */
    fun loadCategory(id: String) {
        vodCategoryUseCase.executeAsync(
                id
            ).subscribeSingle(success = {
                hasMore = false
                if (it.contents.isNullOrEmpty()) {
                    // Empty here is decided regardless of paging, since there is only one request.
                    viewState.value = ViewEmpty()
                } else {
                    viewState.value = ViewData(it)
                    filters.value = it.filters
                }
            },
            error = {
                viewState.value = ViewError(it.message)
            }
        )
    }

    /**
     * Follows the same empty and hasMore rules as loadVodList, including the selected filter.
     */
    fun loadCategoryInner(id: String, page: Int, pageSize: Int) {
        vodCategoryInnerUseCase.executeAsync(
                GetVodCategoryInnerUseCase.Request(
                    id = id,
                    offset = page,
                    count = pageSize,
                    filterModel = selectedFilter.value
                )
            ).subscribeSingle(success = {
                hasMore = it.contents.size == pageSize
                if (it.contents.isNullOrEmpty() && page == 0) {
                    viewState.value = ViewEmpty()
                } else {
                    viewState.value = ViewData(it)
                    filters.value = it.filters
                }
            },
            error = {
                viewState.value = ViewError(it.message)
            }
        )
    }

    /**
     * The inverted condition gives the same outcome as the other paged loaders. No selected filter
     * is sent with this request.
     */
    fun loadCastCrewMore(query: String, id: String, page: Int, pageSize: Int) {
        vodCastCrewMoreListUseCase.executeAsync(
                GetVodCastCrewMoreListUseCase.Request(
                    query = query,
                    id = id,
                    offset = page,
                    count = pageSize,
                )
            ).subscribeSingle(success = {
                hasMore = it.contents.size == pageSize
                if (!it.contents.isNullOrEmpty() || page != 0) {
                    viewState.value = ViewData(it)
                    filters.value = it.filters
                } else {
                    viewState.value = ViewEmpty()
                }
            },
            error = {
                viewState.value = ViewError(it.message)
            }
        )
    }

    /**
     * Takes no input, so the use case is called with Unit. Like loadCategory, it is one-shot.
     */
    fun loadGenres() {
        vodGenreUseCase.executeAsync(Unit).subscribeSingle(success = {
                hasMore = false
                if (it.contents.isNullOrEmpty()) {
                    viewState.value = ViewEmpty()
                } else {
                    viewState.value = ViewData(it)
                    filters.value = it.filters
                }
            }, error = {
                viewState.value = ViewError(it.message)
            }
        )
    }

    /**
     * The id argument is sent as the request's name field.
     */
    fun loadGenreInner(id: String, page: Int, pageSize: Int) {
        vodGenreInnerUseCase.executeAsync(
                GetVodGenreInnerUseCase.Request(
                    name = id,
                    offset = page,
                    count = pageSize,
                    filterModel = selectedFilter.value
                )
            ).subscribeSingle(success = {
                hasMore = it.contents.size == pageSize
                if (it.contents.isNullOrEmpty() && page == 0) {
                    viewState.value = ViewEmpty()
                } else {
                    viewState.value = ViewData(it)
                    filters.value = it.filters
                }
            },
            error = {
                viewState.value = ViewError(it.message)
            }
        )
    }

    /**
     * Always emits ViewData, even for an empty first page, and never touches filters.
     */
    fun loadLiveList(id: String, page: Int, pageSize: Int) {
        liveListUseCase.executeAsync(
                GetLiveListUseCase.Request(
                    id = id,
                    offset = page,
                    count = pageSize,
                )
            ).subscribeSingle(success = {
                hasMore = it.contents.size == pageSize
                viewState.value = ViewData(it)
            },
            error = {
                viewState.value = ViewError(it.message)
            }
        )
    }

    /**
     * Like loadLiveList, an empty result is shown as ViewData rather than ViewEmpty.
     */
    fun search(query: String, id: String, page: Int, pageSize: Int) {
        searchListUseCase.executeAsync(
                GetSearchListUseCase.Request(
                    query = query,
                    id = id,
                    offset = page,
                    count = pageSize,
                )
            ).subscribeSingle(success = {
                hasMore = it.contents.size == pageSize
                viewState.value = ViewData(it)
            },
            error = {
                viewState.value = ViewError(it.message)
            }
        )
    }

    /**
     * The footer shown by this state depends on the hasMore left by the previous response.
     */
    fun showLoading() {
        viewState.value = ViewLoading
    }

    /**
     * Returned as the mutable type, so callers can also assign states directly.
     */
    fun getViewState(): SingleLiveEvent<ViewState<VodListModel>> = viewState

    fun getFilters(): MutableLiveData<VodFilterModel> = filters

    fun getSelectedFilter(): MutableLiveData<VodSelectedFilterModel> = selectedFilter

    /**
     * Read-only view of the derived footer state.
     */
    fun getLoadMoreState(): LiveData<LoadState> = loadMoreState
}
