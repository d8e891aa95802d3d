/*
 * Loads one live channel item, then either emits its content id so playback can start or runs a
 * countdown to its start time and fetches again when the countdown ends. init stores the id and
 * day so reload can repeat the same request. A failed fetch retries after 3 seconds. startTimer
 * keeps at most one countdown job and publishes the formatted time left and percent progress every
 * 500 ms.
 */
package com.cylara.live.presentation.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.core.base.SingleLiveEvent
import com.cylara.live.data.LiveDiscoveryRemoteDatasource
import com.cylara.live.data.model.LiveDiscoveryItem
import network.result.Result
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveDetailViewModel @Inject constructor(
    private val remoteDatasource: LiveDiscoveryRemoteDatasource
) : ViewModel() {

    /**
     * The running countdown; startTimer cancels it before launching a replacement.
     */
    private var job: Job? = null

    private var currentId: String = ""
    private var currentDay = 0

    private val _remainingTime = MutableLiveData<Pair<String, Float>>()
    val remainingTime: LiveData<Pair<String, Float>> = _remainingTime

    private val _play = SingleLiveEvent<String>()
    val play: LiveData<String> = _play

    private val _itemInfo = MutableLiveData<LiveDiscoveryItem?>(null)
    val itemInfo: LiveData<LiveDiscoveryItem?> = _itemInfo

    /**
     * Example: 3,725,000 ms left becomes 3725 s, giving 01:02:05; a start time already past gives
     * all zeros.
     */
    private fun calculateTime(startTime: Long): String {
        var timeRemaining = startTime - System.currentTimeMillis()

        if (timeRemaining <= 0L) return "00:00:00"

        timeRemaining /= 1000

        val seconds = timeRemaining % 60
        val minutes = timeRemaining / 60 % 60
        val hours = timeRemaining / 3600

        // Hours are not wrapped at 24, so 90,000 s left formats as 25:00:00.
        return java.lang.String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * A result that is neither Success nor Failure ends the fetch with nothing emitted. Each
     * failure launches a new fetch after the pause, with no retry limit, until viewModelScope is
     * cancelled.
     */
    private fun fetchItemInfo(id: String, day: Int) {
        viewModelScope.launch {
            val result = remoteDatasource.fetchChannelInfo(id, day)
            if (result is Result.Success) {
                val item = result.value
                withContext(Dispatchers.Main) {
                    _itemInfo.value = item
                }

                if (item.livePlayingState) {
                    withContext(Dispatchers.Main) {
                        // The play value is a SingleLiveEvent, so the content id is emitted as a
                        // one-time event rather than as lasting state.
                        _play.value = item.contentId
                    }
                } else {
                    startTimer(item.startAtDate.time, id, day)
                }

            } else if (result is Result.Failure) {
                // Retry after a short pause when the request fails
                delay(3000)
                fetchItemInfo(id, day)
            }
        }
    }

    private fun startTimer(endTime: Long, id: String, day: Int) {
        if (job != null && job!!.isActive) {
            job?.cancel()
        }

        // Measured once at launch, so progress is the share of this span that has elapsed.
        val totalTime = endTime - System.currentTimeMillis()
        job = viewModelScope.launch {
            while (isActive) {
                val time = calculateTime(endTime)
                val timeRemaining = endTime - System.currentTimeMillis()
                // Example: a total of 10,000 ms with 2,500 ms left gives 75%. A start time already
                // past when the timer began gives 100 at once.
                val progress = if (totalTime <= 0L) 100f else (totalTime - timeRemaining).toFloat() / totalTime * 100
                // toInt truncates, so 99.9% still counts as running.
                if (progress.toInt() >= 100) {
                    _remainingTime.value = Pair(time, progress)
                    // Reaching 100 refetches to pick up the new playing state, and the cancel ends
                    // this loop. A start already past when the timer began refetches after the
                    // same pause as a failed fetch, so an item that stays not live is not
                    // refetched without pause.
                    if (totalTime <= 0L) delay(3000)
                    fetchItemInfo(id, day)
                    job?.cancel()
                } else {
                    _remainingTime.value = Pair(time, progress)
                    delay(500)
                }
            }
        }
    }

    /**
     * Each call starts a new fetch; an earlier countdown keeps running until a later startTimer
     * replaces it.
     */
    fun init(id: String, day: Int) {
        currentId = id
        currentDay = day
        fetchItemInfo(currentId, currentDay)
    }

    fun reload() {
        // Before any init this fetches with an empty id and day 0.
        init(currentId, currentDay)
    }
}
