/*
 * Fetches every VOD category from the remote data source, converts the payload to GenresResponse,
 * and exposes the resulting ApiResult as read-only LiveData.
 */
package com.cylara.vod.presentation.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.vod.data.dataSource.remote.VodRemoteDataSource
import com.cylara.vod.data.entity.GenresResponse
import com.cylara.vod.data.entity.toGenresResponse
import apiresult.ApiResult
import apiresult.mapResult
import kotlinx.coroutines.launch
import javax.inject.Inject

internal class CategoryListViewModel @Inject constructor(
    private val vodRemoteDataSource: VodRemoteDataSource,
) : ViewModel() {

    private val _genresResponseLiveData = MutableLiveData<ApiResult<GenresResponse>>()
    val genresResponseLiveData: LiveData<ApiResult<GenresResponse>> = _genresResponseLiveData

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. No
     * loading value is posted first, and observers only receive the finished ApiResult. Returns
     * the launched Job.
     */
    fun fetchList() = viewModelScope.launch {
        _genresResponseLiveData.value =
            vodRemoteDataSource.getAllCategories()
                .mapResult { it.toGenresResponse() }
    }

}
