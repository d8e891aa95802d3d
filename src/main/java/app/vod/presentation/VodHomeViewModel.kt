/*
 * Pages the video home list. loadHomeVod asks the use case for pageSize items at the current page,
 * advances page on each accepted result, and publishes loading, data, end or error states through
 * viewState. items maps viewState to a footer load state, choosing loading or idle by hasMore and
 * offering a retry on error. init requests the first page.
 */
package app.vod.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.adapter.LoadState
import app.core.util.subscribeSingle
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEndLazyLoad
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.vod.domain.model.BaseVodHomeModel
import com.cylara.vod.domain.useCase.GetHomeVodUseCase
import javax.inject.Inject

class VodHomeViewModel @Inject constructor(private val getHomeVodUseCase: GetHomeVodUseCase) :
    ViewModel() {

    var categoryId = "1"
    val pageSize = 5
    var page = 0
    private var hasMore = false

    val viewState: SingleLiveEvent<ViewState<BaseVodHomeModel>> = SingleLiveEvent()

    init {
        loadHomeVod(false)
    }

    val items: LiveData<LoadState> = viewState.map { viewState ->
        when (viewState) {
            is ViewLoading -> {
                if (hasMore) {
                    LoadState.Loading
                } else
                    LoadState.NotLoading
            }
            is ViewError -> {
                LoadState.Error(message = viewState.message){
                    // Retry restarts from the first page when no further page was expected;
                    // otherwise it requests the current page again.
                    loadHomeVod(!hasMore)
                }
            }
            is ViewData -> {
                if (hasMore)
                    LoadState.Loading
                else
                    LoadState.NotLoading
            }
            else -> {
                LoadState.NotLoading
            }
        }
    }

    fun loadHomeVod(reset: Boolean = false) {
        if (reset) {
            page = 0
            hasMore = false
        }
        if (page == 0) {
            viewState.value = ViewLoading
        }

        // The offset is pageSize * page; for example, page 2 with size 5 starts at item 10.
        getHomeVodUseCase.executeAsync(
                GetHomeVodUseCase.Request(
                    categoryId,
                    offset = (pageSize * page),
                    count = pageSize
                )
            ).subscribeSingle({
                // A full page of exactly 5 items means more may follow, while a shorter page ends
                // paging.
                hasMore = it.result.count() == pageSize
                if (it.result.isEmpty() && page > 0) {
                    viewState.value = ViewEndLazyLoad
                    return@subscribeSingle
                }

                // A reset response makes its version the new categoryId and restarts paging, so
                // the increment below leaves page at 1.
                if (it.shouldReset) {
                    categoryId = it.version
                    page = 0
                }
                page += 1
                viewState.value = ViewData(it)
            }, {
                viewState.value = ViewError(it.message)
            })
    }

}
