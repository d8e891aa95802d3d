/*
 * Loads the user's transactions through GetTransactionsUseCase and publishes progress on one
 * LiveData: ViewLoading first, then ViewData with the list or ViewError with a message.
 */
package com.cylara.user.setting.presentation.transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.CallbackHelper
import com.cylara.user.setting.domain.model.UserTransactionModel
import com.cylara.user.setting.domain.useCase.GetTransactionsUseCase
import javax.inject.Inject

class TransactionViewModel @Inject constructor(private val getTransactionsUseCase: GetTransactionsUseCase) :
    ViewModel() {

    val viewState = MutableLiveData<ViewState<List<UserTransactionModel>>>()

    /**
     * Assigning value directly requires the main thread, so call this from there. Observers see
     * loading before the use case result replaces it.
     */
    fun transaction() {
        viewState.value = ViewLoading

        CallbackHelper.handle(
            call = getTransactionsUseCase.executeAsync(Unit),
            onSuccess = {
                viewState.value = ViewData(it)
            },
            onError = {
                viewState.value = ViewError(it.message)
            }
        )
    }
}
