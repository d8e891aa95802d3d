package com.cylara.user.contactUs.presentation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.user.R
import player.session.UserComponentHolder
import javax.inject.Inject
import viewmodel.ViewModelFactory
import android.content.Intent
import android.net.Uri
import com.cylara.user.databinding.UserContactUsViewBinding

// Written from its callers (UserComponent's graph, its members injector, its binding and view model): the support number and email cached by the splash; the support button opens the message form.
class ContactUsView : Fragment(R.layout.user_contact_us_view) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel: ContactUsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserComponentHolder.userComponent.injectContactUsView(this)
        viewModel.contactUs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.toolbar_title)?.text = getString(R.string.user_contact_us)
        view.findViewById<View>(R.id.back)?.setOnClickListener { findNavController().navigateUp() }
        val binding = UserContactUsViewBinding.bind(view)
        viewModel.contactUsConfigViewState.observe(viewLifecycleOwner) {
            if (it is ViewData) {
                binding.userContactUsCallCenter.text = it.data.supportNumber
                binding.userContactUsEmail.text = it.data.email
                binding.userContactUsCallCenter.setOnClickListener { _ -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + it.data.supportNumber))) }
                binding.userContactUsEmail.setOnClickListener { _ -> startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + it.data.email))) }
            }
        }
        binding.userContactUsSupport.setOnClickListener {
            parentFragmentManager.beginTransaction().replace(id, ContactUsSupportView()).addToBackStack(null).commit()
        }
    }
}
