/*
 * Fetches the user's points in viewModelScope and posts the Result, success or failure, to point.
 */
package app.gamification2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gamification2.model.UserPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.result.Result

/**
 * The gamification home: the user's points.
 */
class HomeViewModel @Inject constructor(
    private val repository: PointRemoteDataSource
) : ViewModel() {

    private val mutablePoint = MutableLiveData<Result<UserPoint>>()
    val point: LiveData<Result<UserPoint>> = mutablePoint

    /**
     * Each call starts a new request, and if calls overlap, the last to finish sets point. The
     * returned Job lets callers join or cancel it.
     */
    fun fetchPoint(): Job = viewModelScope.launch {
        mutablePoint.value = repository.getUserPoint()
    }
}
