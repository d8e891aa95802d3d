/*
 * Drives the splash screen: config() publishes loading, makes sure a push token is stored and
 * synced, then runs the config use case and publishes its result or error message through
 * viewState. updateEndpoint runs its use case with the given index and, on success, calls config()
 * again so the config is loaded anew. Its failures are only logged.
 */
package com.cylara.splash.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.iid.FirebaseInstanceId
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.subscribe
import com.cylara.core.helper.subscribeVoid
import com.cylara.core.helper.network.AppPreferences
import com.cylara.splash.domain.model.ConfigModel
import com.cylara.splash.domain.useCase.GetConfigUseCase
import com.cylara.splash.domain.useCase.UpdateEndpointUseCase
import android.util.Log
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val getConfigUseCase: GetConfigUseCase,
    private val updateEndpointUseCase: UpdateEndpointUseCase
) : ViewModel() {

    val viewState = MutableLiveData<ViewState<ConfigModel>>()

    private fun fillFcmTokenIfNeeded() {
        // Asks FirebaseInstanceId for a token only when none is stored; a null or empty stored
        // value both count as missing.
        if (AppPreferences.storage?.getString("FIREBASE_TOKEN", "").isNullOrEmpty()) {
            val token = FirebaseInstanceId.getInstance().token
            AppPreferences.storage?.putString("FIREBASE_TOKEN", token)
        }
    }

    private fun syncFcmToken() {
        fillFcmTokenIfNeeded()
        getConfigUseCase.syncFcmToken()
    }

    fun config() {
        viewState.value = ViewLoading

        syncFcmToken()

        subscribe(getConfigUseCase.executeAsync(Unit),
            {
                viewState.value = ViewData(it)
            },
            {
                viewState.value = ViewError(it.message)
            })
    }

    fun updateEndpoint(index: Int) {
        subscribeVoid(updateEndpointUseCase.executeAsync(index),
            { config() },
            { Log.i("updateEndpointError", it.message) })
    }
}
