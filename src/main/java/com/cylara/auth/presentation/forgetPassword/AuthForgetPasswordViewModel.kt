/*
 * Drives the forgot-password screen in two steps. requestOtp asks for a code for a phone number
 * under the FORGOT_PASSWORD flow. confirmOtpPassword then sends that phone number, the received
 * code and the new password together. Each call runs an async use case through
 * CallbackHelper.handleResult. The result lands in its own LiveData as ViewData or ViewError.
 */
package com.cylara.auth.presentation.forgetPassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.auth.domain.model.AuthOtpConfirmModel
import com.cylara.auth.domain.model.AuthOtpFlowModel
import com.cylara.auth.domain.model.AuthOtpModel
import com.cylara.auth.domain.model.OtpFlow
import com.cylara.auth.domain.useCase.ConfirmOtpPasswordUseCase
import com.cylara.auth.domain.useCase.RequestOtpUseCase
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewState
import com.cylara.core.helper.CallbackHelper
import javax.inject.Inject

class AuthForgetPasswordViewModel @Inject constructor(
    private val requestOtpUseCase: RequestOtpUseCase,
    private val confirmOtpPasswordUseCase: ConfirmOtpPasswordUseCase
) : ViewModel() {

    val requestOtpViewState: MutableLiveData<ViewState<AuthOtpFlowModel>> =
        MutableLiveData<ViewState<AuthOtpFlowModel>>()
    val confirmOtpPasswordViewState: MutableLiveData<ViewState<Pair<String, Boolean>>> =
        MutableLiveData<ViewState<Pair<String, Boolean>>>()

    /**
     * The same phone number given to requestOtp should be passed here, because the code is sent
     * alongside it.
     */
    fun confirmOtpPassword(phoneNumber: String, code: String, password: String) {
        val deferred =
            confirmOtpPasswordUseCase.executeAsync(
                AuthOtpConfirmModel(
                    phoneNumber = phoneNumber,
                    code = code,
                    password = password
                )
            )
        CallbackHelper.handleResult(
            deferred = deferred,
            onSuccess = {
                confirmOtpPasswordViewState.value =
                    if (it.second) ViewData(it) else ViewError(it.first)
            },
            onFailure = {
                confirmOtpPasswordViewState.value = ViewError(it.message)
            })
    }

    fun requestOtp(phoneNumber: String) {
        val deferred = requestOtpUseCase.executeAsync(
            AuthOtpModel(
                phoneNumber = phoneNumber, otpFlow = OtpFlow.FORGOT_PASSWORD
            )
        )
        // On success the returned AuthOtpFlowModel is stored unchanged.
        CallbackHelper.handleResult(
            deferred = deferred,
            onSuccess = {
                requestOtpViewState.value = ViewData(it)
            },
            onFailure = {
                requestOtpViewState.value = ViewError(it.message)
            })
    }
}
