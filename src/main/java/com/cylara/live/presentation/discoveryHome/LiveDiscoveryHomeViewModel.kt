/*
 * Loads events once when the ViewModel is created, and loads banners only when asked, both from
 * the remote datasource. Events are exposed as LiveData and banners as a StateFlow that starts
 * with an empty list. Both requests run in viewModelScope, so clearing the ViewModel cancels them.
 * A failed request changes nothing, so observers keep their last value.
 */
package com.cylara.live.presentation.discoveryHome

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.core.base.SingleLiveEvent
import com.cylara.live.data.Event
import com.cylara.live.data.LiveDiscoveryRemoteDatasource
import com.cylara.live.data.model.Banner
import com.cylara.live.data.model.toBanner
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import network.result.Result

class LiveDiscoveryHomeViewModel @Inject constructor(private val remoteDatasource: LiveDiscoveryRemoteDatasource) :
    ViewModel() {



    private val _bannersFlow = MutableStateFlow<List<Banner>>(listOf())
    val bannersFlow: StateFlow<List<Banner>> = _bannersFlow
    /**
     * The mutable holder stays private, and only the read-only LiveData below is exposed.
     */
    private val _eventsLiveData = SingleLiveEvent<List<Event>>()
    val eventsLiveData: LiveData<List<Event>> = _eventsLiveData
    init {
        getEvents()
    }
    private fun getEvents()= viewModelScope.launch {
        when (val apiResult = remoteDatasource.getEvents()) {
            is Result.Success -> {
                // An empty result is not posted, so observers see no update instead of an empty
                // list.
                if(apiResult.value.isNotEmpty()){
                    // Setting value must happen on the main thread, and viewModelScope launches on
                    // the main dispatcher.
                    _eventsLiveData.value = apiResult.value
                }
            }
            is Result.Failure -> {
            }
        }
    }
    /**
     * The UI must call this itself. Each call starts a new request and returns its Job.
     */
    fun fetchBanners() = viewModelScope.launch {
        when (val apiResult = remoteDatasource.fetchSliders()) {
            is Result.Success -> {
                // The whole list is replaced. StateFlow skips the update when the new list equals
                // the current one.
                _bannersFlow.emit(apiResult.value.map {
                    it.toBanner()
                })
            }
            else -> {
            }
        }
    }

}
