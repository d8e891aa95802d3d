package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class LiveViewModelFactory @Inject constructor(private val viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {

    /**
     * Creates a new instance of the given `Class`.
     *
     * @param modelClass the ViewModel class to create
     * @return a newly created ViewModel
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        var creator: Provider<ViewModel>?
        val requestType = modelClass

        // Lookup is by exact class key, so a subclass of a registered ViewModel finds no provider.
        creator = viewModels[requestType]
        // a class without a registered provider fails on the cast to T
        return creator?.get() as T
    }
}
