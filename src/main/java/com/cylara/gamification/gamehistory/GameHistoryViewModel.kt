/*
 * Loads the history list for a football category and exposes the data source's ApiResult as
 * LiveData, launching the request in viewModelScope.
 */
package com.cylara.gamification.gamehistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.gamification.questionlist.model.QuestionListItem
import javax.inject.Inject
import remote.ApiResult
import kotlinx.coroutines.launch
import category.FootballCategory
import question.QuestionDataSource

class GameHistoryViewModel @Inject constructor(
    private val dataSource: QuestionDataSource,
) : ViewModel() {

    private val _items = MutableLiveData<ApiResult<List<QuestionListItem>?>>()
    val items: LiveData<ApiResult<List<QuestionListItem>?>> = _items

    fun fetchHistoryList(type: FootballCategory) = viewModelScope.launch {
        // A null, Error or other non-Success value leads to a fetch; once a Success is held, later
        // calls, even with another category, keep that list.
        if (_items.value !is ApiResult.Success) {
            _items.value = dataSource.getHistory(type)
        }
    }
}
