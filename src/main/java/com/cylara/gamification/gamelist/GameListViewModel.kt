package com.cylara.gamification.gamelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.user.home.domain.useCase.GetCopyrightStatusUseCase
import javax.inject.Inject
import remote.ApiResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import game.GameDataSource
import game.GameListPlaceholder
import gamemodel.GameListItem
import gamemodel.WatchTimeItem
import network.NetworkStatus

class GameListViewModel @Inject constructor(
    private val dataSource: GameDataSource,
    private val getCopyrightStatusUseCase: GetCopyrightStatusUseCase,
) : ViewModel() {

    private val _items = MutableLiveData<List<GameListItem>?>()
    val items: LiveData<List<GameListItem>?> = _items
    private val _watchTimeItems = MutableLiveData<ApiResult<List<WatchTimeItem>>>()
    val watchTimeItems: LiveData<ApiResult<List<WatchTimeItem>>> = _watchTimeItems

    init {
        fetchWatchTimeList()
    }

    private fun fetchWatchTimeList() = viewModelScope.launch {
        if (_watchTimeItems.value !is ApiResult.Success) {
            _watchTimeItems.value = dataSource.getWatchTimes()
        }
    }

    fun fetchGameList() {
        viewModelScope.launch {
            if (!NetworkStatus.isOnline()) {
                // drop(1) returns a new list without the first placeholder, so four entries would
                // become three.
                _items.value = GameListPlaceholder.items().drop(1)
                return@launch
            } else
                viewModelScope.launch {
                    val result = getCopyrightStatusUseCase()
                    if (result is ApiResult.Success) {
                        if (!result.data) {
                            _items.value = GameListPlaceholder.items().drop(1)
                        }
                        else {
                            _items.value =GameListPlaceholder.items()
                        }
                    }
                    // Retry the status check after a short pause on failure
                    if (result is ApiResult.Error) {
                        delay(1000L)
                        // Each retry launches a fresh coroutine and checks the network again, so
                        // going offline while retrying ends in the reduced list; retries repeat
                        // every second for as long as the use case returns Error.
                        fetchGameList()
                    }
                }
        }
    }

}
