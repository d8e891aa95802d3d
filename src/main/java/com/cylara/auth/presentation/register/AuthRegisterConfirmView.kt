/*
 * Confirms a new registration with the code sent on the previous step. The phone and the first ttl
 * come from the arguments. The countdown starts at once and restarts whenever a resend succeeds. A
 * successful confirm starts the view model's autoLogin and calls AuthScreens.signedIn in the same
 * callback. Errors from either resend or confirm go to the description text.
 */
package com.cylara.auth.presentation.register

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.di.AuthComponentHolder
import app.auth.viewmodel.AuthOtpViewModel
import com.cylara.auth.R
import com.cylara.auth.databinding.AuthRegisterConfirmViewBinding
import com.cylara.auth.presentation.AuthScreens
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import viewmodel.ViewModelFactory

/** Register, second step: the code with its timer and resend; a right code signs the new user in. */
class AuthRegisterConfirmView : Fragment(R.layout.auth_register_confirm_view) {

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to this fragment, so it is not the instance the first register step used; that is why
     * the phone and ttl arrive through the arguments.
     */
    private val viewModel: AuthOtpViewModel by viewModels { viewModelFactory }

    private lateinit var binding: AuthRegisterConfirmViewBinding

    private var timer: CountDownTimer? = null

    /**
     * requireArguments throws if the fragment was opened without arguments; a missing key on its
     * own gives an empty string.
     */
    private val phone by lazy { requireArguments().getString(AuthScreens.PHONE).orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        AuthComponentHolder.authComponent.injectRegisterConfirm(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AuthRegisterConfirmViewBinding.bind(view)
        binding.authRegisterConfirmPhoneNumber.text = phone
        binding.back.setOnClickListener { findNavController().navigateUp() }
        startTimer(requireArguments().getString(AuthScreens.TTL))
        binding.authRegisterConfirmResendCode.setOnClickListener { viewModel.requestOtp(phone) }
        binding.authRegisterConfirmSubmit.setOnClickListener {
            val code = binding.authRegisterConfirmOtpPin.text.toString()
            // An empty code shows the required message instead of calling the view model.
            if (code.isEmpty()) binding.authRegisterConfirmDescription.text = getString(R.string.auth_field_required)
            else viewModel.confirmOtp(phone, code)
        }
        viewModel.otpFlowResult.observe(viewLifecycleOwner) { state ->
            if (state is ViewData) startTimer(state.data.ttl)
            if (state is ViewError) binding.authRegisterConfirmDescription.text = state.message
        }
        viewModel.otpConfirmResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewData -> {
                    viewModel.autoLogin()
                    AuthScreens.signedIn(this)
                }
                is ViewError -> binding.authRegisterConfirmDescription.text = state.message
                else -> Unit
            }
        }
    }

    /**
     * Cancels any running countdown before starting a new one, so only one timer drives the
     * widgets. A null or non-numeric ttl becomes 0: "120" starts the countdown at 120, and "2m"
     * starts it at 0.
     */
    private fun startTimer(ttl: String?) {
        timer?.cancel()
        timer = AuthScreens.startCodeTimer(
            ttl?.toLongOrNull() ?: 0, binding.authRegisterConfirmTimer,
            binding.authRegisterConfirmTimerProgress, binding.authRegisterConfirmResendCode
        )
    }

    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }
}
