/*
 * Injected ViewModel factory: create looks up the Provider registered under the exact requested
 * class in the map and returns its instance cast to T.
 */
package vod.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class VodViewModelFactory @Inject constructor(private val viewModels: MutableMap<Class<out ViewModel>,Provider<ViewModel>>): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModels[modelClass]?.get() as T
    }
}
