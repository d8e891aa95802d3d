/*
 * Runs an automatic login for a session id in the ViewModel's coroutine scope: it reads stored
 * credentials from app preferences, passes them to the login use case, and publishes that result
 * through loginResult for observers.
 */
package auth.autologin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cylara.auth.domain.model.SessionAutoAuthModel
import com.cylara.auth.domain.useCase.LoginUseCase
import com.cylara.core.helper.network.AppPreferences

import kotlinx.coroutines.launch

import network.result.Result

import javax.inject.Inject

class SessionAutoLoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase
): ViewModel() {
    private val mutableLoginResult = MutableLiveData<Result<Unit>>()
    val loginResult: LiveData<Result<Unit>> = mutableLoginResult

    fun startAutoLogin(sessionId: String) = viewModelScope.launch {
        // A missing preferences object or key counts as a guest, so the coroutine ends early and
        // loginResult receives nothing.
        val isGuest = AppPreferences.preferences?.getBoolean("AUTH_IS_GUEST", true) ?: true
        if (isGuest) {
            return@launch
        }
        val userPhoneNumber = AppPreferences.preferences?.getString("user_phone_number", "") ?: ""
        val passwordInfo = AppPreferences.preferences?.getString("AUTH_PASSWORD_INFO", "") ?: ""
        // Missing credentials are sent as empty strings.
        mutableLoginResult.postValue(
            loginUseCase.sessionAutoLogin(
                SessionAutoAuthModel(userPhoneNumber, passwordInfo, sessionId)
            )
        )
    }
}
