package app.gamification.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.result.Result
import winners.Winner
import javax.inject.Inject

/**
 * ViewModel responsible for loading the leader board. Skips loading once a successful result is held.
 */
class WinnersViewModel @Inject constructor(private val dataSource: WinnersRemoteDataSource) : ViewModel() {
    // Internal reference for access to list with ability to update.
    private val mutableWinners: MutableLiveData<Result<List<Winner>>> =
        MutableLiveData()

    // Exposed for external observation.
    val winners: LiveData<Result<List<Winner>>> = mutableWinners

    /**
     * Loads the leader entry list.
     */
    fun fetchWinnersList(id: String): Job = viewModelScope.launch {
        // Only a held Success blocks reloading; null or Failure fetches again. A held Success is
        // kept even when a different id is passed.
        if(mutableWinners.value !is Result.Success) {
            // Calls made before a result arrives each start their own fetch.
            mutableWinners.value = dataSource.getWinners(id)
        }
    }
}
