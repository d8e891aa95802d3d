/*
 * Asks the repository for a heartbeat on a background coroutine, stores a successful response, and
 * passes to a callback the number of milliseconds to wait before the next call. A second method
 * forwards an id to sendClickState. Both coroutines are cancelled when the view model is cleared.
 */
package com.cylara.main.presentation

import com.cylara.sendClickState
import main.repository.MainRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import network.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Fallback wait of 15 minutes in milliseconds: 15 × 60 × 1000 = 900000.
     */
    private val defaultHeartBeatInterval = 15 * 60 * 1000L

    fun heartBeat(onComplete: (interval: Long) -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {

            if (!isActive)
                return@launch

            when (val result = mainRepository.getHeartBeat()) {
                is Result.Success -> {
                    val value = result.value
                    val interval = value?.nextCallInterval?.toLong()
                    mainRepository.saveHeartBeat(value)
                    // nextCallInterval is treated as seconds and scaled to milliseconds, so 30
                    // becomes 30000. A null response or field falls back to the default, and the
                    // callback runs on a Default-dispatcher thread.
                    onComplete((interval?.times(1000))?:defaultHeartBeatInterval)
                }
                is Result.Failure -> {
                    onComplete(defaultHeartBeatInterval)
                }
            }
        }
    }

    /** Reports a clicked push's campaign id to the server. */
    fun handleId(id: String) {
        viewModelScope.launch { sendClickState(id) }
    }

}
