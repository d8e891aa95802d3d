/*
 * Loads one page of live discovery items and exposes them as StateFlows, along with loading, empty
 * and retry flags. A successful fetch maps the DTOs to items, copies livePlayingState into
 * isPlaying and sorts playing items first. It then starts a loop that repeats that refresh every
 * five seconds. setSelectedItem rewrites the same list to mark one item as selected.
 */
package com.cylara.live.presentation.discovery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.live.data.LiveDiscoveryRemoteDatasource
import com.cylara.live.data.model.LiveDiscoveryItem
import com.cylara.live.data.model.toLiveDiscoveryItem
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import result.ApiResult

class LiveDiscoveryViewModel @Inject constructor(
    private val remoteDatasource: LiveDiscoveryRemoteDatasource
) : ViewModel() {

    private val _liveItems: MutableStateFlow<List<LiveDiscoveryItem>> =
        MutableStateFlow(emptyList())
    val liveItems: StateFlow<List<LiveDiscoveryItem>> = _liveItems

    /**
     * Starts true so the screen shows loading before the first fetch completes.
     */
    private val _loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow

    private val _emptyFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val emptyFlow: StateFlow<Boolean> = _emptyFlow

    private val _retryFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val retryFlow: StateFlow<Boolean> = _retryFlow

    // Refreshes the playing state of the loaded items every 5 seconds
    private fun startAutoUpdate(): Job = viewModelScope.launch {
        // The first refresh happens five seconds after the fetch, and the loop ends when
        // viewModelScope is cancelled.
        while (isActive) {
            delay(5000)
            if (_liveItems.value.isNotEmpty()) {
                // Each tick works on the current list, which earlier ticks already filtered, so a
                // dropped item does not come back on a later tick.
                val mappedList = buildList { addAll(_liveItems.value) }.map { item ->
                    item.copy(isPlaying = item.livePlayingState)
                }.filter {
                    // Items whose shouldShowInList is false are dropped here.
                    it.shouldShowInList
                }.sortedWith(AutoUpdatePlayingFirstComparator())
                _liveItems.emit(mappedList)
            }
        }
    }

    fun fetchDiscoveryContents(page: Int = 0) = viewModelScope.launch {
        // Skips the request while items are loaded; an empty list, including an empty successful
        // result, lets a later call fetch again.
        if (_liveItems.value.isNotEmpty()) return@launch

        _loadingFlow.emit(true)
        _retryFlow.emit(false)
        when (val result = remoteDatasource.fetchContents(page)) {
            is ApiResult.Success -> {
                _emptyFlow.emit(result.data.isEmpty())
                _loadingFlow.emit(false)
                val mappedResult = result.data.map { dto ->
                    dto.toLiveDiscoveryItem()
                }
                    .map { item ->
                        item.copy(
                            isPlaying = item.livePlayingState
                        )
                    }
                    .sortedWith(FetchPlayingFirstComparator())

                _liveItems.emit(mappedResult)
                startAutoUpdate()
            }

            is ApiResult.Error -> {
                _loadingFlow.emit(false)
                // An error leaves the item list unchanged and shows retry instead of the empty
                // state.
                _retryFlow.emit(true)
                _emptyFlow.emit(false)
            }
        }
    }

    /**
     * An id that matches no item leaves every item unselected.
     */
    fun setSelectedItem(id: String) {
        viewModelScope.launch {
            // Example: for items a and b with id b, a gets isSelected false and b gets true, and
            // the order stays the same.
            val updatedList = _liveItems.value.map { item ->
                if (item.id == id) {
                    item.copy(isSelected = true)
                } else {
                    item.copy(isSelected = false)
                }
            }
            _liveItems.emit(updatedList)
        }
    }
}
