/*
 * Drives the contact-us screen: contactUs loads the support configuration and sendContactUs
 * submits a support request, each publishing its outcome to its own LiveData as ViewData or
 * ViewError. CallbackHelper routes each async use-case result to the success or failure lambda.
 */
package com.cylara.user.contactUs.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewState
import com.cylara.core.entity.RestErrorResponse
import com.cylara.core.helper.CallbackHelper
import com.cylara.user.contactUs.domain.model.ContactUsConfigModel
import com.cylara.user.contactUs.domain.model.ContactUsSupportModel
import com.cylara.user.contactUs.domain.useCase.GetContactUsConfigUseCase
import com.cylara.user.contactUs.domain.useCase.SendContactUsSupportUseCase
import javax.inject.Inject

class ContactUsViewModel @Inject constructor(
    private val getContactUsConfigUseCase: GetContactUsConfigUseCase,
    private val sendContactUsSupportUseCase: SendContactUsSupportUseCase,
) : ViewModel() {

    val contactUsConfigViewState = MutableLiveData<ViewState<ContactUsConfigModel>>()
    /**
     * Only ever set to ViewData(true) or ViewError, so observers learn success or failure but no
     * response content.
     */
    val sendContactUsConfigViewState = MutableLiveData<ViewState<Boolean>>()

    fun contactUs() {
        // The RestErrorResponse is dropped, so observers get a bare ViewError with no details.
        CallbackHelper.handleResult(
            getContactUsConfigUseCase.executeAsync(Unit),
            { it: ContactUsConfigModel -> contactUsConfigViewState.value = ViewData(it) },
            { _: RestErrorResponse -> contactUsConfigViewState.value = ViewError() }
        )
    }

    fun sendContactUs(contactUsSupportModel: ContactUsSupportModel) {
        // Completion carries no value, so the success lambda takes no argument.
        CallbackHelper.handleCompletion(
            sendContactUsSupportUseCase.executeAsync(contactUsSupportModel),
            { sendContactUsConfigViewState.value = ViewData(true) },
            { _: RestErrorResponse -> sendContactUsConfigViewState.value = ViewError() }
        )
    }
}
