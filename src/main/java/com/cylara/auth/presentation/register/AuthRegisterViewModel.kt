/*
 * Drives the registration OTP steps. requestOtp sends the phone number with the REGISTER flow, and
 * confirmOtp sends the phone number and the entered code. Each publishes ViewLoading and then
 * ViewData or ViewError on its own SingleLiveEvent for the view to observe. Each async result is
 * handed to CallbackHelper.on together with a success and a failure callback. autoLogin only
 * starts its use case and publishes nothing.
 */
package com.cylara.auth.presentation.register

import androidx.lifecycle.ViewModel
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
import com.cylara.core.entity.RestErrorResponse
import com.cylara.core.helper.CallbackHelper
import javax.inject.Inject

class AuthRegisterViewModel @Inject constructor(
    private val requestOtpUseCase: RequestOtpUseCase,
    private val confirmOtpUseCase: ConfirmOtpUseCase,
    private val autoLoginUseCase: AutoLoginUseCase
) : ViewModel() {


    /**
     * Holds the pair from the confirm use case: the Boolean picks data or error, and the String
     * becomes the error text when it is false.
     */
    val confirmOtpViewState = SingleLiveEvent<ViewState<Pair<String, Boolean>>>()
    val requestOtpViewState = SingleLiveEvent<ViewState<AuthOtpFlowModel>>()


    fun confirmOtp(phoneNumber: String, code: String) {
        // Loading is published before the request starts, so it always comes before any result
        // this call produces.
        confirmOtpViewState.value = ViewLoading
        val dto = AuthOtpConfirmModel(phoneNumber, code, "")
        CallbackHelper.on(confirmOtpUseCase.executeAsync(dto),
            ::onConfirmOtpSuccess,
            ::onConfirmOtpFailure)
    }

    private fun onConfirmOtpSuccess(data: Pair<String, Boolean>) {
        // For example, ("text", true) yields ViewData of the whole pair, while ("text", false)
        // yields ViewError("text").
        confirmOtpViewState.value = if (data.second) ViewData(data) else ViewError(data.first)
    }

    private fun onConfirmOtpFailure(error: RestErrorResponse) {
        confirmOtpViewState.value = ViewError(error.message)
    }

    fun requestOtp(phoneNumber: String) {
        requestOtpViewState.value = ViewLoading
        CallbackHelper.on(requestOtpUseCase.executeAsync(AuthOtpModel(phoneNumber, OtpFlow.REGISTER)),
            ::onRequestOtpSuccess,
            ::onRequestOtpFailure)
    }

    private fun onRequestOtpSuccess(data: AuthOtpFlowModel) {
        requestOtpViewState.value = ViewData(data)
    }

    private fun onRequestOtpFailure(error: RestErrorResponse) {
        requestOtpViewState.value = ViewError(error.message)
    }

    /**
     * The returned value is ignored and no view state changes, so the screen cannot observe
     * whether auto-login succeeded.
     */
    fun autoLogin() {
        autoLoginUseCase.executeAsync(Unit)
    }
}
