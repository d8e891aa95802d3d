/*
 * Loads one page of genre results at a time and publishes it as a view state, from which a footer
 * state for the paged list is derived. list sets hasMoreItem before it writes viewState, so the
 * footer mapping reads the flag for the page just loaded. Filters that come back with a page go to
 * filter. applyFilter only stores the user's choice in userFilter for observers, and list never
 * reads it.
 */
package com.cylara.vod.presentation.category.result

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
import com.cylara.core.helper.subscribeWithResult
import com.cylara.vod.domain.model.VodListModel
import com.cylara.vod.domain.model.VodSelectedFilterModel
import com.cylara.vod.domain.model.filter.VodFilterModel
import com.cylara.vod.domain.useCase.GetGenreResultListUseCase
import javax.inject.Inject

class GenreResultListViewModel @Inject constructor(
    private val getVodListUseCase : GetGenreResultListUseCase
) : ViewModel() {
    val viewState = SingleLiveEvent<ViewState<VodListModel>>()
    val filter = MutableLiveData<VodFilterModel>()
    val userFilter = MutableLiveData<VodSelectedFilterModel?>()
    private var hasMoreItem : Boolean = true

    /**
     * The mapping runs only while something observes footerLiveData. ViewEmpty and any other state
     * fall to the else branch and hide the footer.
     */
    val footerLiveData = Transformations.map(viewState) {
        when(it){
            is ViewLoading -> if(!hasMoreItem) FooterState.Hidden else FooterState.Loading
            is ViewError -> FooterState.Hidden
            is ViewData<*> -> if(hasMoreItem) FooterState.Loading else FooterState.Hidden
            else -> FooterState.Hidden
        }
    }

    fun applyFilter(filterModel: VodSelectedFilterModel){
        userFilter.value = filterModel

    }

    fun clearState(){
        viewState.value = ViewLoading
    }

    /**
     * A page counts as full only when it holds exactly limit items. With limit 20, a page of 20
     * keeps paging on and a page of 7 stops it.
     */
    fun list(id : String , offset : Int , limit : Int , type : GenreType){
        getVodListUseCase
            .executeAsync(GetGenreResultListUseCase.Request(id,offset,limit,type))
            .subscribeWithResult(
                onSuccess = {
                    hasMoreItem = it.contents.size == limit

                    if (it.contents.isEmpty() && offset == 0) {
                        // Only an empty first page counts as having no results. An empty later
                        // page, such as offset 40, goes to ViewData with hasMoreItem false, so the
                        // footer hides. In that case filter is still updated.
                        viewState.value = ViewEmpty()
                    } else {
                        viewState.value = ViewData(it)
                        filter.value = it.filters
                    }
                },
                onError = {
                    viewState.value = ViewError(it.message)
                }
            )
    }
}
