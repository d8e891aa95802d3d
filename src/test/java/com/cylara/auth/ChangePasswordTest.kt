package com.cylara.auth

import android.app.Application
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.helper.network.AppPreferences
import app.prefs.PreferenceStore.Companion.putString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import auth.changepassword.di.PasswordViewModel
import auth.presentation.LoginViewModel

/** Change password (signed in): old and new password → password/replace; a wrong old password shows the server's message. */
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

        val vm = AuthGraph.viewModel(PasswordViewModel::class.java)
        vm.changePassword("next-pass-2", "not-it")
        assertEquals(ViewError("The current password is wrong."), AuthStandIn.await(vm.getPasswordResult()))

        vm.getPasswordResult().value = null
        vm.changePassword("next-pass-2", "secret123")
        assertTrue(AuthStandIn.await(vm.getPasswordResult()) is ViewData)
        assertEquals("next-pass-2", AppPreferences.preferences!!.getString("AUTH_PASSWORD_INFO", ""))
        assertEquals("next-pass-2", api.state().getAsJsonObject("auth").getAsJsonObject("users")
            .getAsJsonObject("989121234567").get("password").asString)
    }
}
