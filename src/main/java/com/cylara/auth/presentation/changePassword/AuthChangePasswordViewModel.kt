/*
 * Drives two auth screens' calls: changing the password, and requesting an OTP for the
 * forgot-password flow. Each method starts an async use case and passes the deferred to
 * CallbackHelper.handleResult. The success or failure callback then writes a ViewData or ViewError
 * into the matching LiveData for the UI to observe. The two results use separate holders, so a
 * change-password outcome never overwrites an OTP outcome.
 */
package com.cylara.auth.presentation.changePassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.auth.domain.model.AuthOtpFlowModel
import com.cylara.auth.domain.model.AuthOtpModel
import com.cylara.auth.domain.model.AuthPasswordModel
import com.cylara.auth.domain.model.OtpFlow
import com.cylara.auth.domain.useCase.ChangePasswordUseCase
import com.cylara.auth.domain.useCase.RequestOtpUseCase
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewState
import com.cylara.core.helper.CallbackHelper
import javax.inject.Inject

class AuthChangePasswordViewModel @Inject constructor(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val requestOtpUseCase: RequestOtpUseCase,
) : ViewModel() {

    val changePasswordViewState: MutableLiveData<ViewState<Pair<String, Boolean>>> =
        MutableLiveData()
    /**
     * This is kept in a SingleLiveEvent, while the password result uses a plain MutableLiveData.
     */
    val requestOtpViewState: SingleLiveEvent<ViewState<AuthOtpFlowModel>> =
        SingleLiveEvent<ViewState<AuthOtpFlowModel>>()

    fun changePassword(newPassword: String, oldPassword: String) {
        val deferred = changePasswordUseCase.executeAsync(
            AuthPasswordModel(
                newPassword = newPassword,
                oldPassword = oldPassword
            )
        )

        CallbackHelper.handleResult(
            deferred = deferred,
            onSuccess = {
                if (it.second) {
                    changePasswordViewState.postValue(ViewData(it))
                } else {
                    changePasswordViewState.postValue(ViewError(it.first))
                }
            },
            onFailure = {
                changePasswordViewState.postValue(ViewError(it.message))
            }
        )
    }

    fun requestOtp(phoneNumber: String) {
        val deferred = requestOtpUseCase.executeAsync(
            AuthOtpModel(
                phoneNumber = phoneNumber,
                otpFlow = OtpFlow.FORGOT_PASSWORD
            )
        )

        CallbackHelper.handleResult(
            deferred = deferred,
            onSuccess = {
                requestOtpViewState.value = ViewData(it)
            },
            onFailure = {
                requestOtpViewState.value = ViewError(it.message)
            }
        )
    }
}
