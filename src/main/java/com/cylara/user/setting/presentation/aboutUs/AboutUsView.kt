/*
 * Settings page for the about-us text. It injects itself, starts loading in onCreate, and puts the
 * text in one view once the state holds data. Errors become toasts through SettingPageView's
 * show().
 */
package com.cylara.user.setting.presentation.aboutUs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.cylara.user.R
import com.cylara.user.setting.presentation.SettingPageView
import player.session.UserComponentHolder
import com.cylara.user.databinding.UserAboutUsViewBinding

// Written from its callers (UserComponent's graph, its members injector, its binding and view model): the about-us text.
class AboutUsView : SettingPageView(R.layout.user_about_us_view, R.string.user_about_us) {
    private val viewModel: AboutUsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserComponentHolder.userComponent.injectAboutUsView(this)
        // Loaded once per fragment instance, not for each view, and after injection so the factory
        // is set.
        viewModel.aboutUs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = UserAboutUsViewBinding.bind(view)
        // show() observes with the view lifecycle, so this binding is not touched after the view
        // is destroyed.
        viewModel.viewState.show { binding.userAboutUsMessage.text = it }
    }
}
