/*
 * Loads the terms text through one use case and exposes it as a single ViewState stream: loading
 * first, then either the text or the error message.
 */
package com.cylara.user.setting.presentation.terms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.subscribeWithResult
import com.cylara.user.setting.domain.useCase.GetTermsUseCase
import javax.inject.Inject

class TermsUsViewModel @Inject constructor(private val getTermsUseCase: GetTermsUseCase) :
    ViewModel() {

    val viewState = MutableLiveData<ViewState<String>>()

    fun terms() {
        // Loading is posted before subscribing, so a retry after an error shows the loading state
        // again.
        viewState.value = ViewLoading
        getTermsUseCase.executeAsync(Unit).subscribeWithResult(
            onSuccess = {
                viewState.value = ViewData(it)
            },
            onFail = {
                viewState.value = ViewError(it.message)
            }
        )
    }
}
