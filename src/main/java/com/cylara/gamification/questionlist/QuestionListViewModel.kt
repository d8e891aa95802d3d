/*
 * Loads the questions for one id through the data source and exposes the raw ApiResult as
 * LiveData. After a Success, later calls make no request, even when they pass a different id.
 */
package com.cylara.gamification.questionlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.gamification.questionlist.model.QuestionListItem
import k3.ApiResult
import kotlinx.coroutines.launch
import y3.QuestionDataSource
import javax.inject.Inject

class QuestionListViewModel @Inject constructor(
    private val dataSource: QuestionDataSource,
) : ViewModel() {
    // region [Data]
    private val _items = MutableLiveData<ApiResult<List<QuestionListItem>>>()
    val items: LiveData<ApiResult<List<QuestionListItem>>>
        get() = _items
    // endregion

    // region [Functions]
    fun fetchQuestionsList(id: String) = viewModelScope.launch {
        if (_items.value is ApiResult.Success) {
            return@launch
        }
        // The result is stored unchanged, so failures reach observers too.
        _items.value = dataSource.getQuestions(id)
    }
    // endregion
}
