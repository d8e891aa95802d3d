package com.cylara.user.contactUs.presentation

import androidx.fragment.app.Fragment
import javax.inject.Inject
import viewmodel.ViewModelFactory

// Written from its callers (UserComponent's graph and its members injector): the screen's fragment with its injected factory.
class ContactUsView : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
}
