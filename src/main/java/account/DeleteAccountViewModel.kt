/*
 * Runs a two-step account deletion for a screen: first the deletion request, then its confirmation
 * with a code. Each step sets its own SingleLiveEvent to ViewLoading and starts the matching use
 * case through subscribeSingle. It then posts ViewData with the response from the first callback,
 * or ViewError with the exception message from the second. The two steps share no state, and
 * nothing here makes callers request before they confirm.
 */
package account

import androidx.lifecycle.ViewModel
import app.core.util.subscribeSingle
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
import javax.inject.Inject

class DeleteAccountViewModel @Inject constructor(
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val confirmDeleteAccountUseCase: ConfirmDeleteAccountUseCase

) : ViewModel() {

    /**
     * Observers see loading first, then a single data or error state for each call.
     */
    val deleteAccountResult = SingleLiveEvent<ViewState<AuthDeleteAccountResponse>>()
    val confirmDeleteAccountResult = SingleLiveEvent<ViewState<AuthConfirmDeleteAccountResponse>>()

    fun requestDeleteAccount() = deleteAccount()

    fun confirmDeleteAccount(code: String) {
        confirmDeleteAccountResult.value = ViewLoading
        confirmDeleteAccountUseCase.executeAsync(AuthConfirmDeleteAccountModel(code)).subscribeSingle(
            {
                confirmDeleteAccountResult.value = ViewData(it)
            },
            {
                // Only the message is kept, so the error state may carry null.
                confirmDeleteAccountResult.value = ViewError(it.message)
            })
    }

    fun deleteAccount() {
        deleteAccountResult.value = ViewLoading
        // The request step needs no input, so the use case gets null as its parameter.
        deleteAccountUseCase.executeAsync(null).subscribeSingle(
            {
                deleteAccountResult.value = ViewData(it)
            },
            {
                deleteAccountResult.value = ViewError(it.message)
            })
    }
}
