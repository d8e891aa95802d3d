/*
 * Signs in through the login view model, then drives the change-password screen three times: a new
 * and confirm field that differ fail on the screen with the differing-passwords string, a wrong
 * old password is refused by the server and its message lands on the old-password field, and
 * correct input leaves the screen and updates both the stored AUTH_PASSWORD_INFO and the server's
 * record.
 */
package com.cylara.auth

import com.cylara.AppRun
import com.cylara.touch
import android.app.Application
import auth.presentation.LoginViewModel
import com.cylara.auth.databinding.AuthChangePasswordViewBinding
import com.cylara.core.helper.network.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Change password (from settings): old, new, confirm → password/replace; a wrong old password shows the server's message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePasswordTest {
    private val api = AuthStandIn.start(deviceId = "tv-living-room")

    @After
    fun stop() = api.stop()

    @Test
    fun replacesThePassword() {
        val login = AuthGraph.viewModel(LoginViewModel::class.java)
        login.login("09121234567", "secret123")
        AuthStandIn.await(login.loginState)

        val host = AuthStandIn.open(R.id.authChangePasswordView)
        val screen = AuthChangePasswordViewBinding.bind(AuthStandIn.screen(host))
        screen.authOldPasswordPasswordText.setText("not-it")
        screen.authNewPasswordPasswordText.setText("next-pass-2")
        screen.authConfirmNewPasswordPasswordText.setText("next-pass-3")
        AppRun.touch(screen.authChangePasswordSubmit)
        // This error is set by the screen's own check: nothing is awaited before asserting it, so
        // no request is involved.
        assertEquals(host.getString(R.string.auth_passwords_differ), screen.authConfirmNewPasswordPasswordInput.error)

        screen.authConfirmNewPasswordPasswordText.setText("next-pass-2")
        AppRun.touch(screen.authChangePasswordSubmit)
        // This message comes back from the server, so the looper is idled until it shows on the
        // old-password field.
        AuthStandIn.idleUntil { screen.authOldPasswordPasswordInput.error == "The current password is wrong." }

        screen.authOldPasswordPasswordText.setText("secret123")
        AppRun.touch(screen.authChangePasswordSubmit)
        // Success is shown by navigating away from the change-password destination.
        AuthStandIn.idleUntil { host.navController.currentDestination?.id != R.id.authChangePasswordView }
        assertEquals("next-pass-2", AppPreferences.preferences!!.getString("AUTH_PASSWORD_INFO", ""))
        // The server keeps the user under 989121234567 although the login typed 09121234567.
        assertEquals("next-pass-2", api.state().getAsJsonObject("auth").getAsJsonObject("users")
            .getAsJsonObject("989121234567").get("password").asString)
    }
}
