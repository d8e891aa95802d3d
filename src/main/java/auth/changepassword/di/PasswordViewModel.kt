/*
 * Runs password changes and forgot-password OTP requests through injected use cases, turning each
 * outcome into a ViewState the screen observes. changePassword reports through passwordResult, and
 * requestOtp through otpFlow. Each call subscribes once through subscribeSingle, with a success
 * and an error callback.
 */
package auth.changepassword.di

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.util.subscribeSingle
import com.cylara.auth.domain.model.AuthOtpFlowModel
import com.cylara.auth.domain.model.AuthOtpModel
import com.cylara.auth.domain.model.AuthPasswordModel
import com.cylara.auth.domain.model.OtpFlow
import com.cylara.auth.domain.useCase.ChangePasswordUseCase
import com.cylara.auth.domain.useCase.RequestOtpUseCase
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewState
import javax.inject.Inject

class PasswordViewModel @Inject constructor(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val requestOtpUseCase: RequestOtpUseCase
) : ViewModel() {
    private val passwordResult: MutableLiveData<ViewState<Pair<String, Boolean>>> =
        MutableLiveData()

    private val otpFlow: SingleLiveEvent<ViewState<AuthOtpFlowModel>> = SingleLiveEvent()
    fun changePassword(newPassword: String, oldPassword: String) {
        changePasswordUseCase.executeAsync(AuthPasswordModel(newPassword, oldPassword)).subscribeSingle({
            // The use case returns a message and a success flag, so a false flag becomes a
            // ViewError carrying that message even though no exception occurred.
            if (it.second) {
                passwordResult.postValue(ViewData(it))
            } else {
                passwordResult.postValue(ViewError(it.first))
            }
        }, {
            // A thrown failure also becomes a ViewError, using the throwable's message, which may
            // be null.
            passwordResult.postValue(ViewError(it.message))
        })
    }

    /**
     * Hands out the mutable instance, so callers can post values too.
     */
    fun getPasswordResult(): MutableLiveData<ViewState<Pair<String, Boolean>>> {
        return passwordResult
    }

    fun getOtpFlow(): SingleLiveEvent<ViewState<AuthOtpFlowModel>> {
        return otpFlow
    }

    fun requestOtp(phoneNumber: String) {
        // The flow is always FORGOT_PASSWORD, whatever phone number is passed.
        requestOtpUseCase.executeAsync(
            AuthOtpModel(
                phoneNumber, OtpFlow.FORGOT_PASSWORD
            )
        ).subscribeSingle(
            {
                // Assigning value, unlike postValue, must happen on the main thread.
                otpFlow.value = ViewData(it)
            },
            {
                otpFlow.value = ViewError(it.message)
            })
    }
}
