/*
 * Publishes forgot-password OTP results for the UI. requestForgotPasswordOtp asks for a code under
 * the FORGOT_PASSWORD flow and posts the result to otpFlowState. confirmOtpPassword submits phone,
 * code and new password and posts the result to confirmState. Failures become ViewError with the
 * throwable's message, and no loading state is set.
 */
package app.auth.forgetpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.util.subscribeSingle
import com.cylara.auth.domain.model.AuthOtpConfirmModel
import com.cylara.auth.domain.model.AuthOtpFlowModel
import com.cylara.auth.domain.model.AuthOtpModel
import com.cylara.auth.domain.model.OtpFlow
import com.cylara.auth.domain.useCase.ConfirmOtpPasswordUseCase
import com.cylara.auth.domain.useCase.RequestOtpUseCase
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewState
import javax.inject.Inject

class OtpViewModel @Inject constructor(
    private val requestOtp: RequestOtpUseCase,
    private val confirmOtp: ConfirmOtpPasswordUseCase
) : ViewModel() {
    val otpFlowState: MutableLiveData<ViewState<AuthOtpFlowModel>> = MutableLiveData()
    val confirmState: MutableLiveData<ViewState<Pair<String, Boolean>>> =
        MutableLiveData()


    fun confirmOtpPassword(phoneNumber: String, code: String, password: String) {
        confirmOtp.executeAsync(
                AuthOtpConfirmModel(
                    phoneNumber, code, password
                )
            ).subscribeSingle(
            success = {
                confirmState.value = if (it.second) {
                    ViewData(it)
                } else {
                    ViewError(it.first)
                }
            },
            error = {
                confirmState.value = ViewError(it.message)
            })
    }

    fun requestForgotPasswordOtp(phoneNumber: String) {
        requestOtp.executeAsync(AuthOtpModel(phoneNumber, OtpFlow.FORGOT_PASSWORD)).subscribeSingle(
            success = { otpFlowState.value = ViewData(it) },
            error = { otpFlowState.value = ViewError(it.message) })
    }
}
