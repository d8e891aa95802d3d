/*
 * Loads the about-us text through the use case and exposes loading, data or error states on one
 * LiveData for observers.
 */
package com.cylara.user.setting.presentation.aboutUs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.CallbackHelper
import com.cylara.user.setting.domain.useCase.GetAboutUsUseCase
import javax.inject.Inject

class AboutUsViewModel @Inject constructor(
    private val getAboutUsUseCase: GetAboutUsUseCase,
) : ViewModel() {

    val viewState: MutableLiveData<ViewState<String?>> = MutableLiveData()


    /**
     * Loading is set before the request. CallbackHelper then gets separate success and failure
     * callbacks, which replace it with the text or with the error message.
     */
    fun aboutUs() {
        viewState.value = ViewLoading
        CallbackHelper.handleResult(getAboutUsUseCase.executeAsync(Unit), {
            viewState.value = ViewData(it)
        }, {
            viewState.value = ViewError(it.message)
        })
    }

}
