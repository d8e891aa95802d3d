/*
 * Loads the FAQ list and publishes each stage as a ViewState. ViewLoading is set synchronously
 * before the request starts. The use case result then arrives as ViewData, or a failure arrives as
 * ViewError carrying the throwable's message, which may be null.
 */
package faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.util.subscribeSingle
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.user.setting.domain.model.FaqModel
import com.cylara.user.setting.domain.useCase.GetFaqUseCase
import javax.inject.Inject

class FaqViewModel @Inject constructor(private val getFaqUseCase: GetFaqUseCase) :
        ViewModel() {
    val faqLiveData = MutableLiveData<ViewState<List<FaqModel>>>()

    fun loadFaqs() {
        faqLiveData.value = ViewLoading
        getFaqUseCase.executeAsync(Unit)
                .subscribeSingle({
                    faqLiveData.value = ViewData(it)
                }, {
                    faqLiveData.value = ViewError(it.message)
                })
    }
}
