/*
 * Exposes one item's detail screen as observable LiveData states, fed by separate use cases for
 * the detail, favorites, playlist, crew, cast list and rating. Each public method starts one async
 * use case call through subscribeSingle or subscribeCompletable. Success becomes ViewData and
 * failure becomes ViewError carrying the throwable's message. The methods share no state apart
 * from their LiveData fields, so they can be called in any order. favoriteState is written by both
 * addFavorite and removeFavorite, so its Boolean tells which of the two succeeded last.
 */
package aod.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.util.subscribeCompletable
import app.core.util.subscribeSingle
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
import javax.inject.Inject

/**
 * Dependencies arrive through constructor injection, and each use case backs exactly one public
 * method.
 */
class AodDetailViewModel @Inject constructor(
    private val detailUseCase: GetAodDetailUseCase,
    private val addFavoriteUseCase: AodAddFavoriteUseCase,
    private val addPlaylistUseCase: AodAddPlayListUseCase,

    private val crewDetailUseCase: GetAodCrewDetailUseCase,
    private val removeFavoriteUseCase: AodRemoveFavoriteUseCase,
    private val castCrewListUseCase: GetAodCastCrewListUseCase,
    private val ratingUseCase: AodRatingUseCase
) : ViewModel() {

    val detailState: MutableLiveData<ViewState<AodDetailModel>> = MutableLiveData()
    val favoriteState: MutableLiveData<ViewState<Boolean>> = MutableLiveData()
    val playlistState: MutableLiveData<ViewState<Boolean>> = MutableLiveData()
    val ratingState = SingleLiveEvent<ViewState<Boolean>>()

    /**
     * The mutable event stays private and only the read-only LiveData is exposed, so observers can
     * receive playlist messages but cannot emit them; the value is a string resource id.
     */
    private val playlistMessageEvent = SingleLiveEvent<Int>()
    val playlistMessage: LiveData<Int> = playlistMessageEvent

    val crewDetailState: MutableLiveData<ViewState<AodCrewDetailModel>> = MutableLiveData()
    val castCrewState: MutableLiveData<ViewState<List<AodCastCrewModel>>> = MutableLiveData()

    fun loadDetail(id: String) {
        // Loading is published before the request, so observers see ViewLoading until a callback
        // replaces it; it is the only method in this class that emits a loading state.
        detailState.value = ViewLoading
        detailUseCase.executeAsync(id).subscribeSingle({
            detailState.value = ViewData(it)
        }, {
            detailState.value = ViewError(it.message)
        })
    }

    fun addFavorite(id: String) {
        addFavoriteUseCase.executeAsync(id).subscribeCompletable({
            // true means the item is now a favorite; removeFavorite writes false to this same
            // field.
            favoriteState.value = ViewData(true)
        }, {
            favoriteState.value = ViewError(it.message)
        })
    }

    fun removeFavorite(id: String) {
        removeFavoriteUseCase.executeAsync(id).subscribeCompletable({
            favoriteState.value = ViewData(false)
        }, {
            favoriteState.value = ViewError(it.message)
        })
    }

    fun addToPlaylist(id: String) {
        addPlaylistUseCase.executeAsync(id).subscribeCompletable({
            // postValue delivers later on the main thread, so observers may see playlistState
            // change before this message arrives even though the message is written first.
            playlistMessageEvent.postValue(R.string.aod_added_to_playlist)
            playlistState.value = ViewData(true)
        }, {
            // On failure only playlistState changes and no message is posted.
            playlistState.value = ViewError(it.message)
        })
    }

    fun loadCrewDetail(id: String) {
        crewDetailUseCase.executeAsync(id).subscribeSingle({
            // No ViewLoading is set, so the previous crew detail stays visible until the result
            // arrives.
            crewDetailState.value = ViewData(it)
        }, {
            crewDetailState.value = ViewError(it.message)
        })
    }

    fun loadCastCrew(name: String) {
        castCrewListUseCase.executeAsync(name).subscribeSingle({
            // Results are posted with postValue, which may be called from any thread and delivers
            // asynchronously, unlike the direct value assignments elsewhere.
            castCrewState.postValue(ViewData(it))
        }, {
            castCrewState.postValue(ViewError(it.message))
        })
    }

    fun rate(id: String, type: String, rate: Int) {
        // The three arguments are packed into one Request, and rate is passed on without any range
        // check here.
        ratingUseCase.executeAsync(
            AodRatingUseCase.Request(
                id = id,
                type = type,
                rate = rate
            )
        ).subscribeCompletable(
            {
                ratingState.value = ViewData(true)
            },
            {
                ratingState.value = ViewError(it.message)
            }
        )
    }

    /**
     * A fixed one-entry list of tab titles that does not depend on any loaded data.
     */
    val tabTitles = listOf(
        "اطلاعات تخصصی"
    )

}
