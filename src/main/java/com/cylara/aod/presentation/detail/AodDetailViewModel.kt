/*
 * Exposes the results of seven injected use cases to a detail screen as LiveData streams. Each
 * public method starts one use case through executeAsync and subscribes with a success and an
 * error lambda, which turn the outcome into ViewData or ViewError on that operation's stream. Only
 * detail emits ViewLoading before its request. Adding and removing a favorite share one stream,
 * and a playlist success also sends a string resource id through a separate message stream.
 */
package com.cylara.aod.presentation.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodCastCrewModel
import com.cylara.aod.domain.model.AodCrewDetailModel
import com.cylara.aod.domain.model.AodDetailModel
import com.cylara.aod.domain.useCase.AodAddFavoriteUseCase
import com.cylara.aod.domain.useCase.AodAddPlayListUseCase
import com.cylara.aod.domain.useCase.AodRatingUseCase
import com.cylara.aod.domain.useCase.AodRemoveFavoriteUseCase
import com.cylara.aod.domain.useCase.GetAodCastCrewListUseCase
import com.cylara.aod.domain.useCase.GetAodCrewDetailUseCase
import com.cylara.aod.domain.useCase.GetAodDetailUseCase
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.subscribeAction
import com.cylara.core.helper.subscribeResult
import javax.inject.Inject

class AodDetailViewModel @Inject constructor(
    private val getAodDetailUseCase: GetAodDetailUseCase,
    private val addFavoriteUseCase: AodAddFavoriteUseCase,
    private val addPlayListUseCase: AodAddPlayListUseCase,
    private val getAodCrewDetailUseCase: GetAodCrewDetailUseCase,
    private val removeFavoriteUseCase: AodRemoveFavoriteUseCase,
    private val getAodCastCrewListUseCase: GetAodCastCrewListUseCase,
    private val aodRatingUseCase: AodRatingUseCase

) : ViewModel() {

    /**
     * Only detail sets ViewLoading, so for each detail call this stream goes to loading, then to
     * data or error.
     */
    val viewState = MutableLiveData<ViewState<AodDetailModel>>()
    /**
     * Shared by addFavorite and removeFavorite: ViewData(true) after an add and ViewData(false)
     * after a remove; a ViewError does not say which of the two failed.
     */
    val viewStateFavorite = MutableLiveData<ViewState<Boolean>>()
    val viewStateAddPlayList = MutableLiveData<ViewState<Boolean>>()
    val viewStateRating = SingleLiveEvent<ViewState<Boolean>>()

    /**
     * Carries string resource ids; only the read-only view below is public, so only this class can
     * emit messages.
     */
    private val _messageLiveData = SingleLiveEvent<Int>()
    val messageLiveData: LiveData<Int> = _messageLiveData
    val viewStateCrewDetail = MutableLiveData<ViewState<AodCrewDetailModel>>()
    val viewStateCastCrew = MutableLiveData<ViewState<List<AodCastCrewModel>>>()

    /**
     * Holds exactly one escaped label string.
     */
    val tab = listOf("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062a\u062e\u0635\u0635\u06cc")

    fun addFavorite(id: String) {
        addFavoriteUseCase.executeAsync(id).subscribeAction({
            viewStateFavorite.value = ViewData(true)

        }, {
            viewStateFavorite.value = ViewError(it.message)
        })
    }

    fun addPlayList(id: String) {
        addPlayListUseCase.executeAsync(id).subscribeAction({
            // postValue queues the message for the main thread, so observers see the playlist
            // ViewData set on the next line before this message arrives.
            _messageLiveData.postValue(R.string.aod_added_to_playlist)
            viewStateAddPlayList.value = ViewData(true)

        }, {
            viewStateAddPlayList.value = ViewError(it.message)
        })
    }

    fun castCrew(name: String) {
        getAodCastCrewListUseCase.executeAsync(name).subscribeResult({
            // Unlike the other methods, results here go through postValue, which may be called
            // from any thread and delivers later on the main thread; the .value writes elsewhere
            // must run on the main thread.
            viewStateCastCrew.postValue(ViewData(it))

        }, {
            viewStateCastCrew.postValue(ViewError(it.message))
        })
    }

    fun crewDetail(id: String) {
        getAodCrewDetailUseCase.executeAsync(id).subscribeResult({
            viewStateCrewDetail.value = ViewData(it)
        }, {
            viewStateCrewDetail.value = ViewError(it.message)

        })
    }

    fun detail(id: String) {
        viewState.value = ViewLoading
        getAodDetailUseCase.executeAsync(id).subscribeResult({
            viewState.value = ViewData(it)
        }, {
            viewState.value = ViewError(it.message)
        })
    }

    /**
     * The three arguments are packed into one AodRatingUseCase.Request; success carries no result,
     * so the stream only ever receives true.
     */
    fun rating(id: String, type: String, rate: Int) {
        aodRatingUseCase.executeAsync(
            AodRatingUseCase.Request(id, type, rate)
        ).subscribeAction({
            viewStateRating.value = ViewData(true)
        }, {
            viewStateRating.value = ViewError(it.message)
        })
    }

    fun removeFavorite(id: String) {
        removeFavoriteUseCase.executeAsync(id).subscribeAction({
            viewStateFavorite.value = ViewData(false)

        }, {
            viewStateFavorite.value = ViewError(it.message)
        })
    }


}
