/*
 * Starts loading the history list as soon as the ViewModel is created and publishes each Result
 * through read-only LiveData. Calling fetchGameList again reloads, and the returned Job lets
 * callers wait on or cancel that load.
 */
package history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.HistoryItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.result.Result
import javax.inject.Inject

class HistoryViewModel @Inject constructor(
    private val dataSource: HistoryRemoteDataSource
) : ViewModel() {

    private val mutableResult = MutableLiveData<Result<List<HistoryItem>>>()
    val result: LiveData<Result<List<HistoryItem>>> = mutableResult

    init {
        fetchGameList()
    }

    fun fetchGameList(): Job = viewModelScope.launch {
        // viewModelScope runs on the main thread, so assigning value directly is allowed here.
        mutableResult.value = dataSource.getHistoryList()
    }
}
