/*
 * Older sign-in form that reads phone and password from plain views and signs in through
 * LoginViewModel. One observer serves both manual and automatic login: any ViewData calls
 * onSignedIn, and any ViewError shows its message. onSignedIn finishes the activity with RESULT_OK
 * unless a subclass such as AuthScreen overrides it.
 */
package com.cylara.auth.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.auth.di.AuthComponentHolder
import auth.presentation.LoginViewModel
import com.cylara.R
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError

/** The older sign-in form (phone and password), signing in through the current LoginViewModel. */
open class LoginFragment : Fragment(R.layout.old_auth_form) {

    /**
     * The factory comes straight from the component, so this form needs no injection step.
     */
    private val viewModel: LoginViewModel by viewModels { AuthComponentHolder.authComponent.getViewModelFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val phone = view.findViewById<EditText>(R.id.old_auth_phone)
        val password = view.findViewById<EditText>(R.id.old_auth_secret)
        val message = view.findViewById<TextView>(R.id.old_auth_message)
        view.findViewById<View>(R.id.old_auth_submit).setOnClickListener {
            viewModel.login(phone.text.toString().trim(), password.text.toString())
        }
        val observer = { state: Any? ->
            if (state is ViewData<*>) onSignedIn() else if (state is ViewError) message.text = state.message
        }
        viewModel.loginState.observe(viewLifecycleOwner, observer)
        viewModel.autoLoginState.observe(viewLifecycleOwner, observer)
        // When the AUTO_LOGIN argument is true, autoLogin starts each time the view is created;
        // false or missing arguments leave sign-in to the submit button.
        if (arguments?.getBoolean(AUTO_LOGIN) == true) viewModel.autoLogin()
    }

    open fun onSignedIn() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    companion object {
        const val AUTO_LOGIN = "AUTO_LOGIN"
        fun newInstance(autoLogin: Boolean) = LoginFragment().apply { arguments = bundleOf(AUTO_LOGIN to autoLogin) }
    }
}
