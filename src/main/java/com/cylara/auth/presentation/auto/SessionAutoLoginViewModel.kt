/*
 * Runs an automatic login for a stored non-guest account. startAutoLogin reads the saved phone
 * number and password from AppPreferences and pairs them with the caller's session id. It
 * publishes the use case's ApiResult through loginResult.
 */
package com.cylara.auth.presentation.auto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.auth.domain.model.SessionAutoAuthModel
import com.cylara.auth.domain.useCase.LoginUseCase
import com.cylara.core.helper.network.AppPreferences
import result.ApiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class SessionAutoLoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase
) : ViewModel() {

    private val _loginResult = MutableLiveData<ApiResult<Unit>>()
    val loginResult: LiveData<ApiResult<Unit>> = _loginResult

    /**
     * The returned Job lets the caller cancel or await the attempt. Because it runs in
     * viewModelScope, it is cancelled when the ViewModel is cleared.
     */
    fun startAutoLogin(sessionId: String): Job = viewModelScope.launch {
        // Without preferences the coroutine ends without posting, so loginResult keeps its earlier
        // value or stays empty.
        val pref = AppPreferences.preferences ?: return@launch

        // Guest sessions are never logged in automatically
        val isGuest = pref.getBoolean("AUTH_IS_GUEST", true)
        // The default is true, so an account with no stored flag counts as a guest and nothing is
        // posted.
        if (isGuest) return@launch

        // Missing entries become empty strings rather than null, so the model is always built. For
        // example, a stored phone with no password sends an empty password.
        val phone = AppPreferences.preferences
            ?.getString("user_phone_number", "")
            .orEmpty()

        val password = AppPreferences.preferences
            ?.getString("AUTH_PASSWORD_INFO", "")
            .orEmpty()

        val result = SessionAutoAuthModel(
            phone,
            password,
            sessionId
        )

        // postValue can be called from any thread. If several values are posted before delivery,
        // observers see only the last one.
        _loginResult.postValue(
            loginUseCase.sessionAutoLogin(result)
        )
    }
}
