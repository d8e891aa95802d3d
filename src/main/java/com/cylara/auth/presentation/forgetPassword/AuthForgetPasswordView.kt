/*
 * Resets a forgotten password with a code sent to the phone passed in the arguments. A code is
 * requested on first creation, and resend asks again. Each successful code response restarts the
 * countdown from its ttl. Submit sends the phone, the code and the new password, and a successful
 * confirm goes back. Errors from both the request and the confirm are shown in the description
 * text, and the timer is cancelled together with the view.
 */
package com.cylara.auth.presentation.forgetPassword

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.di.AuthComponentHolder
import app.auth.forgetpassword.OtpViewModel
import com.cylara.auth.R
import com.cylara.auth.databinding.AuthForgetPasswordViewBinding
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.auth.presentation.AuthScreens
import viewmodel.ViewModelFactory

/** Forgot password: a code (forgot flow) is sent on opening; the code and a new password replace the password. */
class AuthForgetPasswordView : Fragment(R.layout.auth_forget_password_view) {

    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: OtpViewModel by viewModels { viewModelFactory }

    private lateinit var binding: AuthForgetPasswordViewBinding

    private var timer: CountDownTimer? = null

    /**
     * Read from the arguments on first use; a missing bundle or key gives an empty string.
     */
    private val phone by lazy { arguments?.getString(AuthScreens.PHONE).orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        AuthComponentHolder.authComponent.injectForgetPassword(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AuthForgetPasswordViewBinding.bind(view)
        binding.authForgetPasswordPhoneNumber.text = phone
        binding.back.setOnClickListener { findNavController().navigateUp() }
        binding.authForgetPasswordResendCode.setOnClickListener { viewModel.requestForgotPasswordOtp(phone) }
        binding.authForgetPasswordSubmit.setOnClickListener {
            val code = binding.authForgetPasswordOtpPin.text.toString()
            val password = binding.authForgetPasswordPasswordText.text.toString()
            binding.authForgetPasswordPasswordInput.error = if (password.isEmpty()) getString(R.string.auth_field_required) else null
            // Only the password field gets an error; an empty code simply sends nothing.
            if (code.isNotEmpty() && password.isNotEmpty()) viewModel.confirmOtpPassword(phone, code, password)
        }
        viewModel.otpFlowState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewData -> {
                    // The old timer is cancelled first so that only one countdown drives the
                    // widgets. A ttl of "60" counts down from 60; a ttl that is not a whole number
                    // becomes 0.
                    timer?.cancel()
                    timer = AuthScreens.startCodeTimer(
                        state.data.ttl.toLongOrNull() ?: 0, binding.authForgetPasswordTimer,
                        binding.authForgetPasswordTimerProgress, binding.authForgetPasswordResendCode
                    )
                }
                is ViewError -> binding.authForgetPasswordDescription.text = state.message
                else -> Unit
            }
        }
        viewModel.confirmState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewData -> findNavController().navigateUp()
                is ViewError -> binding.authForgetPasswordDescription.text = state.message
                else -> Unit
            }
        }
        // Requesting only when there is no saved state keeps a recreated screen from sending
        // another code.
        if (savedInstanceState == null) viewModel.requestForgotPasswordOtp(phone)
    }

    override fun onDestroyView() {
        // The timer was given this view's widgets, so it must stop before the view is gone.
        timer?.cancel()
        super.onDestroyView()
    }
}
