/*
 * Fetches the welcome screen's single image and its slider images through separate use cases. Each
 * result is exposed as its own LiveData of ViewState. The two loads share no state, so they can be
 * called in any order. Neither sets a loading state, so observers see only the final data or
 * error.
 */
package welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.util.subscribeSingle
import com.cylara.auth.domain.model.ImageIntroUrlModel
import com.cylara.auth.domain.useCase.AuthWelcomeImageSliderUseCase
import com.cylara.auth.domain.useCase.AuthWelcomeImageUseCase
import com.cylara.auth.domain.useCase.AutoLoginUseCase
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewState
import javax.inject.Inject

class WelcomeViewModel @Inject constructor(
        private val getImageUseCase: AuthWelcomeImageUseCase,
        private val getImageSliderUseCase: AuthWelcomeImageSliderUseCase,
        private val autoLoginUseCase: AutoLoginUseCase
) : ViewModel()

{
    val imageLiveData = MutableLiveData<ViewState<String>>()
    val imageSliderLiveData = MutableLiveData<ViewState<List<ImageIntroUrlModel>>>()

    fun loadWelcomeImage() {
        getImageUseCase.executeAsync(Unit)
                .subscribeSingle({
                    // A null image result is published as an empty string rather than as an error.
                    imageLiveData.value = ViewData(it.orEmpty())
                }, {
                    imageLiveData.value = ViewError(it.message)
                })
    }

    fun loadImageSlider(){
        getImageSliderUseCase.executeAsync(Unit)
                .subscribeSingle({
                    imageSliderLiveData.value = ViewData(it)
                }, {
                    imageSliderLiveData.value = ViewError(it.message)
                })
    }
}
