/*
 * Runs the logout use case and reports its progress and outcome through a single LiveData of view
 * states.
 */
package com.cylara.user.setting.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.network.AppPreferences
import com.cylara.user.setting.domain.useCase.LogoutUseCase
import javax.inject.Inject
import network.result.ApiResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserSettingViewModel @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
) : ViewModel() {

    private val _logOutLiveData = SingleLiveEvent<ViewState<Boolean>>()
    val logOutLiveData: LiveData<ViewState<Boolean>> = _logOutLiveData

    /**
     * Sets loading synchronously, so it must be called on the main thread; the coroutine posts
     * results with postValue. A result that is neither Success nor Error posts nothing, so the
     * state stays at loading.
     */
    fun logout() {
        _logOutLiveData.value = ViewLoading
        viewModelScope.launch {
            logoutUseCase.invoke().also { result ->
                if (result is ApiResult.Success) {
                    // Clear the stored data; failures here do not block the logout
                    try {
                        AppPreferences.hls?.clear()
                    } catch (ignored: Exception) {
                    }
                    // Success is posted 400 ms after the stored data is cleared, whether or not
                    // clearing threw.
                    delay(400)
                    _logOutLiveData.postValue(ViewData(true))
                }
                if (result is ApiResult.Error) _logOutLiveData.postValue(ViewError(result.error.message))
            }
        }
    }

}
