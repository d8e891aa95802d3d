package com.cylara.auth.view

import android.content.Intent
import com.cylara.common.view.common.ActMain

/** ActLogin's sign-in form: the older login form that opens the old main screen once signed in. */
class AuthScreen : LoginFragment() {

    fun fragmentTag(): String = "AuthScreen"

    override fun onSignedIn() {
        startActivity(Intent(requireContext(), ActMain::class.java))
        requireActivity().finish()
    }

    companion object {
        fun create() = AuthScreen()
    }
}
