package com.cylara.vod.presentation.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Pulls the `defaultViewModelProviderFactory` off the fragment's hosting
 * Activity rather than using the fragment's own.
 */
class FragmentViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    /**
     * Must pair with the Activity's store; throws IllegalStateException while the fragment is
     * detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().getDefaultViewModelProviderFactory()
}
