/*
 * Loads the available packages for a screen and publishes the outcome through packagesLiveData as
 * a ViewState. It shows loading first, then either the data or an error message built from the
 * failure. The fetch runs on a background dispatcher, so its result is posted rather than set.
 */
package com.cylara.payment.presentation.packages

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

class AllPackagesViewModel @Inject constructor(private val paymentRepository: PaymentRepository) :
    ViewModel() {

    //region Properties>>
    private var _packagesLiveData = MutableLiveData<ViewState<AvailableProductsData>>()
    val packagesLiveData: LiveData<ViewState<AvailableProductsData>> = _packagesLiveData

    //endregion

    //region Fun>>
    fun onViewResumed(context: Context, forceRefresh: Boolean) {
        // This value is set synchronously, so onViewResumed has to be called on the main thread.
        // Observers see loading before any result.
        _packagesLiveData.value = ViewLoading
        viewModelScope.launch(Dispatchers.Default) {

            // forceRefresh goes straight to the repository. The context is used only to turn a
            // failure into a readable message.
            when (val value = paymentRepository.getAllPackages(forceRefresh)) {
                is Either.Failure -> _packagesLiveData.postValue(
                    ViewError(
                        getErrorMessage(
                            value.error,
                            context
                        )
                    )
                )
                is Either.Success -> _packagesLiveData.postValue(ViewData(value.value))
            }
        }
    }

    //endregion
}
