/*
 * Loads the purchasable packages for a screen and exposes them as a loading, data or error state.
 * Each call to onViewResumed sets the loading state on the calling thread. It then queries the
 * repository on the IO dispatcher and posts the outcome, so observers see loading first and one
 * result after it.
 */
package app.payment.inject

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.payment.data.common.Either
import com.cylara.payment.data.common.getErrorMessage
import com.cylara.payment.domain.PaymentRepository
import com.cylara.payment.domain.model.AvailableProductsData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllPackagesViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository
) : ViewModel() {

    private val mutableProducts = MutableLiveData<ViewState<AvailableProductsData?>>()
    val availableProducts: LiveData<ViewState<AvailableProductsData?>> = mutableProducts

    fun onViewResumed(context: Context, hasAppConfigChanged: Boolean) {
        // Set with value rather than postValue, so this must be called on the main thread, and
        // observers get it before the background result.
        mutableProducts.value = ViewLoading
        viewModelScope.launch(Dispatchers.IO) {
            // Failures become display text through the given context; the coroutine runs in
            // viewModelScope, so it is cancelled when the ViewModel is cleared.
            when (val res = paymentRepository.getAllPackages(hasAppConfigChanged)) {
                is Either.Success -> mutableProducts.postValue(ViewData(res.value))
                is Either.Failure -> mutableProducts.postValue(ViewError(res.error.getErrorMessage(context)))
            }
        }
    }
}
