package aod.viewmodel

import androidx.fragment.app.Fragment
import viewmodel.ViewModelFactory

/**
 * The AOD episode list screen; named only by the AOD graph, which injects its factory.
 */
class AodEpisodeFragment : Fragment() {
    @JvmField
    var viewModelFactory: ViewModelFactory? = null
}
