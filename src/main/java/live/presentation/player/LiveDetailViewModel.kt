/*
 * Loads a live channel item by id and channel number, and retries every 3 seconds until a fetch
 * succeeds. A successful result is published to itemLiveData. If the item is not live yet, a
 * countdown to its start time publishes remaining-time text and elapsed percentage. When the
 * countdown reaches its end, the item is fetched again, so the fetch-and-countdown cycle repeats
 * until the item reports it is live. Only then is its content id published.
 */
package live.presentation.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.core.base.SingleLiveEvent
import com.cylara.live.data.LiveDiscoveryRemoteDatasource
import com.cylara.live.data.model.LiveDiscoveryItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.result.Result

class LiveDetailViewModel @Inject constructor(
    private val remoteDatasource: LiveDiscoveryRemoteDatasource
) : ViewModel() {

    /**
     * Kept together with currentId by loadItem so that reload can repeat the last request.
     */
    private var channelNumber = 0
    private var currentId = ""

    private val progressData = MutableLiveData<Pair<String, Float>>()
    val progressLiveData: LiveData<Pair<String, Float>> get() = progressData

    private val contentIdData = SingleLiveEvent<String>()
    val contentIdLiveData: LiveData<String> get() = contentIdData

    private val itemData = MutableLiveData<LiveDiscoveryItem>()
    val itemLiveData: LiveData<LiveDiscoveryItem> get() = itemData

    /**
     * Holds at most one countdown at a time, because startTimer cancels any active one before
     * starting another.
     */
    private var timerJob: Job? = null

    // Time left until this timestamp, formatted as HH:mm:ss
    private val Long.timeText: String
        get() {
            val remaining = this - System.currentTimeMillis()
            if (remaining <= 0L) return "00:00:00"
            // Hours are not wrapped at 24. For example, 3,725,000 ms left gives 3725 s, which
            // formats as "01:02:05".
            val seconds = remaining / 1000
            val secondsPart = seconds % 60
            val minutesPart = seconds / 60 % 60
            return String.format("%02d:%02d:%02d", seconds / 3600, minutesPart, secondsPart)
        }

    private fun startTimer(endTime: Long, id: String, channelNum: Int) {
        if (timerJob?.isActive == true)
            timerJob?.cancel()
        // Captured once, so progress is the elapsed share of the original span. With 10,000 ms
        // left at start and 5,000 ms left now, progress is (10000 - 5000) / 10000 * 100 = 50.
        val timeRemains = endTime - System.currentTimeMillis()
        timerJob = viewModelScope.launch {
            while (isActive) {
                val text = endTime.timeText
                val progress = if (timeRemains <= 0L) 100f else
                    (((timeRemains - (endTime - System.currentTimeMillis())).toFloat()) / timeRemains) * 100
                // At 100 the start time has passed, so the item is fetched again to pick up its
                // live state and this countdown stops. A start already past when the countdown
                // began refetches after the same pause as a failed fetch.
                if (progress.toInt() >= 100) {
                    progressData.value = text to progress
                    if (timeRemains <= 0L) delay(3000L)
                    fetchItemInfo(id, channelNum)
                    // The refetch runs in its own viewModelScope coroutine, so cancelling this job
                    // ends only the countdown loop.
                    timerJob?.cancel()
                } else {
                    progressData.value = text to progress
                    delay(500L)
                }
            }
        }
    }

    fun loadItem(id: String, channelNum: Int) {
        currentId = id
        channelNumber = channelNum
        fetchItemInfo(id, channelNum)
    }

    /**
     * Repeats loadItem with the stored id and channel number.
     */
    fun reload() {
        loadItem(currentId, channelNumber)
    }

    private fun fetchItemInfo(id: String, channelNum: Int) {
        viewModelScope.launch {
            when (val channelInfo = remoteDatasource.fetchChannelInfo(id, channelNum)) {
                is Result.Failure -> {
                    // There is no retry limit, and each retry launches a new coroutine.
                    delay(3000)
                    fetchItemInfo(id, channelNum)
                }
                is Result.Success -> {
                    withContext(Dispatchers.Main) {
                        itemData.value = channelInfo.value
                    }
                    // When the item is not live, the countdown's refetch at its end leads back
                    // here.
                    if (!channelInfo.value.livePlayingState) {
                        startTimer(
                            channelInfo.value.startAtDate.time,
                            id,
                            channelNum
                        )
                    } else {
                        withContext(Dispatchers.Main) {
                            contentIdData.value = channelInfo.value.contentId
                        }
                    }
                }
            }
        }
    }

}
