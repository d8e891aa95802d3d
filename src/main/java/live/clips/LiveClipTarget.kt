package live.clips

import viewmodel.ViewModelFactory

/** What LiveComponent injects for the clip views: the live view model factory. */
class LiveClipTarget {
    lateinit var viewModelFactory: ViewModelFactory
}
