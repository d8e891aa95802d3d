package com.cylara.aod.presentation.detail

import androidx.fragment.app.Fragment
import viewmodel.ViewModelFactory

/**
 * The AOD crew detail screen; named only by the AOD graph, which injects its factory.
 */
class AodCrewDetailView : Fragment() {
    @JvmField
    var viewModelFactory: ViewModelFactory? = null
}
