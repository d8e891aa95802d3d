/*
 * Fetches one page of genre results through GetGenreResultListUseCase and publishes the outcome as
 * a ViewState. footerState is mapped from that ViewState to drive the list footer's loading
 * indicator. requestPage updates hasMore before setting viewState, so the footer mapping reads the
 * new value. selectFilter and showLoading only set LiveData values.
 */
package vod.genre.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.adapter.LoadState
import app.core.util.subscribeSingle
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.entity.RestErrorResponse
import com.cylara.vod.domain.model.VodListModel
import com.cylara.vod.domain.model.VodSelectedFilterModel
import com.cylara.vod.domain.model.filter.VodFilterModel
import com.cylara.vod.domain.useCase.GetGenreResultListUseCase
import javax.inject.Inject

class GenreResultListViewModel @Inject constructor(
    private val getVodListUseCase: GetGenreResultListUseCase
) : ViewModel() {

    val viewState = SingleLiveEvent<ViewState<VodListModel>>()
    val filters = MutableLiveData<VodFilterModel>()
    val selectedFilter = MutableLiveData<VodSelectedFilterModel>()
    /**
     * True while the last page came back full, meaning more items may follow.
     */
    private var hasMore = true

    /**
     * Loading is shown only for ViewData or ViewLoading while hasMore is true; errors, empty
     * results and any other state hide it.
     */
    val footerState = Transformations.map(viewState) { state ->
        when (state) {
            is ViewError -> LoadState.NotLoading
            is ViewEmpty -> LoadState.NotLoading
            is ViewData -> {
                if (hasMore) LoadState.Loading
                else LoadState.NotLoading
            }
            is ViewLoading -> {
                if (hasMore) LoadState.Loading
                else LoadState.NotLoading
            }
            else -> {
                LoadState.NotLoading
            }
        }
    }

    fun selectFilter(filterModel: VodSelectedFilterModel) {
        selectedFilter.value = filterModel
    }

    fun showLoading() {
        this.viewState.value = ViewLoading
    }

    fun requestPage(id: String, page: Int, pageSize: Int, type: VodType) {
        getVodListUseCase.executeAsync(GetGenreResultListUseCase.Request(id, page, pageSize, type)).subscribeSingle({ model: VodListModel ->
                hasMore = model.contents.size == pageSize
                // An empty result is reported as ViewEmpty only when page is 0; an empty later
                // page still posts ViewData.
                if (model.contents.isEmpty() && page == 0)
                    viewState.value = ViewEmpty()
                else {
                    viewState.value = ViewData(model)
                    this.filters.value = model.filters
                }
            }
        ) { error: RestErrorResponse ->
            viewState.value = ViewError(error.message)
        }
    }
}
