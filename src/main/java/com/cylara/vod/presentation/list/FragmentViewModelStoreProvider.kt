/*
 * Exposes the host Activity's ViewModelStore as a function, so ViewModels outlive the fragment.
 */
package com.cylara.vod.presentation.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Reads `viewModelStore` off the fragment's hosting Activity.
 */
class FragmentViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    /**
     * Throws IllegalStateException if called before the fragment is attached to an Activity.
     */
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
