/*
 * Loads a game type's history from the remote data source in the view model's coroutine scope and
 * exposes the result as LiveData for the list fragment to observe.
 */
package app.gamehistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gamification.GameType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.game.model.QuestionListItem
import gamification.questionlist.QuestionListRemoteDataSource
import network.result.Result

class GameHistoryViewModel @Inject constructor(private val dataSource: QuestionListRemoteDataSource) :
    ViewModel() {
    private val mutableHistory = MutableLiveData<Result<List<QuestionListItem>>>()
    /**
     * Holds one result whatever the type, so once a success is stored, calls with another type
     * leave it unchanged.
     */
    val history: LiveData<Result<List<QuestionListItem>>> = mutableHistory
    fun fetchHistoryList(type: GameType): Job {
        return viewModelScope.launch {
            // A successful result already held is not fetched again
            if (mutableHistory.value !is Result.Success) mutableHistory.value =
                dataSource.getHistoryList(type)
        }
    }
}
