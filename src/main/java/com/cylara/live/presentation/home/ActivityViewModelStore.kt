/*
 * Lambda that returns the host activity's ViewModelStore, so ViewModels kept there live as long as
 * the activity.
 */
package com.cylara.live.presentation.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
