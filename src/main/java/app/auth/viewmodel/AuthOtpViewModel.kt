/*
 * Drives a phone-number OTP screen. requestOtp asks for a code in the REGISTER flow and reports
 * the result on otpFlowResult, while confirmOtp checks a code and reports on otpConfirmResult.
 * Each call first posts ViewLoading, then replaces it with ViewData or ViewError from the use
 * case's callbacks. autoLogin's outcome is never published.
 */
package app.auth.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import app.core.util.subscribeSingle
import com.cylara.auth.domain.model.AuthOtpConfirmModel
import com.cylara.auth.domain.model.AuthOtpFlowModel
import com.cylara.auth.domain.model.AuthOtpModel
import com.cylara.auth.domain.model.OtpFlow
import com.cylara.auth.domain.useCase.AutoLoginUseCase
import com.cylara.auth.domain.useCase.ConfirmOtpUseCase
import com.cylara.auth.domain.useCase.RequestOtpUseCase
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import javax.inject.Inject

internal class AuthOtpViewModel @Inject constructor(
    private val requestOtpUseCase: RequestOtpUseCase,
    private val confirmOtpUseCase: ConfirmOtpUseCase,
    private val autoLoginUseCase: AutoLoginUseCase
) :
    ViewModel() {

    val otpConfirmResult = SingleLiveEvent<ViewState<Pair<String?, Boolean>>>()
    val otpFlowResult = SingleLiveEvent<ViewState<AuthOtpFlowModel>>()

    @SuppressLint("CheckResult")
    fun autoLogin() {
        // Both callbacks are empty, so success or failure here leaves no trace in any LiveData.
        autoLoginUseCase.executeAsync(Unit).subscribeSingle({}, {})
    }

    @SuppressLint("CheckResult")
    fun confirmOtp(phoneNumber: String, code: String) {
        otpConfirmResult.value = ViewLoading
        confirmOtpUseCase.executeAsync(AuthOtpConfirmModel(phoneNumber, code, ""))
            .subscribeSingle({
                // A pair whose second value is false becomes an error, with its first value used
                // as the message. When it is true, the whole pair is delivered as data.
                otpConfirmResult.value = if (it.second) ViewData(it) else ViewError(it.first)
            }, {
                otpConfirmResult.value = ViewError(it.message)
            })
    }

    @SuppressLint("CheckResult")
    fun requestOtp(phoneNumber: String) {
        otpFlowResult.value = ViewLoading
        requestOtpUseCase.executeAsync(AuthOtpModel(phoneNumber, OtpFlow.REGISTER))
            .subscribeSingle({
                otpFlowResult.value = ViewData(it)
            }, {
                otpFlowResult.value = ViewError(it.message)
            })
    }
}
