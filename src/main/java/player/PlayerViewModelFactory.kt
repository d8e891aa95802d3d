/*
 * Builds each requested ViewModel by looking up its class in an injected map of Providers and
 * returning what that Provider's get gives.
 */
package player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class PlayerViewModelFactory @Inject constructor(
        private val viewModels: Map<Class<out ViewModel>,
                @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>) = viewModels[modelClass]?.get() as T
}
