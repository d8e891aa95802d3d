/*
 * Runs logout as a one-shot event: logout first sets the loading state, then calls the suspending
 * use case in viewModelScope and posts the outcome. On success it clears the stored preferences
 * and waits before posting true. On failure it posts the error's message.
 */
package app.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.result.Result
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.network.AppPreferences
import com.cylara.user.setting.domain.useCase.LogoutUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

class UserLogoutViewModel @Inject constructor(private val logoutUseCase: LogoutUseCase) : ViewModel() {
    private val logoutEvent = SingleLiveEvent<ViewState<Boolean>>()
    val state: LiveData<ViewState<Boolean>> = logoutEvent

    fun logout() {
        // This is assigned through value, which LiveData accepts only on the main thread, so
        // logout must be called from there.
        logoutEvent.value = ViewLoading
        viewModelScope.launch {
            when (val result = logoutUseCase()) {
                is Result.Success -> {
                    try {
                        // The safe call skips clearing when preferences is null. A thrown
                        // exception is swallowed, so logout still reports success.
                        AppPreferences.preferences?.clear()
                    } catch (e: Exception) {
                        // failures while clearing cached data are ignored
                    }

                    // The success result is held back for 400 ms after preferences are cleared.
                    delay(400)

                    logoutEvent.postValue(ViewData(true))
                }
                is Result.Failure -> {
                    logoutEvent.postValue(ViewError(result.error.message))
                }
            }
        }
    }
}
