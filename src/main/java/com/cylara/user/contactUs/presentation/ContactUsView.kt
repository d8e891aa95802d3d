/*
 * Settings page showing the support number and email. It injects itself and starts loading the
 * config in onCreate. When the state holds data, it fills both texts and makes them open the
 * dialer or an email app. Its support button swaps in ContactUsSupportView within the same
 * container and adds the swap to the back stack.
 */
package com.cylara.user.contactUs.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.cylara.core.base.ViewData
import com.cylara.user.R
import com.cylara.user.setting.presentation.SettingPageView
import player.session.UserComponentHolder
import android.content.Intent
import android.net.Uri
import com.cylara.user.databinding.UserContactUsViewBinding

// Written from its callers (UserComponent's graph, its members injector, its binding and view model): the support number and email cached by the splash; the support button opens the message form.
class ContactUsView : SettingPageView(R.layout.user_contact_us_view, R.string.user_contact_us) {
    private val viewModel: ContactUsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserComponentHolder.userComponent.injectContactUsView(this)
        // Started in onCreate and not for each view, so coming back from the support form does not
        // request the config again.
        viewModel.contactUs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = UserContactUsViewBinding.bind(view)
        // Observed directly rather than through show(), so an error state leaves both texts unset
        // and shows no toast.
        viewModel.contactUsConfigViewState.observe(viewLifecycleOwner) {
            if (it is ViewData) {
                binding.userContactUsCallCenter.text = it.data.supportNumber
                binding.userContactUsEmail.text = it.data.email
                // The number is appended to tel: as it is, and ACTION_DIAL only opens the dialer
                // prefilled, so no call permission is needed.
                binding.userContactUsCallCenter.setOnClickListener { _ -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + it.data.supportNumber))) }
                // SENDTO with a mailto: URI limits the apps offered to ones that handle email.
                binding.userContactUsEmail.setOnClickListener { _ -> startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + it.data.email))) }
            }
        }
        binding.userContactUsSupport.setOnClickListener {
            // Uses this fragment's own id, which is its container's id, so the form takes its
            // place there. The back stack entry lets back return to this page.
            parentFragmentManager.beginTransaction().replace(id, ContactUsSupportView()).addToBackStack(null).commit()
        }
    }
}
