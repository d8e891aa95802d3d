package com.cylara.user.setting.presentation.faq

import androidx.fragment.app.Fragment
import javax.inject.Inject
import viewmodel.ViewModelFactory

// Written from its callers (UserComponent's graph and its members injector): the screen's fragment with its injected factory.
class FaqView : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
}
