/*
 * Runs account deletion as two requests: deleteAccount asks the server to begin, and
 * confirmDeleteAccount sends a code. Each request publishes ViewLoading and then ViewData or
 * ViewError on its own SingleLiveEvent. Results arrive through CallbackHelper.on with a paired
 * success and failure callback. resendCode simply repeats the first request, so observers of
 * deleteAccountViewState see a fresh loading and result cycle.
 */
package com.cylara.auth.presentation.removeAccount

import androidx.lifecycle.ViewModel
import com.cylara.auth.domain.model.AuthConfirmDeleteAccountModel
import com.cylara.auth.domain.model.AuthConfirmDeleteAccountResponse
import com.cylara.auth.domain.model.AuthDeleteAccountResponse
import com.cylara.auth.domain.useCase.ConfirmDeleteAccountUseCase
import com.cylara.auth.domain.useCase.DeleteAccountUseCase
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.entity.RestErrorResponse
import com.cylara.core.helper.CallbackHelper
import javax.inject.Inject

class AuthRemoveAccountViewModel @Inject constructor(
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val confirmDeleteAccountUseCase: ConfirmDeleteAccountUseCase
) : ViewModel() {


    /**
     * This state and confirmDeleteAccountViewState are updated independently, so a view observing
     * both must tell the two steps apart itself.
     */
    val deleteAccountViewState = SingleLiveEvent<ViewState<AuthDeleteAccountResponse>>()
    val confirmDeleteAccountViewState = SingleLiveEvent<ViewState<AuthConfirmDeleteAccountResponse>>()


    fun confirmDeleteAccount(
        code: String,
    ) {
        // Loading is set before the async call, so the view can block input while the code is
        // checked.
        confirmDeleteAccountViewState.value = ViewLoading
        CallbackHelper.on(confirmDeleteAccountUseCase.executeAsync(AuthConfirmDeleteAccountModel(code)),
            ::onConfirmDeleteAccountResponseSuccess,
            ::onConfirmDeleteAccountFailure
        )
    }

    private fun onConfirmDeleteAccountResponseSuccess(response: AuthConfirmDeleteAccountResponse) {
        confirmDeleteAccountViewState.value = ViewData(response)
    }

    private fun onConfirmDeleteAccountFailure(error: RestErrorResponse) {
        confirmDeleteAccountViewState.value = ViewError(error.message)
    }

    fun deleteAccount(
    ) {
        deleteAccountViewState.value = ViewLoading
        // The use case takes no input here and is given null instead of a model.
        CallbackHelper.on(deleteAccountUseCase.executeAsync(null),
            ::onDeleteAccountResponseSuccess,
            ::onDeleteAccountFailure
        )
    }

    private fun onDeleteAccountResponseSuccess(response: AuthDeleteAccountResponse) {
        deleteAccountViewState.value = ViewData(response)
    }

    private fun onDeleteAccountFailure(error: RestErrorResponse) {
        // Only the error's message reaches the view, and other fields of RestErrorResponse are
        // dropped.
        deleteAccountViewState.value = ViewError(error.message)
    }

    fun resendCode() {
        // Resending reuses the whole delete request, so deleteAccountViewState goes back to
        // ViewLoading and then to a new result.
        deleteAccount()
    }

}
