/*
 * Loads the welcome screen's image and its slider images through two separate use cases. Each
 * result is published on its own MutableLiveData as ViewData or ViewError. Unlike the other auth
 * view models, neither flow publishes a loading state first. A view that never calls getImage or
 * getImageSlider sees no value at all.
 */
package com.cylara.auth.presentation.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.auth.domain.model.ImageIntroUrlModel
import com.cylara.auth.domain.useCase.AuthWelcomeImageSliderUseCase
import com.cylara.auth.domain.useCase.AuthWelcomeImageUseCase
import com.cylara.auth.domain.useCase.AutoLoginUseCase
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewState
import com.cylara.core.entity.RestErrorResponse
import com.cylara.core.helper.CallbackHelper
import javax.inject.Inject

class AuthWelcomeViewModel @Inject constructor(
    private val getImageUseCase: AuthWelcomeImageUseCase,
    private val getImageSliderUseCase: AuthWelcomeImageSliderUseCase,
    private val autoLoginUseCase: AutoLoginUseCase
) : ViewModel() {
    /**
     * Holds the single image result as a String; it stays unset until getImage completes.
     */
    val viewState = MutableLiveData<ViewState<String>>()
    /**
     * Holds the slider list; ViewData may carry an empty list if the use case returns one.
     */
    val viewStateSlider = MutableLiveData<ViewState<List<ImageIntroUrlModel>>>()

    fun getImage() {
        // Each call starts a new request, and whichever callback runs last decides the value the
        // view sees.
        CallbackHelper.on(getImageUseCase.executeAsync(Unit),
            ::onSuccess,
            ::onFailure)
    }

    private fun onSuccess(data: String) {
        viewState.value = ViewData(data)
    }

    private fun onFailure(error: RestErrorResponse) {
        // The failure replaces any earlier ViewData, so a retry that fails hides a previously
        // loaded image.
        viewState.value = ViewError(error.message)
    }

    fun getImageSlider() {
        CallbackHelper.on(getImageSliderUseCase.executeAsync(Unit),
            ::onSuccessSlider,
            ::onFailureSlider)
    }

    private fun onSuccessSlider(data: List<ImageIntroUrlModel>) {
        viewStateSlider.value = ViewData(data)
    }

    private fun onFailureSlider(error: RestErrorResponse) {
        viewStateSlider.value = ViewError(error.message)
    }
}
