/*
 * Signs a user in with phone and password and handles the device-limit case. login validates the
 * fields and calls the view model. loginState then either hands over to AuthScreens.signedIn,
 * loads the device list, or shows the error. The device list opens a dialog whose chosen device is
 * sent to replaceDevice. A successful replacement calls login again with whatever is in the fields
 * at that moment.
 */
package com.cylara.auth.presentation.login

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.di.AuthComponentHolder
import auth.presentation.DeviceReplaceDialog
import auth.presentation.LoginViewModel
import com.cylara.auth.R
import com.cylara.auth.databinding.AuthLoginViewBinding
import com.cylara.auth.presentation.AuthScreens
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.helper.network.NetworkManager
import viewmodel.ViewModelFactory

/**
 * Phone and password sign-in. A 412 (device limit) opens the device list; replacing one device
 * signs in again with the same phone and password.
 */
class AuthLoginView : Fragment(R.layout.auth_login_view) {

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Shows the replace-device dialog; it is used only when the device list arrives.
     */
    lateinit var authConfig: DeviceReplaceDialog

    private val viewModel: LoginViewModel by viewModels { viewModelFactory }

    private lateinit var binding: AuthLoginViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AuthComponentHolder.authComponent.injectLogin(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AuthLoginViewBinding.bind(view)
        binding.back.setOnClickListener { findNavController().navigateUp() }
        binding.authLoginSubmit.setOnClickListener { login() }
        binding.authLoginForgetPassword.setOnClickListener {
            // The forgot screen gets the phone field exactly as typed, untrimmed, unlike login.
            findNavController().navigate(
                R.id.authForgetPasswordView,
                bundleOf(AuthScreens.PHONE to binding.authLoginPhoneNumberText.text.toString())
            )
        }
        viewModel.loginState.observe(viewLifecycleOwner) { state ->
            when {
                state is ViewData -> AuthScreens.signedIn(this)
                // This case must come before the plain ViewError case: a message equal to
                // REPLACE_DEVICE_KEY is a marker rather than text for the user, and it loads the
                // device list instead. Loading and any other states match no case and do nothing.
                state is ViewError && state.message == NetworkManager.REPLACE_DEVICE_KEY -> viewModel.loadDeviceList()
                state is ViewError -> binding.authLoginPasswordInput.error = state.message
            }
        }
        viewModel.deviceListState.observe(viewLifecycleOwner) { state ->
            if (state is ViewData) {
                authConfig.showReplaceDeviceDialog(requireContext(), state.data.deviceList) { viewModel.replaceDevice(it) }
            }
        }
        viewModel.replaceDeviceState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewData -> login()
                is ViewError -> Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                else -> Unit
            }
        }
    }

    private fun login() {
        // Only the phone is trimmed; the password is sent exactly as typed. Both fields are
        // checked before returning, so both errors show together.
        val phone = binding.authLoginPhoneNumberText.text.toString().trim()
        val password = binding.authLoginPasswordText.text.toString()
        binding.authLoginPhoneNumberInput.error = if (phone.isEmpty()) getString(R.string.auth_field_required) else null
        binding.authLoginPasswordInput.error = if (password.isEmpty()) getString(R.string.auth_field_required) else null
        if (phone.isEmpty() || password.isEmpty()) return
        viewModel.login(phone, password)
    }
}
