/*
 * Fragment that shows a message passed in its arguments after account removal and closes the
 * screen through ScreenNavigator on either the back button or system back. onCreate reads the
 * message, then onViewCreated binds the layout, shows the message and wires both exits.
 */
package com.cylara.auth.presentation.removeAccount

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import navigation.ScreenNavigator
import auth.databinding.AuthRemoveAccountResultBinding
import com.cylara.auth.R
import com.cylara.auth.presentation.AuthScreens

class AuthRemoveAccountResultView : Fragment(R.layout.auth_remove_account_result_view) {

    lateinit var binding: AuthRemoveAccountResultBinding

    lateinit var message: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // message must be set here, before showMessage reads it; a missing key falls back to the
        // empty default.
        arguments?.getString(AuthScreens.MESSAGE, "")?.let { message = it }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

         binding = AuthRemoveAccountResultBinding.bind(view)

        showMessage()
        setupListeners()
    }

    private fun showMessage() {
        binding.messageText.text = message

    }

    fun registerBackCallback() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so this
        // must run only after the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    fun setupListeners() {
        registerBackCallback()
        binding.backButton.setOnClickListener { closeScreen() }
    }

    fun closeScreen() {
        ScreenNavigator.close(requireActivity())
    }
}
