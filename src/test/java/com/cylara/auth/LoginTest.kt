package com.cylara.auth

import android.app.Application
import auth.presentation.LoginViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Login: phone + password to v3/auth/login; the authorization header becomes the token; a wrong password shows the server's message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginTest {
    private val api = AuthStandIn.start(deviceId = "tv-living-room")

    @After
    fun stop() = api.stop()

    @Test
    fun loginStoresTokenAndWrongPasswordShowsMessage() {
        val vm = AuthGraph.viewModel(LoginViewModel::class.java)

        vm.login("09121234567", "wrong")
        assertEquals(ViewError("The phone number or password is wrong."), AuthStandIn.await(vm.loginState))
        assertEquals("", AuthStandIn.token())

        vm.loginState.value = null
        vm.login("09121234567", "secret123")
        assertTrue(AuthStandIn.await(vm.loginState) is ViewData)
        assertTrue(AuthStandIn.token().startsWith("Bearer "))
        val sessions = api.state().getAsJsonObject("auth").getAsJsonObject("tokens")
        assertTrue(sessions.has(AuthStandIn.token()))
    }
}
