/*
 * Lambda that returns the host activity's default ViewModel factory, for creating activity-scoped
 * ViewModels from a fragment.
 */
package com.cylara.live.presentation.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws unless the fragment is attached, so invoke only while attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
