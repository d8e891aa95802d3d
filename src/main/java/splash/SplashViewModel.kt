/*
 * Drives the splash screen by exposing a LiveData view state that config() moves from loading to
 * the config data or an error message. Alongside that request, a coroutine refreshes the FCM
 * token, then calls the tenant repository and the config use case to send it. The refresh stores
 * the fresh token in preferences when it differs from the saved one and always clears the synced
 * flag. After a successful endpoint update, updateEndpoint runs config() again.
 */
package splash

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.util.subscribeCompletable
import app.core.util.subscribeSingle
import app.prefs.PreferenceStore.Companion.putBoolean
import app.prefs.PreferenceStore.Companion.putString
import com.google.firebase.messaging.FirebaseMessaging
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.network.AppPreferences
import com.cylara.splash.domain.model.ConfigModel
import com.cylara.splash.domain.useCase.GetConfigUseCase
import com.cylara.splash.domain.useCase.UpdateEndpointUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import tenant.TenantRepository

class SplashViewModel @Inject constructor(
    private val getConfigUseCase: GetConfigUseCase,
    private val updateEndpointUseCase: UpdateEndpointUseCase,
    private val tenantRepository: TenantRepository
) : ViewModel() {

    private val viewState =
        MutableLiveData<ViewState<ConfigModel>>()

    val logTag = "FirebaseMessaging"

    fun getViewState(): MutableLiveData<ViewState<ConfigModel>> = viewState


    fun config() {
        // Loading is published before the request starts, so observers see it first.
        viewState.value = ViewLoading
        getConfigUseCase.executeAsync(Unit).subscribeSingle(
            { viewState.value = ViewData(it) },
            { viewState.value = ViewError(it.message) }
        )
        // Runs separately from the config request; the steps run in order, so the token is stored
        // before it is sent.
        viewModelScope.launch {
            refreshFcmToken()
            tenantRepository.sendLenzToken()
            getConfigUseCase.syncFcmToken()
        }
    }

    private suspend fun fillFcmTokenIfNeeded() {
        // When preferences is null, nothing is read or written here.
        val tokenSent = AppPreferences.preferences?.getString("FIREBASE_TOKEN", "")

        // Get new FCM registration token
        val freshToken = FirebaseMessaging.getInstance().token.await()

        // Example: saved "abc" and fresh "xyz" differ, so "xyz" is stored; an identical token is
        // not rewritten.
        if (freshToken == "" || tokenSent != freshToken) {
            AppPreferences.preferences?.putString("FIREBASE_TOKEN", freshToken)
        }
        // mark the stored token as not yet synced
        AppPreferences.preferences?.putBoolean("IS_FIREBASE_TOKEN_SYNCED", false)
    }

    suspend fun refreshFcmToken() {
        fillFcmTokenIfNeeded()
    }

    /**
     * On failure this only logs, and the view state is left unchanged.
     */
    fun updateEndpoint(endpointId: Int) {
        updateEndpointUseCase.executeAsync(endpointId).subscribeCompletable(
            { config() }, { Log.i("updateEndpointError", it.message) }
        )
    }
}
