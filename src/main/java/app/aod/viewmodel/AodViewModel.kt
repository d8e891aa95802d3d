/*
 * Loads list, category, genre and search results through injected use cases. It publishes each
 * outcome as a view state, the latest filter set and a paging footer state. Every loader
 * subscribes through subscribeSingle. On success it sets hasMore and then viewState, and on
 * failure it posts ViewError with the throwable's message. The paged loaders read selectedFilter
 * when they build the request, so setSelectedFilter must run before a reload for the filter to
 * apply.
 */
package app.aod.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.adapter.LoadState
import app.core.util.subscribeSingle
import com.cylara.aod.domain.model.AodListModel
import com.cylara.aod.domain.model.AodSelectedFilterModel
import com.cylara.aod.domain.model.filter.AodFilterModel
import com.cylara.aod.domain.useCase.GetAodCategoryInnerUseCase
import com.cylara.aod.domain.useCase.GetAodCategoryUseCase
import com.cylara.aod.domain.useCase.GetAodGenreInnerUseCase
import com.cylara.aod.domain.useCase.GetAodGenreUseCase
import com.cylara.aod.domain.useCase.GetAodListUseCase
import com.cylara.aod.domain.useCase.GetSearchListUseCase
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import javax.inject.Inject

class AodListViewModel @Inject constructor(
    private val listUseCase: GetAodListUseCase,
    private val categoryUseCase: GetAodCategoryUseCase,
    private val genreUseCase: GetAodGenreUseCase,
    private val genreInnerUseCase: GetAodGenreInnerUseCase,
    private val categoryInnerUseCase: GetAodCategoryInnerUseCase,
    private val searchUseCase: GetSearchListUseCase
) : ViewModel() {

    val viewState = SingleLiveEvent<ViewState<AodListModel>>()
    val filters = MutableLiveData<AodFilterModel>()
    val selectedFilter = MutableLiveData<AodSelectedFilterModel>()
    // true while the last page came back full, so another page may follow
    private var hasMore = true
    // paging footer state derived from the current view state
    val uiState: LiveData<LoadState> = Transformations.map(viewState) {
        // hasMore is read at mapping time, which is why every success path assigns it before
        // posting viewState. For example, with size 20 and 20 items returned, ViewData maps to
        // Loading and the footer keeps showing; with 12 items it maps to NotLoading.
        when (it) {
            is ViewLoading -> if (!hasMore) LoadState.NotLoading else LoadState.Loading
            is ViewError -> LoadState.NotLoading
            is ViewData -> if (hasMore) LoadState.Loading else LoadState.NotLoading
            else -> LoadState.NotLoading
        }
    }

    /**
     * The stored filter is picked up by the next loadList, loadCategoryInner or loadGenreInner
     * call. loadCategory, loadGenres and search ignore it.
     */
    fun setSelectedFilter(filterModel: AodSelectedFilterModel) {
        selectedFilter.value = filterModel
    }

    fun loadCategory(id: String) {
        subscribeSingle(categoryUseCase.executeAsync(id), {
            // A category response is treated as a single complete page, so no further page is
            // signaled to uiState.
            hasMore = false
            if (it.contents.isNullOrEmpty()) {
                viewState.value = ViewEmpty()
            } else {
                viewState.value = ViewData(it)
                // Filters are refreshed only when content exists, so an empty result leaves the
                // previous filter set in place.
                filters.value = it.filters
            }
        }, {
            viewState.value = ViewError(it.message)
        })
    }

    fun loadCategoryInner(id: String, page: Int, size: Int) {
        subscribeSingle(
            categoryInnerUseCase.executeAsync(
                GetAodCategoryInnerUseCase.Request(id, page, size, selectedFilter.value)
            ), {
                // A full page means another may follow. With size 20, 20 items set hasMore true
                // and 19 set it false. With size 0, an empty page also counts as full.
                hasMore = it.contents.size == size
                // ViewEmpty is shown only for an empty first page. An empty later page still posts
                // ViewData, and because hasMore is then false, uiState maps to NotLoading.
                if (!it.contents.isNullOrEmpty() || page != 0) {
                    viewState.value = ViewData(it)
                    filters.value = it.filters
                } else {
                    viewState.value = ViewEmpty()
                }
            },
            {
                viewState.value = ViewError(it.message)
            })
    }

    fun showLoading() {
        // Once hasMore is false, ViewLoading maps to NotLoading, so calling this after the last
        // page does not bring the footer back.
        viewState.value = ViewLoading
    }

    fun loadGenres() {
        subscribeSingle(genreUseCase.executeAsync(Unit), {
            // As with categories, genres arrive in one response and paging ends immediately.
            hasMore = false
            if (it.contents.isNullOrEmpty()) {
                viewState.value = ViewEmpty()
            } else {
                viewState.value = ViewData(it)
                filters.value = it.filters
            }
        }, {
            viewState.value = ViewError(it.message)
        })
    }

    fun loadGenreInner(id: String, page: Int, size: Int) {
        subscribeSingle(
            genreInnerUseCase.executeAsync(
                GetAodGenreInnerUseCase.Request(id, page, size, selectedFilter.value)
            ), {
                // Same full-page rule as loadCategoryInner: an exact size match keeps paging on.
                hasMore = it.contents.size == size
                if (!it.contents.isNullOrEmpty() || page != 0) {
                    viewState.value = ViewData(it)
                    filters.value = it.filters
                } else {
                    viewState.value = ViewEmpty()
                }
            },
            {
                viewState.value = ViewError(it.message)
            })
    }


    fun loadList(id: String, page: Int, size: Int) {
        subscribeSingle(
            listUseCase.executeAsync(
                GetAodListUseCase.Request(id, page, size, selectedFilter.value)
            ), {
                // hasMore must be set before viewState so that the uiState mapping sees this
                // page's result.
                hasMore = it.contents.size == size
                if (!it.contents.isNullOrEmpty() || page != 0) {
                    viewState.value = ViewData(it)
                    filters.value = it.filters
                } else {
                    viewState.value = ViewEmpty()
                }
            },
            {
                viewState.value = ViewError(it.message)
            })
    }

    fun search(query: String, id: String, page: Int, size: Int) {
        subscribeSingle(
            searchUseCase
                .executeAsync(
                    GetSearchListUseCase.Request(query, id, page, size)
                ), {
                // Search posts ViewData even for an empty first page. It neither sends
                // selectedFilter nor updates filters.
                hasMore = it.contents.size == size
                viewState.value = ViewData(it)
            },
            {
                viewState.value = ViewError(it.message)
            })
    }
}
