/*
 * Settings page for the terms text. It injects itself, starts loading in onCreate, and puts the
 * text in one view once the state holds data; errors toast through SettingPageView's show().
 */
package com.cylara.user.setting.presentation.terms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.cylara.user.R
import com.cylara.user.setting.presentation.SettingPageView
import player.session.UserComponentHolder
import com.cylara.user.databinding.UserTermsViewBinding

// Written from its callers (UserComponent's graph, its members injector, its binding and view model): the terms text.
class TermsView : SettingPageView(R.layout.user_terms_view, R.string.user_terms) {
    private val viewModel: TermsUsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserComponentHolder.userComponent.injectTermsView(this)
        // Loaded once per fragment instance, after injection, and not again when only the view is
        // re-created.
        viewModel.terms()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = UserTermsViewBinding.bind(view)
        // show() observes with the view lifecycle, so this binding is not used after the view is
        // destroyed.
        viewModel.viewState.show { binding.userTermsMessage.text = it }
    }
}
