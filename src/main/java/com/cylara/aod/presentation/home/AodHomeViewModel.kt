/*
 * Loads the home sections page by page through GetHomeAodUseCase and publishes each outcome as a
 * ViewState on viewState. The first load starts from init as soon as the view model is built. Each
 * call to home requests COUNT items at an offset of page * COUNT. The shared page, hasMoreItem and
 * version fields are updated from each response. footerLiveData turns the same states into footer
 * states, and its retry calls home again.
 */
package com.cylara.aod.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.cylara.aod.domain.model.BaseAodHomeModel
import com.cylara.aod.domain.useCase.GetHomeAodUseCase
import com.cylara.core.adapter.FooterState
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEndLazyLoad
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.subscribe
import javax.inject.Inject

class AodHomeViewModel @Inject constructor(
    private val getHomeAodUseCase: GetHomeAodUseCase
) : ViewModel() {

    /**
     * Page size, and also the test for whether more items may follow: only a full page of 5 sets
     * hasMoreItem.
     */
    val COUNT = 5
    var page = 0
    /**
     * Set from the size of the last successful response and read by the footer mapping and its
     * retry.
     */
    private var hasMoreItem = false
    /**
     * Sent with every request and replaced by the response's version when the response asks for a
     * reset.
     */
    var version = "1"

    val viewState = SingleLiveEvent<ViewState<BaseAodHomeModel>>()

    init {
        home()
    }

    val footerLiveData: LiveData<FooterState> = Transformations.map(viewState) {
        when (it) {
            is ViewLoading -> {
                if (hasMoreItem) FooterState.Loading
                else FooterState.Done
            }
            is ViewError -> FooterState.Error(it.message) {
                // With more items pending this retries the same page; otherwise refresh is true,
                // so paging restarts from page 0.
                home(!hasMoreItem)
            }
            is ViewData -> {
                if (hasMoreItem) FooterState.Loading
                else FooterState.Done
            }
            else -> FooterState.Done
        }
    }

    fun home(refresh: Boolean = false) {
        if (refresh) {
            page = 0
            hasMoreItem = false
        }

        // Only the first page emits the full loading state, so later pages leave the current state
        // in place.
        if (page == 0)
            viewState.value = ViewLoading

        // Example: with page 2 this requests offset 10 and count 5.
        getHomeAodUseCase.executeAsync(GetHomeAodUseCase.Request(version, page * COUNT, COUNT))
            .subscribe(onSuccess = {
                hasMoreItem = it.result.size == COUNT
                if (it.result.isEmpty()) {
                    viewState.value = ViewEndLazyLoad
                } else {
                    // On a reset, page becomes 0 and is then incremented to 1, so the next request
                    // starts at offset 5 with the new version.
                    if (it.shouldReset) {
                        version = it.version
                        page = 0
                    }
                    page += 1
                    viewState.value = ViewData(it)
                }


            }, onError = {
                viewState.value = ViewError(it.message)
            })
    }
}
