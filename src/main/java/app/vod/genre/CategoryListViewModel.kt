/*
 * Loads every category from the remote source, maps the successful payload through
 * GenresResponseMapper and publishes the Result on categories. A screen observes categories and
 * calls fetchList to trigger or repeat the load.
 */
package app.vod.genre

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.vod.data.dataSource.remote.VodRemoteDataSource
import com.cylara.vod.data.dataSource.remote.getAllCategories
import com.cylara.vod.data.entity.GenresResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject
import network.result.Result
import network.result.map

class CategoryListViewModel @Inject constructor(
    private val vodRemoteDataSource: VodRemoteDataSource
) : ViewModel() {

    private val _categories = MutableLiveData<Result<GenresResponse>>()
    val categories: LiveData<Result<GenresResponse>> = _categories

    /**
     * Each call starts a new coroutine on viewModelScope's main dispatcher, so setting value
     * directly is allowed; the returned Job lets callers cancel or wait for it.
     */
    fun fetchList(): Job = viewModelScope.launch {
        val res = vodRemoteDataSource.getAllCategories()
        _categories.value = res.map(GenresResponseMapper)
    }

}
