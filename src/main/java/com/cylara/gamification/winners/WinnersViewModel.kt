/*
 * Loads the winners list for an id once and exposes the result as LiveData, which holds either the
 * list or an error.
 */
package com.cylara.gamification.winners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import winnerdata.WinnersRemoteDataSource
import winner.WinnerItem
import result.ApiResult
import kotlinx.coroutines.launch
import javax.inject.Inject

class WinnersViewModel @Inject constructor(
    private val dataSource: WinnersRemoteDataSource
) : ViewModel() {

    private val _items = MutableLiveData<ApiResult<List<WinnerItem>>>()

    val items: LiveData<ApiResult<List<WinnerItem>>> get() = _items

    fun fetchWinnersList(id: String) = viewModelScope.launch {
        // A held success blocks reloading, even for a different id. A held error lets the call
        // retry.
        if (_items.value is ApiResult.Success) return@launch
        _items.value = dataSource.getWinners(id)
    }
}
