/*
 * Lets a signed-in user change the password using three fields, shown beside the stored phone
 * number. submit checks the fields locally and only then calls the view model. Its password result
 * LiveData either closes the screen on success or puts the server's message under the old-password
 * field. The forgot link opens the forgot-password screen with the same phone, so a user who has
 * lost the current password can reset it there.
 */
package com.cylara.auth.presentation.changePassword

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.di.AuthComponentHolder
import auth.changepassword.di.PasswordViewModel
import com.cylara.auth.R
import com.cylara.auth.databinding.AuthChangePasswordViewBinding
import com.cylara.auth.presentation.AuthScreens
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.helper.network.AppPreferences
import viewmodel.ViewModelFactory

/** Change password (from settings): current, new and repeated password → password/replace. */
class AuthChangePasswordView : Fragment(R.layout.auth_change_password_view) {

    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: PasswordViewModel by viewModels { viewModelFactory }

    private lateinit var binding: AuthChangePasswordViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AuthComponentHolder.authComponent.injectChangePassword(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AuthChangePasswordViewBinding.bind(view)
        // A missing preferences object and a missing key both give an empty phone, which is shown
        // and passed on as is.
        val phone = AppPreferences.preferences?.getString("user_phone_number", "").orEmpty()
        binding.authNewPasswordPhoneNumber.text = phone
        binding.toolbar.toolbarTitle.text = getString(R.string.auth_change_password_submit)
        binding.toolbar.back.setOnClickListener { findNavController().navigateUp() }
        binding.authForgotPassword.setOnClickListener {
            findNavController().navigate(R.id.authForgetPasswordView, bundleOf(AuthScreens.PHONE to phone))
        }
        binding.authChangePasswordSubmit.setOnClickListener { submit() }
        viewModel.getPasswordResult().observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewData -> findNavController().navigateUp()
                is ViewError -> binding.authOldPasswordPasswordInput.error = state.message
                else -> Unit
            }
        }
    }

    private fun submit() {
        val old = binding.authOldPasswordPasswordText.text.toString()
        val new = binding.authNewPasswordPasswordText.text.toString()
        val repeat = binding.authConfirmNewPasswordPasswordText.text.toString()
        val required = getString(R.string.auth_field_required)
        // Each field gets its own error or has it cleared, so every problem shows at once and
        // fields that were fixed lose their stale errors.
        binding.authOldPasswordPasswordInput.error = if (old.isEmpty()) required else null
        binding.authNewPasswordPasswordInput.error = if (new.isEmpty()) required else null
        binding.authConfirmNewPasswordPasswordInput.error =
            if (repeat != new) getString(R.string.auth_passwords_differ) else null
        // The call takes the new password first, then the old one. Example: old "a", new "" and
        // repeat "" marks the new field as required and passes the repeat check, so nothing is
        // sent.
        if (old.isNotEmpty() && new.isNotEmpty() && repeat == new) viewModel.changePassword(new, old)
    }
}
