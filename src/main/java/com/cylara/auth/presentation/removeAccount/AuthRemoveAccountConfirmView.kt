/*
 * Second account-removal step: the user enters the code sent for the deletion and confirms it. The
 * phone shown as the title and the first ttl come from the terms screen's arguments. Resend calls
 * requestDeleteAccount again, and its success restarts the countdown from the returned duration. A
 * successful confirm opens the result screen with the server's message. Errors from either call
 * show in the error text.
 */
package com.cylara.auth.presentation.removeAccount

import account.DeleteAccountViewModel
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.di.AuthComponentHolder
import com.cylara.auth.R
import com.cylara.auth.databinding.AuthRemoveAccountConfirmViewBinding
import com.cylara.auth.presentation.AuthScreens
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import viewmodel.ViewModelFactory

/** Remove account, second step: the code (accounts/delete/confirm), with timer and resend; then the result screen. */
class AuthRemoveAccountConfirmView : Fragment(R.layout.auth_remove_account_confirm_view) {

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * This is a separate instance from the terms screen's, since viewModels scopes it to this
     * fragment; that is why the first ttl comes through the arguments.
     */
    private val viewModel: DeleteAccountViewModel by viewModels { viewModelFactory }

    private lateinit var binding: AuthRemoveAccountConfirmViewBinding

    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AuthComponentHolder.authComponent.injectRemoveAccountConfirm(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AuthRemoveAccountConfirmViewBinding.bind(view)
        binding.titleText.text = requireArguments().getString(AuthScreens.PHONE).orEmpty()
        binding.back.setOnClickListener { findNavController().navigateUp() }
        startTimer(requireArguments().getString(AuthScreens.TTL))
        binding.resendButton.setOnClickListener { viewModel.requestDeleteAccount() }
        binding.confirmButton.setOnClickListener {
            val code = binding.otpPinView.text.toString()
            if (code.isEmpty()) binding.errorText.text = getString(R.string.auth_field_required)
            else viewModel.confirmDeleteAccount(code)
        }
        viewModel.deleteAccountResult.observe(viewLifecycleOwner) { state ->
            if (state is ViewData) startTimer(state.data.duration.toString())
            if (state is ViewError) binding.errorText.text = state.message
        }
        viewModel.confirmDeleteAccountResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewData -> findNavController().navigate(
                    R.id.authRemoveAccountResultView, bundleOf(AuthScreens.MESSAGE to state.data.message)
                )
                is ViewError -> binding.errorText.text = state.message
                else -> Unit
            }
        }
    }

    private fun startTimer(ttl: String?) {
        timer?.cancel()
        // Cancels the previous countdown first; a null or non-numeric ttl starts the new one at 0.
        timer = AuthScreens.startCodeTimer(ttl?.toLongOrNull() ?: 0, binding.timerText, binding.timerProgress, binding.resendButton)
    }

    override fun onDestroyView() {
        // Stops the countdown that was given this view's widgets before those widgets go.
        timer?.cancel()
        super.onDestroyView()
    }
}
