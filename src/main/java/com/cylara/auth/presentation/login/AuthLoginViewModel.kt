/*
 * Drives the login screen: each public method starts one use case through launchOnMain and turns
 * its result into ViewData or ViewError on a matching LiveData that the view observes. Login,
 * auto-login and device replacement also read the headers of the Response held in chain and save
 * the token and guest flag into AppPreferences. Nothing is saved if chain holds no value when
 * those calls finish.
 */
package com.cylara.auth.presentation.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.auth.domain.model.AuthModel
import com.cylara.auth.domain.model.AuthOtpFlowModel
import com.cylara.auth.domain.model.AuthOtpModel
import com.cylara.auth.domain.model.DeviceModel
import com.cylara.auth.domain.model.OtpFlow
import com.cylara.auth.domain.useCase.AutoLoginUseCase
import com.cylara.auth.domain.useCase.DeviceListUseCase
import com.cylara.auth.domain.useCase.LoginUseCase
import com.cylara.auth.domain.useCase.ReplaceDeviceUseCase
import com.cylara.auth.domain.useCase.RequestOtpUseCase
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.launchOnMain
import com.cylara.core.helper.network.AppPreferences
import preferences.PreferenceUtils.Companion.putBoolean
import preferences.PreferenceUtils.Companion.putString
import javax.inject.Inject
import okhttp3.Response

class AuthLoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val replaceDeviceUseCase: ReplaceDeviceUseCase,
    private val deviceListUseCase: DeviceListUseCase,
    private val requestOtpUseCase: RequestOtpUseCase,
    private val autoLoginUseCase: AutoLoginUseCase
) : ViewModel() {
    /**
     * For login and auto-login, the Boolean of the Pair marks success, and the String becomes the
     * ViewError message when it is false.
     */
    val loginViewState = MutableLiveData<ViewState<Pair<String, Boolean>>>()
    val autoLoginViewState = MutableLiveData<ViewState<Pair<String, Boolean>>>()
    val replaceDeviceViewState = MutableLiveData<ViewState<Boolean>>()
    val deviceViewState = MutableLiveData<ViewState<DeviceModel>>()
    /**
     * SingleLiveEvent is used here, unlike the other states.
     */
    val requestOtpViewState = SingleLiveEvent<ViewState<AuthOtpFlowModel>>()
    /**
     * retryRequest reads headers from whatever this holds. If it is empty, a successful call
     * stores no token.
     */
    val chain = MutableLiveData<Response>()

    // Stores the auth token and guest flag carried in the response headers.
    private fun retryRequest(response: Response): Response {
        val request = response.newBuilder().build()
        // The "false" default covers a missing header. Only "true" in any case yields true: "TRUE"
        // gives true, and "yes" gives false.
        val isGuestHeader = request.header("is-guest", "false")?.lowercase()?.toBoolean() ?: false
        val authHeader = request.header("authorization")
        // The guest flag is saved only together with a non-empty token, so an old flag stays when
        // no token arrives.
        if (!authHeader.isNullOrEmpty()) {
            AppPreferences.preferences?.putString("TOKEN", authHeader)
            AppPreferences.preferences?.putBoolean("AUTH_IS_GUEST", isGuestHeader)
        }
        return request
    }

    /**
     * Unlike login, headers are saved on both outcomes, and state is sent with postValue rather
     * than set directly.
     */
    fun autoLogin() {
        launchOnMain(
            autoLoginUseCase.executeAsync(Unit),
            onSuccess = { autoLoginPair ->
                if (autoLoginPair.second) {
                    chain.value?.let(this::retryRequest)
                    autoLoginViewState.postValue(ViewData(autoLoginPair))
                } else {
                    chain.value?.let(this::retryRequest)
                    autoLoginViewState.postValue(ViewError(autoLoginPair.first))
                }
            },
            onError = { error ->
                autoLoginViewState.postValue(ViewError(error.message))
            })
    }

    fun deviceList() {
        launchOnMain(
            deviceListUseCase.executeAsync(Unit),
            onSuccess = { list ->
                deviceViewState.value = ViewData(list)
            },
            onError = {
                deviceViewState.value = ViewError()
            }
        )
    }

    /**
     * Only clears the synced flag. It does nothing if preferences is null.
     */
    fun invalidateFcmToken() {
        AppPreferences.preferences?.putBoolean("IS_FIREBASE_TOKEN_SYNCED", false)
    }

    fun login(phoneNumber: String, password: String) {
        // Set before launching so the view can show progress. The other methods emit no loading
        // state.
        loginViewState.value = ViewLoading
        launchOnMain(
            loginUseCase.executeAsync(AuthModel(phoneNumber, password)),
            onSuccess = { loginPair ->
                if (loginPair.second) {
                    chain.value?.let(this::retryRequest)
                    loginViewState.value = ViewData(loginPair)
                } else {
                    // A failed login leaves the stored token untouched.
                    loginViewState.value = ViewError(loginPair.first)
                }
            },
            onError = { error ->
                loginViewState.value = ViewError(error.message)
            })
    }

    /**
     * The token in chain is saved on any successful reply, whatever Boolean the use case returns.
     * Errors carry no message.
     */
    fun replaceDevice(id: String) {
        launchOnMain(
            replaceDeviceUseCase.executeAsync(id),
            onSuccess = {
                chain.value?.let(this::retryRequest)
                replaceDeviceViewState.value = ViewData(it)
            },
            onError = {
                replaceDeviceViewState.value = ViewError()
            }
        )
    }

    /**
     * Always requests the FORGOT_PASSWORD flow, so this screen cannot start another OTP flow.
     */
    fun requestOtp(phoneNumber: String) {
        launchOnMain(
            requestOtpUseCase.executeAsync(AuthOtpModel(phoneNumber, OtpFlow.FORGOT_PASSWORD)),
            onSuccess = {
                requestOtpViewState.value = ViewData(it)
            },
            onError = { error ->
                requestOtpViewState.value = ViewError(error.message)
            })
    }
}
