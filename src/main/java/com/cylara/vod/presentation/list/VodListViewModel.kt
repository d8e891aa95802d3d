/*
 * Loads VOD content lists through several use cases and publishes each outcome to viewState, along
 * with any filters the response carries. The paged loaders take an offset and a count, and most of
 * them also send the user's chosen filter from userFilter. The category and genre loaders fetch
 * everything in one call. Each successful load sets hasMoreItem before it writes viewState, and
 * footerLiveData reads that flag whenever viewState changes to pick a footer state. clearState
 * puts viewState back to ViewLoading before a fresh load.
 */
package com.cylara.vod.presentation.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.cylara.core.adapter.FooterState
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.handleResponse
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

class VodListViewModel @Inject constructor(
    private val getVodListUseCase: GetVodListUseCase,
    private val getVodCategoryUseCase: GetVodCategoryUseCase,
    private val getVodGenreUseCase: GetVodGenreUseCase,
    private val getVodGenreInnerUseCase: GetVodGenreInnerUseCase,
    private val getVodCategoryInnerUseCase: GetVodCategoryInnerUseCase,
    private val getVodCastCrewMoreListUseCase: GetVodCastCrewMoreListUseCase,
    private val getLiveListUseCase: GetLiveListUseCase,
    private val getSearchListUseCase: GetSearchListUseCase
) : ViewModel() {

    /**
     * Every loader writes here, so when calls overlap, whichever finishes last sets the state.
     */
    val viewState = SingleLiveEvent<ViewState<VodListModel>>()
    val filter = MutableLiveData<VodFilterModel>()
    val userFilter = MutableLiveData<VodSelectedFilterModel>()
    /**
     * Starts true, so a ViewLoading state before any response maps to FooterState.Loading.
     */
    private var hasMoreItem: Boolean = true
    /**
     * Only ViewLoading and ViewData can give Loading, and only while hasMoreItem is true;
     * ViewError, ViewEmpty and anything else give Done.
     */
    val footerLiveData: LiveData<FooterState> = Transformations.map(viewState) { viewState ->
        when (viewState) {
            is ViewLoading -> {
                if (!hasMoreItem)
                    FooterState.Done
                else
                    FooterState.Loading
            }

            is ViewError -> FooterState.Done

            is ViewData -> {
                if (hasMoreItem)
                    FooterState.Loading
                else
                    FooterState.Done
            }

            else -> FooterState.Done
        }
    }


    /**
     * Only stores the filter; it takes effect on the next list, categoryInner or genreInner call,
     * and nothing reloads here.
     */
    fun applyFilter(filterModel: VodSelectedFilterModel) {
        userFilter.value = filterModel
    }

    fun list(id: String, offset: Int, count: Int) {
        // userFilter.value is null until applyFilter has run, and it is passed on as it is.
        getVodListUseCase.executeAsync(GetVodListUseCase.Request(id, offset, count, userFilter.value)).handleResponse({
            // A full page means more may follow: with count 20, a reply of 20 items keeps paging
            // on, while 12 items stops it. A last page of exactly 20 costs one more request.
            hasMoreItem = it.contents.size == count
            // An empty first page (offset 0) shows ViewEmpty. An empty later page, say offset 40,
            // still posts ViewData so the loaded list stays; hasMoreItem is then false and the
            // footer turns to Done.
            if (!it.contents.isNullOrEmpty() || offset != 0) {
                viewState.value = ViewData(it)
                // Filters are refreshed only alongside data, so an empty result leaves the
                // previous filters in place.
                filter.value = it.filters
            } else {
                viewState.value = ViewEmpty()
            }
        }, {
            viewState.value = ViewError(it.message)
        })
    }

    fun category(id: String) {
        getVodCategoryUseCase.executeAsync(id).handleResponse({
            // Category results come in one call, so there is never a next page.
            hasMoreItem = false
            // There is no offset here, so any empty result shows ViewEmpty.
            if (!it.contents.isNullOrEmpty()) {
                viewState.value = ViewData(it)
                filter.value = it.filters
            } else {
                viewState.value = ViewEmpty()
            }
        }, {
            viewState.value = ViewError(it.message)
        })
    }

    fun categoryInner(id: String, offset: Int, count: Int) {
        getVodCategoryInnerUseCase.executeAsync(GetVodCategoryInnerUseCase.Request(id, offset, count, userFilter.value)).handleResponse({
            // Same paging and empty-page rules as list.
            hasMoreItem = it.contents.size == count
            if (!it.contents.isNullOrEmpty() || offset != 0) {
                viewState.value = ViewData(it)
                filter.value = it.filters
            } else {
                viewState.value = ViewEmpty()
            }
        }, {
            viewState.value = ViewError(it.message)
        })


    }


    fun genre() {
        getVodGenreUseCase.executeAsync(Unit).handleResponse({
            // Genres also come in one call, so paging is switched off.
            hasMoreItem = false
            if (!it.contents.isNullOrEmpty()) {
                viewState.value = ViewData(it)
                filter.value = it.filters
            } else {
                viewState.value = ViewEmpty()
            }
        }, {
            viewState.value = ViewError(it.message)
        })
    }

    fun genreInner(id: String, offset: Int, count: Int) {
        getVodGenreInnerUseCase.executeAsync(GetVodGenreInnerUseCase.Request(id, offset, count, userFilter.value)).handleResponse({
            // Same paging and empty-page rules as list.
            hasMoreItem = it.contents.size == count
            if (!it.contents.isNullOrEmpty() || offset != 0) {
                viewState.value = ViewData(it)
                filter.value = it.filters
            } else {
                viewState.value = ViewEmpty()
            }
        }, {
            viewState.value = ViewError(it.message)
        })
    }

    fun clearState() {
        // With hasMoreItem still true from the last load, the footer shows Loading; after a last
        // page it shows Done.
        viewState.value = ViewLoading
    }

    fun castCrewList(query: String, id: String, offset: Int, count: Int) {
        // Sends no user filter, but still takes the response's filters when items come back.
        getVodCastCrewMoreListUseCase.executeAsync(GetVodCastCrewMoreListUseCase.Request(query, id, offset, count)).handleResponse({
            hasMoreItem = it.contents.size == count
            if (!it.contents.isNullOrEmpty() || offset != 0) {
                viewState.value = ViewData(it)
                filter.value = it.filters
            } else {
                viewState.value = ViewEmpty()
            }

        }, {
            viewState.value = ViewError(it.message)
        })
    }

    fun liveList(id: String, offset: Int, count: Int) {
        getLiveListUseCase.executeAsync(GetLiveListUseCase.Request(id, offset, count)).handleResponse({
            // Posts ViewData even for an empty first page, so this list never shows ViewEmpty, and
            // the filter field is left unchanged.
            hasMoreItem = it.contents.size == count
            viewState.value = ViewData(it)
        }, {
            viewState.value = ViewError(it.message)
        })
    }

    fun searchList(query: String, id: String, offset: Int, count: Int) {
        getSearchListUseCase.executeAsync(GetSearchListUseCase.Request(query, id, offset, count)).handleResponse({
            // Like liveList, an empty result still posts ViewData and the filters are not updated.
            hasMoreItem = it.contents.size == count
            viewState.value = ViewData(it)
        }, {
            viewState.value = ViewError(it.message)
        })
    }


}
