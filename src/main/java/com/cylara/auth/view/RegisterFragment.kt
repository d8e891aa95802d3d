/*
 * Older registration form that uses the same layout as the login form, with the secret field
 * reused for the code. One submit button handles both steps: an empty code field requests a code
 * for the phone, and any text in it confirms that code. A confirmed code starts the view model's
 * autoLogin and closes the activity with RESULT_OK.
 */
package com.cylara.auth.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.auth.di.AuthComponentHolder
import com.cylara.R
import app.auth.viewmodel.AuthOtpViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError

/** The older registration form: a phone number gets a code (register OTP), the code confirms it and signs in. */
class RegisterFragment : Fragment(R.layout.old_auth_form) {

    private val viewModel: AuthOtpViewModel by viewModels { AuthComponentHolder.authComponent.getViewModelFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val phone = view.findViewById<EditText>(R.id.old_auth_phone)
        val code = view.findViewById<EditText>(R.id.old_auth_secret)
        val message = view.findViewById<TextView>(R.id.old_auth_message)
        code.setHint(R.string.old_auth_code)
        view.findViewById<View>(R.id.old_auth_submit).setOnClickListener {
            // The choice depends only on whether the code field has any text. Both branches trim
            // the phone, and the confirm branch also trims the code.
            if (code.text.isEmpty()) viewModel.requestOtp(phone.text.toString().trim())
            else viewModel.confirmOtp(phone.text.toString().trim(), code.text.toString().trim())
        }
        viewModel.otpFlowResult.observe(viewLifecycleOwner) { state ->
            if (state is ViewData) message.setText(R.string.old_auth_code_sent) else if (state is ViewError) message.text = state.message
        }
        viewModel.otpConfirmResult.observe(viewLifecycleOwner) { state ->
            if (state is ViewData) { viewModel.autoLogin(); requireActivity().run { setResult(Activity.RESULT_OK); finish() } }
            else if (state is ViewError) message.text = state.message
        }
    }

    companion object {
        fun newInstance() = RegisterFragment()
    }
}
