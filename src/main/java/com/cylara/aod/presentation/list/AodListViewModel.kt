/*
 * Loads content for the list screen through six use cases and publishes each result as a
 * ViewState. On success, each loader records in hasMoreItem whether another page may follow, and
 * all of them except searchList also push the response's filters into filter. The paged loaders
 * send the filter the user chose via applyFilter, so applyFilter must run before the request it
 * should shape. footerLiveData maps every viewState change to a footer state using hasMoreItem,
 * which each success callback sets before it assigns viewState.
 */
package com.cylara.aod.presentation.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.cylara.aod.domain.model.AodListModel
import com.cylara.aod.domain.model.AodSelectedFilterModel
import com.cylara.aod.domain.model.filter.AodFilterModel
import com.cylara.aod.domain.useCase.GetAodCategoryInnerUseCase
import com.cylara.aod.domain.useCase.GetAodCategoryUseCase
import com.cylara.aod.domain.useCase.GetAodGenreInnerUseCase
import com.cylara.aod.domain.useCase.GetAodGenreUseCase
import com.cylara.aod.domain.useCase.GetAodListUseCase
import com.cylara.aod.domain.useCase.GetSearchListUseCase
import com.cylara.core.adapter.FooterState
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.CallbackHelper
import javax.inject.Inject

internal class AodListViewModel @Inject constructor(
    private val getAodListUseCase: GetAodListUseCase,
    private val getAodCategoryUseCase: GetAodCategoryUseCase,
    private val getAodGenreUseCase: GetAodGenreUseCase,
    private val getAodGenreInnerUseCase: GetAodGenreInnerUseCase,
    private val getAodCategoryInnerUseCase: GetAodCategoryInnerUseCase,
    private val getSearchListUseCase: GetSearchListUseCase
) : ViewModel() {

    /**
     * SingleLiveEvent, so each state is meant to reach the observer once instead of being
     * replayed. footerLiveData is derived from it.
     */
    val viewState = SingleLiveEvent<ViewState<AodListModel>>()

    val filter = MutableLiveData<AodFilterModel>()
    val userFilter = MutableLiveData<AodSelectedFilterModel>()

    /**
     * Starts true, so a first ViewLoading shows the loading footer. Paged loaders set it to
     * whether the page came back full, unpaged ones set it to false, and errors leave it as it
     * was.
     */
    private var hasMoreItem = true

    fun applyFilter(filterModel: AodSelectedFilterModel) {
        userFilter.value = filterModel
    }

    /**
     * Loads a whole category in one call, so paging stops and hasMoreItem is false whatever comes
     * back. Null or empty contents give ViewEmpty and leave filter unchanged.
     */
    fun category(id: String) {
        CallbackHelper.handle(
            getAodCategoryUseCase.executeAsync(id),
            onSuccess = {
                hasMoreItem = false
                if (it.contents.isNullOrEmpty())
                    viewState.value = ViewEmpty()
                else {
                    viewState.value = ViewData(it)
                    filter.value = it.filters
                }
            },
            onError = {
                viewState.value = ViewError(it.message)
            }
        )
    }

    fun categoryInner(id: String, offset: Int, count: Int) {
        // Fetches count items from offset, sending the current userFilter, which is null if
        // applyFilter was never called. A full page means more may follow: with count 20, a page
        // of 20 sets hasMoreItem true and a page of 7 sets it false. Only an empty first page
        // (offset 0) becomes ViewEmpty. An empty later page still goes out as ViewData, with
        // hasMoreItem false.
        CallbackHelper.handle(
            getAodCategoryInnerUseCase.executeAsync(
                GetAodCategoryInnerUseCase.Request(
                    id, offset, count, userFilter.value
                )
            ),
            onSuccess = {
                hasMoreItem = it.contents.size == count
                if (it.contents.isNullOrEmpty() && offset == 0)
                    viewState.value = ViewEmpty()
                else {
                    viewState.value = ViewData(it)
                    filter.value = it.filters
                }
            },
            onError = {
                viewState.value = ViewError(it.message)
            }
        )
    }

    /**
     * Sets ViewLoading, which footerLiveData turns into a loading footer only while hasMoreItem is
     * still true.
     */
    fun clearState() {
        viewState.value = ViewLoading
    }

    /**
     * Works like category but takes no id: one unpaged load with paging switched off.
     */
    fun genre() {
        CallbackHelper.handle(
            getAodGenreUseCase.executeAsync(Unit),
            onSuccess = {
                hasMoreItem = false
                if (it.contents.isNullOrEmpty())
                    viewState.value = ViewEmpty()
                else {
                    viewState.value = ViewData(it)
                    filter.value = it.filters
                }
            },
            onError = {
                viewState.value = ViewError(it.message)
            }
        )
    }

    fun genreInner(id: String, offset: Int, count: Int) {
        // Uses the same paging, filter and empty-page rules as categoryInner, through the genre
        // use case.
        CallbackHelper.handle(
            getAodGenreInnerUseCase.executeAsync(
                GetAodGenreInnerUseCase.Request(
                    id, offset, count, userFilter.value
                )
            ),
            onSuccess = {
                hasMoreItem = it.contents.size == count
                if (it.contents.isNullOrEmpty() && offset == 0)
                    viewState.value = ViewEmpty()
                else {
                    viewState.value = ViewData(it)
                    filter.value = it.filters
                }
            },
            onError = {
                viewState.value = ViewError(it.message)
            })
    }

    fun list(id: String, offset: Int, count: Int) {
        // Uses the same paging, filter and empty-page rules as categoryInner, through the list use
        // case.
        CallbackHelper.handle(
            getAodListUseCase.executeAsync(
                GetAodListUseCase.Request(
                    id, offset, count, userFilter.value
                )
            ),
            onSuccess = {
                hasMoreItem = it.contents.size == count
                if (it.contents.isNullOrEmpty() && offset == 0)
                    viewState.value = ViewEmpty()
                else {
                    viewState.value = ViewData(it)
                    filter.value = it.filters
                }
            },
            onError = {
                viewState.value = ViewError(it.message)
            })
    }

    /**
     * Sends no userFilter, never emits ViewEmpty and never updates filter, so even an empty first
     * page arrives as ViewData.
     */
    fun searchList(query: String, id: String, offset: Int, count: Int) {
        CallbackHelper.handle(
            getSearchListUseCase.executeAsync(
                GetSearchListUseCase.Request(
                    query, id, offset, count
                )
            ),
            onSuccess = {
                hasMoreItem = it.contents.size == count
                viewState.value = ViewData(it)
            },
            onError = {
                viewState.value = ViewError(it.message)
            })
    }

    /**
     * Runs on each viewState change and reads hasMoreItem at that moment, which is why the success
     * callbacks set it before they assign viewState. ViewError and every other state not matched
     * here, such as ViewEmpty, hide the footer.
     */
    val footerLiveData: LiveData<FooterState> =
        Transformations.map(viewState) { viewState ->
            when (viewState) {
                is ViewLoading -> {
                    if (hasMoreItem) FooterState.Loading else FooterState.Hidden
                }
                is ViewError -> {
                    FooterState.Hidden
                }
                is ViewData<*> -> {
                    if (hasMoreItem) FooterState.Loading else FooterState.Hidden
                }
                else -> {
                    FooterState.Hidden
                }
            }
        }
}
