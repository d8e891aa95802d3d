/*
 * Walks the forgotten-password path on the auth screens: the typed phone number carries over to
 * the forgot screen, the one-time code is read from the server's state under the forgot flow, and
 * a new password sent with it returns to login, where that password signs in and leaves the auth
 * graph.
 */
package com.cylara.auth

import com.cylara.AppRun
import com.cylara.touch
import android.app.Application
import com.cylara.auth.databinding.AuthForgetPasswordViewBinding
import com.cylara.auth.databinding.AuthLoginViewBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Forgot password (from the login screen): OTP (forgot flow) → new password → forgot confirmation; the new password signs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgetPasswordTest {
    private val api = AuthStandIn.start(deviceId = "tv-living-room")

    @After
    fun stop() = api.stop()

    @Test
    fun newPasswordWithCodeSignsIn() {
        val host = AuthStandIn.open(R.id.authLoginView)
        val login = AuthLoginViewBinding.bind(AuthStandIn.screen(host))
        login.authLoginPhoneNumberText.setText("09121234567")
        AppRun.touch(login.authLoginForgetPassword)
        // otp throws until the server has recorded a code for this flow and number, so runCatching
        // turns the missing entry into a retry.
        AuthStandIn.idleUntil { runCatching { AuthStandIn.otp(api, "forgot", "989121234567") }.isSuccess }

        val forgot = AuthForgetPasswordViewBinding.bind(AuthStandIn.screen(host))
        assertEquals("09121234567", forgot.authForgetPasswordPhoneNumber.text.toString())
        forgot.authForgetPasswordOtpPin.setText(AuthStandIn.otp(api, "forgot", "989121234567"))
        forgot.authForgetPasswordPasswordText.setText("brand-new-1")
        AppRun.touch(forgot.authForgetPasswordSubmit)
        // Landing back on the login destination shows the reset was accepted.
        AuthStandIn.idleUntil { host.navController.currentDestination?.id == R.id.authLoginView }

        val again = AuthLoginViewBinding.bind(AuthStandIn.screen(host))
        again.authLoginPhoneNumberText.setText("09121234567")
        again.authLoginPasswordText.setText("brand-new-1")
        AppRun.touch(again.authLoginSubmit)
        // A null destination after submit means the new password signed in and the auth graph was
        // left.
        AuthStandIn.idleUntil { host.navController.currentDestination == null }
    }
}
