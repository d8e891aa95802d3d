/*
 * Loads live discovery items from the remote datasource and exposes them, with loading, empty and
 * error flags, as state flows. After the first successful load, a loop keeps refreshing that same
 * list. setSelectedItem and the loop both rewrite the shared list, and copy keeps the other
 * fields, so a selection survives refreshes.
 */
package app.discovery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.live.data.LiveDiscoveryRemoteDatasource
import com.cylara.live.data.model.LiveDiscoveryItem
import com.cylara.live.data.model.toLiveDiscoveryItem
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import network.result.Result

class LiveDiscoveryViewModel @Inject constructor(private val remoteDatasource: LiveDiscoveryRemoteDatasource) :
    ViewModel() {

    private val _items = MutableStateFlow(emptyList<LiveDiscoveryItem>())
    val items: StateFlow<List<LiveDiscoveryItem>> = _items

    private val _loading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = _loading

    private val _isEmpty = MutableStateFlow(false)
    val isEmpty: StateFlow<Boolean> = _isEmpty

    private val _error = MutableStateFlow(false)
    val error: StateFlow<Boolean> = _error

    fun fetchDiscoveryContents(page: Int = 0) = viewModelScope.launch {
        // Once items exist this call does nothing, so only the first successful load reaches the
        // network and starts the refresh loop.
        if (_items.value.isNotEmpty()) return@launch
        _loading.emit(true)
        _error.emit(false)
        when (val result = remoteDatasource.fetchContents(page)) {
            is Result.Failure -> {
                _loading.emit(false)
                _error.emit(true)
                _isEmpty.emit(false)
            }
            is Result.Success -> {
                _isEmpty.emit(result.value.isEmpty())
                _loading.emit(false)
                // Sorting a Boolean descending puts playing items (true) first, and the stable
                // sort keeps the datasource order within each group.
                _items.emit(result.value.map { it.toLiveDiscoveryItem() }
                    .map { it.copy(isPlaying = it.livePlayingState) }
                    .sortedByDescending { it.isPlaying })
                startAutoUpdate()
            }
        }
    }

    fun setSelectedItem(id: String) {
        viewModelScope.launch {
            // Only items whose id equals the given id become selected, and every other item is
            // cleared.
            _items.emit(_items.value.map { it.copy(isSelected = it.id == id) })
        }
    }

    // Every 5 seconds refreshes the playing state of the current items and re-sorts them
    private fun startAutoUpdate() = viewModelScope.launch {

        // isActive turns false when viewModelScope is cancelled, which ends the loop.
        while (isActive) {
            delay(5000)
            if (_items.value.isNotEmpty()) {

                val currentState = buildList { addAll(_items.value) }
                val updatedItems = currentState.map { it.copy(isPlaying = it.livePlayingState) }
                    .filter { it.shouldShowInList }
                    .sortedByDescending { it.isPlaying }
                _items.emit(updatedItems)
            }
        }
    }
}
