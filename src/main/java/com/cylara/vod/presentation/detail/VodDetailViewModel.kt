/*
 * Backs a detail screen for one VOD item, keeping a separate state for each request: the item,
 * related items, crew detail, the cast and crew list, favorite status and rating. Each public
 * method starts one use-case request. When that request ends, the method writes ViewData, or
 * ViewError with the error message, to its own LiveData. detail also starts the related request,
 * so both load in parallel from one call. Only detail and related emit ViewLoading first; the
 * favorite, rating, cast and crew calls publish their result alone.
 */
package com.cylara.vod.presentation.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.subscribeWithCompletion
import com.cylara.core.helper.subscribeWithResult
import com.cylara.vod.domain.model.VodCastCrewModel
import com.cylara.vod.domain.model.VodCrewDetailModel
import com.cylara.vod.domain.model.VodDetailModel
import com.cylara.vod.domain.useCase.GetVodCastCrewListUseCase
import com.cylara.vod.domain.useCase.GetVodCrewDetailUseCase
import com.cylara.vod.domain.useCase.GetVodDetailUseCase
import com.cylara.vod.domain.useCase.VodAddFavoriteUseCase
import com.cylara.vod.domain.useCase.VodRatingUseCase
import com.cylara.vod.domain.useCase.VodRemoveFavoriteUseCase
import javax.inject.Inject

class VodDetailViewModel @Inject constructor(
    private val getVodDetailUseCase : GetVodDetailUseCase,
    private val getVodCrewDetailUseCase : GetVodCrewDetailUseCase,
    private val addFavoriteUseCase : VodAddFavoriteUseCase,
    private val removeFavoriteUseCase : VodRemoveFavoriteUseCase,
    private val getVodCastCrewListUseCase : GetVodCastCrewListUseCase,
    private val vodRatingUseCase : VodRatingUseCase

) : ViewModel() {

    val viewState = MutableLiveData<ViewState<VodDetailModel>>()
    val relatedViewState = MutableLiveData<ViewState<VodDetailModel>>()
    val viewStateCrewDetail = MutableLiveData<ViewState<VodCrewDetailModel>>()
    /**
     * Shared by addFavorite and removeFavorite: ViewData(true) follows an add and ViewData(false)
     * a removal. Errors from both calls land here too, so an observer cannot tell which call
     * failed.
     */
    val viewStateFavorite = MutableLiveData<ViewState<Boolean>>()
    val viewStateRating = SingleLiveEvent<ViewState<Boolean>>()
    val viewStateCastCrew = MutableLiveData<ViewState<List<VodCastCrewModel>>>()

    /**
     * Holds one fixed title, and no method in this class reads it.
     */
    val tab = listOf("اطلاعات تخصصی")

    /**
     * Uses getRelated on the detail use case and reports only to relatedViewState. A failure here
     * leaves viewState untouched.
     */
    private fun related(id : String) {
        relatedViewState.value = ViewLoading
        getVodDetailUseCase
            .getRelated(id)
            .subscribeWithResult(
                onSuccess = {
                    relatedViewState.value = ViewData(it)
                },
                onError = {
                    relatedViewState.value = ViewError(it.message)
                }
            )
    }

    /**
     * The request only signals completion and carries no payload, so success publishes the fixed
     * value true.
     */
    fun addFavorite(id: String) {
        addFavoriteUseCase
            .executeAsync(id)
            .subscribeWithCompletion(
                onSuccess = {
                    viewStateFavorite.value = ViewData(true)
                },
                onError = {
                    viewStateFavorite.value = ViewError(it.message)
                }
            )
    }

    /**
     * Unlike the other methods, this one uses postValue, which hands the value to the main thread
     * and may deliver it later. If two posts happen before delivery, only the last one is kept.
     */
    fun castCrew(name: String) {
        getVodCastCrewListUseCase
            .executeAsync(name)
            .subscribeWithResult(
                onSuccess = {
                    viewStateCastCrew.postValue(ViewData(it))
                },
                onError = {
                    viewStateCastCrew.postValue(ViewError(it.message))
                }
            )
    }

    /**
     * No loading state is emitted, so the previous crew detail stays visible until the new result
     * arrives.
     */
    fun crewDetail(id: String) {
        getVodCrewDetailUseCase
            .executeAsync(id)
            .subscribeWithResult(
                onSuccess = {
                    viewStateCrewDetail.value = ViewData(it)
                },
                onError = {
                    viewStateCrewDetail.value = ViewError(it.message)
                }
            )
    }

    /**
     * related is called first, so the related request starts before the main one. Each request
     * reports to its own LiveData, so either can finish or fail first.
     */
    fun detail(id : String) {
        related(id)
        viewState.value = ViewLoading
        getVodDetailUseCase
            .executeAsync(id)
            .subscribeWithResult(
                onSuccess = {
                    viewState.value = ViewData(it)
                },
                onError = {
                    viewState.value = ViewError(it.message)
                }
            )
    }

    /**
     * id, type and rate are passed through unchanged, and the class checks no range on rate. The
     * outcome goes to viewStateRating, the one SingleLiveEvent in this class.
     */
    fun rating(id : String , type : String , rate : Int){
        vodRatingUseCase
            .executeAsync(
                VodRatingUseCase.Request(
                    id = id,
                    rateType = type,
                    rate = rate)
            )
            .subscribeWithCompletion(
                onSuccess = {
                    viewStateRating.value = ViewData(true)
                },
                onError = {
                    viewStateRating.value = ViewError(it.message)
                }
            )
    }

    /**
     * Publishes false on the same LiveData that addFavorite sets to true, so the latest call that
     * finishes decides the shown status.
     */
    fun removeFavorite(id : String) {
        removeFavoriteUseCase
            .executeAsync(id)
            .subscribeWithCompletion(
                onSuccess = {
                    viewStateFavorite.value = ViewData(false)
                },
                onError = {
                    viewStateFavorite.value = ViewError(it.message)
                }
            )
    }
}
