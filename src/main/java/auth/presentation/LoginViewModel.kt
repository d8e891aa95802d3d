/*
 * Handles login, auto-login, device replacement, device listing and forgot-password OTP requests
 * by running use cases asynchronously. Each outcome is published as a ViewState on its own
 * LiveData. For login and auto-login, the use case returns a Pair whose Boolean marks success and
 * whose String is the error text. After some calls, the authorization and is-guest headers of the
 * response held in responseState are copied into AppPreferences. While responseState holds
 * nothing, no headers are saved.
 */
package auth.presentation

import app.core.util.subscribeSingle
import app.prefs.PreferenceStore.Companion.putBoolean
import app.prefs.PreferenceStore.Companion.putString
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
import com.cylara.core.helper.network.AppPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import okhttp3.Response
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val replaceDeviceUseCase: ReplaceDeviceUseCase,
    private val deviceListUseCase: DeviceListUseCase,
    private val requestOtpUseCase: RequestOtpUseCase,
    private val autoLoginUseCase: AutoLoginUseCase
) : ViewModel() {

    /**
     * Holds login and auto-login outcomes: ViewData with the whole pair on success, or ViewError
     * carrying the pair's message otherwise.
     */
    val loginState: MutableLiveData<ViewState<Pair<String, Boolean>>> = MutableLiveData()
    val autoLoginState: MutableLiveData<ViewState<Pair<String, Boolean>>> = MutableLiveData()
    val replaceDeviceState: MutableLiveData<ViewState<Boolean>> = MutableLiveData()
    val deviceListState: MutableLiveData<ViewState<DeviceModel>> = MutableLiveData()
    val otpFlowEvent = SingleLiveEvent<ViewState<AuthOtpFlowModel>>()

    /**
     * Holds the response whose headers saveAuthHeaders reads; every caller skips saving while it
     * is null.
     */
    val responseState: MutableLiveData<Response> = MutableLiveData()

    fun autoLogin() {
        autoLoginUseCase.executeAsync(Unit)
            .subscribeSingle({
                // Auto-login publishes with postValue, which may be called from any thread, and
                // saves headers in both the success and the failure branch.
                if (it.second) {
                    responseState.value?.let { response -> saveAuthHeaders(response) }
                    autoLoginState.postValue(ViewData(it))
                } else {
                    responseState.value?.let { response -> saveAuthHeaders(response) }
                    autoLoginState.postValue(ViewError(it.first))
                }
            }, {
                autoLoginState.postValue(ViewError(it.message))
            })
    }

    fun loadDeviceList() {
        deviceListUseCase.executeAsync(Unit)
            .subscribeSingle({
                deviceListState.value = ViewData(it)
            }, {
                deviceListState.value = ViewError()
            })
    }

    /**
     * Stores false under IS_FIREBASE_TOKEN_SYNCED, but only when AppPreferences.preferences is
     * available.
     */
    fun resetFirebaseTokenSync() {
        AppPreferences.preferences?.putBoolean("IS_FIREBASE_TOKEN_SYNCED", false)
    }

    fun login(phoneNumber: String, password: String) {
        // ViewLoading is set before the request starts, so observers see a loading state first.
        // Unlike autoLogin, headers are saved only on success.
        loginState.value = ViewLoading
        loginUseCase.executeAsync(AuthModel(phoneNumber, password))
            .subscribeSingle({
                loginState.value = if (it.second) {
                    responseState.value?.let { response -> saveAuthHeaders(response) }
                    ViewData(it)
                } else {
                    ViewError(it.first)
                }
            }, {
                loginState.value = ViewError(it.message)
            })
    }

    fun replaceDevice(id: String) {
        replaceDeviceUseCase.executeAsync(id)
            .subscribeSingle({
                // Headers are saved before the state is published, so observers reacting to
                // ViewData find the new token already stored.
                responseState.value?.let { response -> saveAuthHeaders(response) }
                replaceDeviceState.value = ViewData(it)
            }, {
                replaceDeviceState.value = ViewError()
            })
    }

    fun requestForgotPasswordOtp(phoneNumber: String) {
        requestOtpUseCase.executeAsync(AuthOtpModel(phoneNumber, OtpFlow.FORGOT_PASSWORD))
            .subscribeSingle({
                otpFlowEvent.value = ViewData(it)
            }, {
                otpFlowEvent.value = ViewError(it.message)
            })
    }

    private fun saveAuthHeaders(response: Response): Response {
        val res = response.newBuilder().build()
        val isGuest =
            java.lang.Boolean.parseBoolean(res.header("is-guest", "false")?.lowercase())
        val token = res.header("authorization")
        // The guest flag is written only together with a non-empty token, so a response without
        // authorization leaves both stored values unchanged.
        if (token != null && token.isNotEmpty()) {
            AppPreferences.preferences?.putString("TOKEN", token)
            AppPreferences.preferences?.putBoolean("AUTH_IS_GUEST", isGuest)
        }
        return res
    }

}
