/*
 * Starts a TV session sign-in when the button is tapped and shows the outcome on the same screen.
 * The session id is read once from the fragment arguments in onViewCreated and handed to the view
 * model. The view model's loginResult LiveData then hides the progress bar and shows either the
 * done message or the failure's own message.
 */
package com.cylara.auth.presentation.auto

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.auth.di.AuthComponentHolder
import auth.autologin.SessionAutoLoginViewModel
import com.cylara.auth.R
import com.cylara.auth.databinding.FragmentSessionAutoLoginBinding
import network.result.Result
import viewmodel.ViewModelFactory

/** TV session login: the stored phone and password sign in the TV session whose id the link carries. */
class SessionAutoLoginFragment : Fragment(R.layout.fragment_session_auto_login) {

    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: SessionAutoLoginViewModel by viewModels { viewModelFactory }

    private lateinit var binding: FragmentSessionAutoLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so viewModelFactory is set before the lazy
        // viewModels delegate can first read it; reading an unset lateinit would throw.
        AuthComponentHolder.authComponent.injectSessionAutoLogin(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSessionAutoLoginBinding.bind(view)
        val sessionId = arguments?.getString(SESSION_ID).orEmpty()
        binding.btnLogin.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            viewModel.startAutoLogin(sessionId)
        }
        viewModel.loginResult.observe(viewLifecycleOwner) { result ->
            binding.progressBar.visibility = View.GONE
            binding.txtLogin.text = when (result) {
                is Result.Success -> getString(R.string.auth_tv_login_done)
                is Result.Failure -> result.error.message
            }
        }
    }

    companion object {
        const val SESSION_ID = "session_id"
    }
}
