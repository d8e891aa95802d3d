/*
 * Loads a paged home list through the use case and publishes each step as a one-shot ViewState,
 * which uiState turns into a LoadState for a paging footer. loadPage must run once per page: each
 * success advances page, and a response flagged shouldReset restarts paging under the server's
 * version.
 */
package aod.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.adapter.LoadState
import app.core.util.subscribeSingle
import com.cylara.aod.domain.model.BaseAodHomeModel
import com.cylara.aod.domain.useCase.GetHomeAodUseCase
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEndLazyLoad
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import javax.inject.Inject

class AodHomeViewModel @Inject constructor(
    private val useCase: GetHomeAodUseCase
) : ViewModel() {

    /**
     * Sent with every request and replaced by the response's version when that response asks for a
     * reset.
     */
    var version: String = "1"
    val pageSize: Int = 5

    var page: Int = 0
    /**
     * True only when the last page came back full (exactly pageSize items), so a short page marks
     * the end.
     */
    private var hasMore: Boolean = false

    val state: SingleLiveEvent<ViewState<BaseAodHomeModel>> = SingleLiveEvent()

    init {
        loadPage()
    }

    val uiState: LiveData<LoadState> = state.map {
        // On error, the retry resets paging when no further pages were expected, and otherwise
        // continues from the current page.
        when (it) {
            is ViewLoading -> if (!hasMore) LoadState.NotLoading
            else LoadState.Loading

            is ViewError -> LoadState.Error(it.message, { loadPage(!hasMore) })
            is ViewData -> if (hasMore) LoadState.Loading else LoadState.NotLoading
            else -> LoadState.NotLoading
        }
    }

    fun loadPage(reset: Boolean = false) {
        if (reset) {
            page = 0
            hasMore = false
        }
        // Only the first page posts ViewLoading; later pages keep the shown state until their
        // result arrives.
        if (page == 0) state.value = ViewLoading

        // The offset skips the pages already loaded, e.g. page 2 with pageSize 5 asks for items 10
        // to 14.
        val request = GetHomeAodUseCase.Request(
            version = version, offset = page * pageSize, limit = pageSize
        )

        useCase.executeAsync(request)
            .subscribeSingle(success = {
                hasMore = it.result.size == pageSize
                if (it.result.isEmpty()) state.value = ViewEndLazyLoad
                else {
                    // Page is set to 0 so that the increment below makes it 1, as if this response
                    // were the first page.
                    if (it.shouldReset) {
                        version = it.version
                        page = 0
                    }
                    page += 1
                    state.value = ViewData(it)
                }
            }, error = {
                state.value = ViewError(it.message)
            })
    }

}
