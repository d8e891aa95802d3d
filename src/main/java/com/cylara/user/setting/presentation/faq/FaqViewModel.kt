/*
 * Loads the FAQ list through the use case and exposes loading, data or error states on one
 * LiveData for the screen.
 */
package com.cylara.user.setting.presentation.faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.CallbackHelper
import com.cylara.user.setting.domain.model.FaqModel
import com.cylara.user.setting.domain.useCase.GetFaqUseCase
import javax.inject.Inject

class FaqViewModel @Inject constructor(
    private val getFaqUseCase: GetFaqUseCase,
) : ViewModel() {

    val viewState: MutableLiveData<ViewState<List<FaqModel>?>> = MutableLiveData()


    /**
     * Follows the same flow as the about-us screen: loading first, then the success callback sets
     * the list, which may be null, or the failure callback sets the error message.
     */
    fun faq() {
        viewState.value = ViewLoading
        CallbackHelper.handleResult(getFaqUseCase.executeAsync(Unit), {
            viewState.value = ViewData(it)
        }, {
            viewState.value = ViewError(it.message)
        })
    }

}
