package app.gamelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.watchtime.GameItem
import app.watchtime.WatchTime
import com.cylara.user.home.domain.useCase.GetCopyrightStatusUseCase
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.result.Result

internal class GameListViewModel @Inject constructor(
    private val dataSource: GameListRemoteDataSource,
    private val copyrightStatusUseCase: GetCopyrightStatusUseCase
) : ViewModel() {

    private val gameListState = MutableLiveData<List<GameItem>>()
    val gameList: LiveData<List<GameItem>> = gameListState

    private val watchTimeState = MutableLiveData<Result<List<WatchTime>>>()
    val watchTimeList: LiveData<Result<List<WatchTime>>> = watchTimeState

    init {
        fetchWatchTimeList()
    }

    /**
     * A false status exposes only the first game. On Failure it waits one second and calls itself,
     * which launches a new coroutine, so it keeps retrying while the scope lives.
     */
    fun fetchGameList() {
        viewModelScope.launch {
            val result = copyrightStatusUseCase()
            if (result is Result.Success) {
                gameListState.value =
                    if (!result.value) {
                        PredictionGameList.games.take(1)
                    } else {
                        PredictionGameList.games
                    }
            }
            if (result is Result.Failure) {
                delay(1000)
                fetchGameList()
            }
        }
    }

    fun fetchWatchTimeList() = viewModelScope.launch {
        // A stored Success is kept, so repeat calls skip the data source. A stored Failure, or no
        // value at all, lets the call fetch again.
        if (watchTimeState.value is Result.Success) {
            return@launch
        }
        watchTimeState.value = dataSource.getWatchTimeList()
    }

}
