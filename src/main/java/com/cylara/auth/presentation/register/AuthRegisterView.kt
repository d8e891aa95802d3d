/*
 * First registration step: a phone number is sent to request a code, and a successful request
 * opens the confirm screen. The view model is scoped to this fragment, so the phone and the code's
 * ttl are handed over as navigation arguments rather than as shared state. A failed request puts
 * its message under the phone field.
 */
package com.cylara.auth.presentation.register

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.di.AuthComponentHolder
import app.auth.viewmodel.AuthOtpViewModel
import com.cylara.auth.R
import com.cylara.auth.databinding.AuthRegisterViewBinding
import com.cylara.auth.presentation.AuthScreens
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import viewmodel.ViewModelFactory

/** Register, first step: the phone number gets a code (register flow), then the code screen opens. */
class AuthRegisterView : Fragment(R.layout.auth_register_view) {

    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: AuthOtpViewModel by viewModels { viewModelFactory }

    private lateinit var binding: AuthRegisterViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AuthComponentHolder.authComponent.injectRegister(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AuthRegisterViewBinding.bind(view)
        binding.back.setOnClickListener { findNavController().navigateUp() }
        binding.authRegisterSubmit.setOnClickListener {
            // Trimmed, so a number made only of spaces counts as empty and sends nothing.
            val phone = binding.authRegisterPhoneNumberText.text.toString().trim()
            binding.registerLoginPhoneNumberInput.error = if (phone.isEmpty()) getString(R.string.auth_field_required) else null
            if (phone.isNotEmpty()) viewModel.requestOtp(phone)
        }
        viewModel.otpFlowResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewData -> findNavController().navigate(
                    R.id.authRegisterConfirmView,
                    bundleOf(
                        AuthScreens.PHONE to binding.authRegisterPhoneNumberText.text.toString().trim(),
                        AuthScreens.TTL to state.data.ttl
                    )
                )
                is ViewError -> binding.registerLoginPhoneNumberInput.error = state.message
                else -> Unit
            }
        }
    }
}
