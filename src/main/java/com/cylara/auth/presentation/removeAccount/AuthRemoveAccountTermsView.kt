/*
 * First account-removal step: the user must tick the terms before asking for a deletion code. The
 * next button's enabled state follows the checkbox, and tapping it calls requestDeleteAccount. The
 * result LiveData drives a loading indicator. On success it opens the confirm screen with the
 * returned mobile and duration; on failure it replaces the terms text with the message.
 */
package com.cylara.auth.presentation.removeAccount

import account.DeleteAccountViewModel
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.di.AuthComponentHolder
import com.cylara.auth.R
import com.cylara.auth.databinding.AuthRemoveAccountTermsViewBinding
import com.cylara.auth.presentation.AuthScreens
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import viewmodel.ViewModelFactory

/** Remove account (from settings), first step: the terms; once accepted, a code is sent (accounts/delete). */
class AuthRemoveAccountTermsView : Fragment(R.layout.auth_remove_account_terms_view) {

    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: DeleteAccountViewModel by viewModels { viewModelFactory }

    private lateinit var binding: AuthRemoveAccountTermsViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AuthComponentHolder.authComponent.injectRemoveAccountTerms(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AuthRemoveAccountTermsViewBinding.bind(view)
        binding.back.setOnClickListener { findNavController().navigateUp() }
        // Set from the checkbox's current state first, since the listener fires only on later
        // changes, for example when the box has been restored as checked.
        binding.nextStepButton.isEnabled = binding.ruleCheckBox.isChecked
        binding.ruleCheckBox.setOnCheckedChangeListener { _, checked -> binding.nextStepButton.isEnabled = checked }
        binding.nextStepButton.setOnClickListener { viewModel.requestDeleteAccount() }
        viewModel.deleteAccountResult.observe(viewLifecycleOwner) { state ->
            binding.loading.visibility = if (state === ViewLoading) View.VISIBLE else View.GONE
            when (state) {
                is ViewData -> findNavController().navigate(
                    R.id.authRemoveAccountConfirmView,
                    bundleOf(AuthScreens.PHONE to state.data.mobile, AuthScreens.TTL to state.data.duration.toString())
                )
                is ViewError -> binding.tvRule.text = state.message
                else -> Unit
            }
        }
    }
}
