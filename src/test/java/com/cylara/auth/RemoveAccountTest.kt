/*
 * Removes a signed-in account through the removal screens, against a per-test local API server
 * started with a device id. LoginViewModel signs in directly first, and its login state is
 * awaited, so a session exists before the screens open. The terms must be accepted before Next
 * works. The deletion code is taken from the server's records. The user must then be gone from the
 * server state, and leaving the result screen must close the whole graph.
 */
package com.cylara.auth

import com.cylara.AppRun
import com.cylara.touch
import android.app.Application
import auth.presentation.LoginViewModel
import com.cylara.auth.databinding.AuthRemoveAccountConfirmViewBinding
import com.cylara.auth.databinding.AuthRemoveAccountResultViewBinding
import com.cylara.auth.databinding.AuthRemoveAccountTermsViewBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Remove account: terms with checkbox → accounts/delete → code → accounts/delete/confirm → result screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoveAccountTest {
    private val api = AuthStandIn.start(deviceId = "phone-a")

    @After
    fun stop() = api.stop()

    @Test
    fun confirmedCodeRemovesTheAccount() {
        val login = AuthGraph.viewModel(LoginViewModel::class.java)
        login.login("09351112233", "pass4321")
        // Waits for loginState to emit so the sign-in has finished before the removal screens send
        // anything.
        AuthStandIn.await(login.loginState)

        val host = AuthStandIn.open(R.id.authRemoveAccountTermsView)
        val terms = AuthRemoveAccountTermsViewBinding.bind(AuthStandIn.screen(host))
        // Next stays disabled until the rules checkbox is ticked; the tap on the box is what
        // enables it.
        assertFalse(terms.nextStepButton.isEnabled)
        AppRun.touch(terms.ruleCheckBox)
        AppRun.touch(terms.nextStepButton)
        AuthStandIn.idleUntil { host.navController.currentDestination?.id == R.id.authRemoveAccountConfirmView }

        val confirm = AuthRemoveAccountConfirmViewBinding.bind(AuthStandIn.screen(host))
        // The title shows the number as the server keys it: 98 in place of the leading 0 of
        // 09351112233.
        assertEquals("989351112233", confirm.titleText.text.toString())
        // The code comes from the server state under the delete purpose, not from a typed value.
        confirm.otpPinView.setText(AuthStandIn.otp(api, "delete", "989351112233"))
        AppRun.touch(confirm.confirmButton)
        AuthStandIn.idleUntil { host.navController.currentDestination?.id == R.id.authRemoveAccountResultView }

        val result = AuthRemoveAccountResultViewBinding.bind(AuthStandIn.screen(host))
        assertEquals("Your account has been removed.", result.messageText.text.toString())
        assertFalse(api.state().getAsJsonObject("auth").getAsJsonObject("users").has("989351112233"))
        AppRun.touch(result.back)
        // The result screen's back button closes the graph, leaving no destination at all.
        assertNull(host.navController.currentDestination)
    }
}
