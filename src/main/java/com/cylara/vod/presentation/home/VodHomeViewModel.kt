/*
 * Loads the VOD home screen page by page through GetHomeVodUseCase and publishes each outcome as a
 * ViewState in viewState. home() asks for COUNT items at offset page * COUNT. On success it
 * records in hasMoreItem whether a full page arrived, may take a new version and restart paging,
 * and then advances page. footerLiveData maps each state to a footer and reads hasMoreItem, so
 * hasMoreItem is always updated before viewState is assigned in the success path. The first load
 * starts from init.
 */
package com.cylara.vod.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.cylara.core.adapter.FooterState
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEndLazyLoad
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.handle
import com.cylara.vod.domain.model.BaseVodHomeModel
import com.cylara.vod.domain.useCase.GetHomeVodUseCase
import javax.inject.Inject

class VodHomeViewModel @Inject constructor(
    private val getHomeVodUseCase: GetHomeVodUseCase,
) : ViewModel() {

    val COUNT: Int = 5
    var page: Int = 0
    var version: String = "1"
    private var hasMoreItem: Boolean = false

    val viewState = SingleLiveEvent<ViewState<BaseVodHomeModel>>()

    fun home(refresh: Boolean = false) {
        if (refresh) {
            this.page = 0
            hasMoreItem = false
        }
        // The full-screen loading state is only emitted for the first page, so later pages show
        // loading through the footer instead.
        if (page == 0)
            viewState.value = ViewLoading

        getHomeVodUseCase.executeAsync(GetHomeVodUseCase.Request(version, page * COUNT, COUNT))
            .handle({
                // Only an exactly full page leaves more possible; for example, 5 items sets this
                // to true and 3 items sets it to false.
                hasMoreItem = it.result.size == COUNT
                // An empty result on page 0 still falls through to ViewData, so an empty home
                // screen is shown as data rather than as an end state.
                if (it.result.isEmpty() && page > 0) {
                    viewState.value = ViewEndLazyLoad
                } else {
                    if (it.shouldReset) {
                        version = it.version
                        // Page is set to 0 here, and the increment below makes it 1, so the next
                        // request uses the new version at offset COUNT (5).
                        page = 0
                    }
                    page += 1
                    viewState.value = ViewData(it)
                }
            }, {
                viewState.value = ViewError(it.message)
            })
    }

    val footerLiveData: LiveData<FooterState> = Transformations.map(viewState) { viewState ->
        when (viewState) {
            is ViewLoading -> {
                if (!hasMoreItem)
                    FooterState.Hidden
                else
                    FooterState.Loading
            }
            is ViewError -> {
                FooterState.Error(viewState.message) {
                    // Retry refreshes from page 0 when no further pages were expected, and
                    // otherwise re-requests the current page.
                    home(!hasMoreItem)
                }
            }
            is ViewData<*> -> {
                if (hasMoreItem)
                    FooterState.Loading
                else
                    FooterState.Hidden
            }
            else -> {
                FooterState.Hidden
            }
        }
    }

    init {
        home(false)
    }
}
