/*
 * Holds the state of a VOD detail screen as LiveData, with one stream per request kind: detail,
 * related titles, crew detail, favorite flag, rating result and cast/crew list. Each method starts
 * one use-case call. It maps success to ViewData and failure to ViewError with the throwable's
 * message, so observers only read the state holders. Only detail and related publish ViewLoading
 * first; the other streams go straight from their previous value to the result.
 */
package app.vod.di

import app.core.util.subscribeCompletable
import app.core.util.subscribeSingle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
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

class VodDetailViewModel
@Inject constructor(
    private val getVodDetailUseCase: GetVodDetailUseCase,
    private val getVodCrewDetailUseCase: GetVodCrewDetailUseCase,
    private val addFavoriteUseCase: VodAddFavoriteUseCase,
    private val removeFavoriteUseCase: VodRemoveFavoriteUseCase,
    private val getVodCastCrewListUseCase: GetVodCastCrewListUseCase,
    private val vodRatingUseCase: VodRatingUseCase,
) : ViewModel() {

    val detailState = MutableLiveData<ViewState<VodDetailModel?>>()
    val relatedState = MutableLiveData<ViewState<VodDetailModel?>>()
    val crewDetailState = MutableLiveData<ViewState<VodCrewDetailModel?>>()
    val favoriteState = MutableLiveData<ViewState<Boolean?>>()
    val ratingEvent = SingleLiveEvent<ViewState<Boolean>>()
    val castCrewState = MutableLiveData<ViewState<List<VodCastCrewModel>?>>()

    val tabTitles = listOf("اطلاعات تخصصی")

    fun loadDetail(id: String) {
        // Related titles are requested first and independently, so relatedState settles no matter
        // how the detail call ends.
        loadRelated(id)
        detailState.value = ViewLoading
        getVodDetailUseCase.executeAsync(id).subscribeSingle(success = {
            detailState.value = ViewData(it)
        }) {
            detailState.value = ViewError(it.message)
        }
    }

    fun loadRelated(id: String) {
        relatedState.value = ViewLoading
        getVodDetailUseCase.getRelated(id).subscribeSingle(success = {
            relatedState.value = ViewData(it)
        }) {
            relatedState.value = ViewError(it.message)
        }
    }

    // No ViewLoading is set, so observers keep the previous crew detail until the new result
    // arrives.
    fun loadCrewDetail(id: String) {
        getVodCrewDetailUseCase.executeAsync(id).subscribeSingle(success = {
            crewDetailState.value = ViewData(it)
        }) {
            crewDetailState.value = ViewError(it.message)
        }
    }

    fun addToFavorites(id: String) {
        // favoriteState carries the new flag: true after a successful add, false after a
        // successful remove. A failure carries no flag, only the message.
        addFavoriteUseCase.executeAsync(id).subscribeCompletable(success = {
            favoriteState.value = ViewData(true)
        }) {
            favoriteState.value = ViewError(it.message)
        }
    }

    fun removeFromFavorites(id: String) {
        removeFavoriteUseCase.executeAsync(id).subscribeCompletable(success = {
            favoriteState.value = ViewData(false)
        }) {
            favoriteState.value = ViewError(it.message)
        }
    }

    fun loadCastCrew(name: String) {
        // Uses postValue rather than setting value, so the update reaches observers on the main
        // thread later. Several posts before that dispatch leave only the last one observed.
        getVodCastCrewListUseCase.executeAsync(name).subscribeSingle(success = {
            castCrewState.postValue(ViewData(it))
        }) {
            castCrewState.postValue(ViewError(it.message))
        }
    }

    fun rate(id: String, type: String, rating: Int) {
        // Success always reports true; failures arrive as ViewError, so there is no false outcome.
        vodRatingUseCase.executeAsync(VodRatingUseCase.Request(id, type, rating)).subscribeCompletable(success = {
                ratingEvent.value = ViewData(true)
            }) {
            ratingEvent.value = ViewError(it.message)
        }
    }
}
