package com.cylara.auth

import androidx.lifecycle.ViewModel
import app.auth.di.AuthComponentHolder

/** The auth view models as the app builds them: the auth component's view-model factory. */
object AuthGraph {
    fun <T : ViewModel> viewModel(type: Class<T>): T =
        AuthComponentHolder.initAuthComponent().getViewModelFactory().create(type)
}
