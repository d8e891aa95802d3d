/*
 * Keeps one question list in LiveData for the UI and loads it from QuestionListRemoteDataSource
 * inside viewModelScope.
 */
package gamification.questionlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game.model.QuestionListItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import network.result.Result

class QuestionListViewModel @Inject constructor(
    private val dataSource: QuestionListRemoteDataSource
) : ViewModel() {

    private val mutableQuestions = MutableLiveData<Result<List<QuestionListItem>>>()
    val questions: LiveData<Result<List<QuestionListItem>>> = mutableQuestions

    fun fetchQuestionsList(id: String) = viewModelScope.launch {
        // Once a Success is stored, later calls do nothing, even with a different id; while the
        // value is empty or a Failure, each call fetches again.
        if (mutableQuestions.value !is Result.Success<*>)
            mutableQuestions.value = dataSource.getQuestionsList(id)
    }
}
