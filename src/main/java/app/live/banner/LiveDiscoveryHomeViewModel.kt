/*
 * Holds the live-discovery home screen's data: a banner list kept as state, plus one-shot events
 * carrying either vote info or an event list. Creating the model requests vote info right away.
 * Guests, a failed request, or vote info without sections fall back to loading events instead, so
 * observers normally get only one of the two. Vote submit and cancel run without touching any
 * state, and banners load only when fetchBanners is called.
 */
package app.live.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.helper.network.AppPreferences
import com.cylara.core.helper.network.common.doOnSuccess
import com.cylara.core.helper.network.common.exhaustive
import com.cylara.live.data.Event
import com.cylara.live.data.LiveDiscoveryRemoteDatasource
import com.cylara.live.data.VoteInfo
import com.cylara.live.data.VoteSubmit
import com.cylara.live.data.model.Banner
import com.cylara.live.data.model.toBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import network.result.Result

class LiveDiscoveryHomeViewModel @Inject constructor(
    private val datasource: LiveDiscoveryRemoteDatasource
) : ViewModel() {


    /**
     * Starts empty, so collectors see an empty list until fetchBanners succeeds.
     */
    private val bannerState = MutableStateFlow<List<Banner>>(listOf())
    val banners: StateFlow<List<Banner>> = bannerState

    private val mutableEvents = SingleLiveEvent<List<Event>>()
    val eventList: LiveData<List<Event>> = mutableEvents

    private val mutableVoteInfo = SingleLiveEvent<VoteInfo>()
    val voteInfo: LiveData<VoteInfo> = mutableVoteInfo

    init {
        infoVote()
    }

    fun getEvents() = viewModelScope.launch {
        when (val response = datasource.getEvents()) {
            is Result.Success -> {
                // An empty list or a failure sets nothing, so eventList observers get no update at
                // all.
                if(response.value.isNotEmpty())
                    mutableEvents.value = response.value
            }
            is Result.Failure -> {
            }
        }
    }
    fun infoVote(){
        // This runs on the IO dispatcher, so results are delivered with postValue rather than by
        // setting value.
        viewModelScope.launch(Dispatchers.IO) {
            // Guests (or missing preferences) get the event list instead of vote info
            if (AppPreferences.preferences?.getBoolean("AUTH_IS_GUEST", true) ==  false) {
                when (val response = datasource.infoVote()) {
                    is Result.Success -> {
                        // Vote info with null sections has nothing to show, so the screen gets the
                        // event list instead.
                        if(response.value.sections == null){
                            getEvents()
                        }else {
                            mutableVoteInfo.postValue(response.value)
                        }
                    }
                    is Result.Failure -> {
                        getEvents()
                    }
                }.exhaustive
            }else {
                getEvents()

            }
        }
    }

    fun submitVote(questionId: String, value: String) {
        viewModelScope.launch (Dispatchers.IO) {
            val submit = VoteSubmit(
                questionId,
                value
            )
            // The call's result is discarded, and no state changes after submitting.
            datasource.submitVote(
                submit
            )
        }
    }
    fun cancelVote() {
        viewModelScope.launch (Dispatchers.IO) {
            datasource.cancelVote(
            )
        }
    }
    fun fetchBanners() =
        viewModelScope.launch {
            datasource.fetchSliders().doOnSuccess { sliders ->
                val banners = sliders.map {
                    it.toBanner()
                }
                // Replaces the whole list. On failure the previous banners stay.
                bannerState.emit(banners)
            }
        }
}
