package com.cylara.auth

import android.app.Application
import com.cylara.auth.databinding.AuthLoginViewBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Login screen: an empty field is refused, a wrong password shows the server's message, the right one stores the token and leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginTest {
    private val api = AuthStandIn.start(deviceId = "tv-living-room")

    @After
    fun stop() = api.stop()

    @Test
    fun signInFromTheLoginScreen() {
        val host = AuthStandIn.open(R.id.authLoginView)
        val screen = AuthLoginViewBinding.bind(AuthStandIn.screen(host))

        screen.authLoginSubmit.performClick()
        assertEquals(host.getString(R.string.auth_field_required), screen.authLoginPhoneNumberInput.error)
        assertTrue(api.requests().none { it == "POST v3/auth/login" })

        screen.authLoginPhoneNumberText.setText("09121234567")
        screen.authLoginPasswordText.setText("wrong")
        screen.authLoginSubmit.performClick()
        AuthStandIn.idleUntil { screen.authLoginPasswordInput.error != null }
        assertEquals("The phone number or password is wrong.", screen.authLoginPasswordInput.error)

        screen.authLoginPasswordText.setText("secret123")
        screen.authLoginSubmit.performClick()
        AuthStandIn.idleUntil { host.navController.currentDestination == null }
        assertTrue(AuthStandIn.token().startsWith("Bearer "))
        assertNull(host.navController.currentDestination)
    }
}
