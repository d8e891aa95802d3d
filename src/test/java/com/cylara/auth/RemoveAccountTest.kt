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
import account.DeleteAccountViewModel
import auth.presentation.LoginViewModel

/** Remove account: accounts/delete → code from the server → accounts/delete/confirm → result message; the account is gone. */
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
        AuthStandIn.await(login.loginState)

        val vm = AuthGraph.viewModel(DeleteAccountViewModel::class.java)
        vm.requestDeleteAccount()
        assertEquals("989351112233", AuthStandIn.data(AuthStandIn.await(vm.deleteAccountResult)).mobile)

        vm.confirmDeleteAccount(AuthStandIn.otp(api, "delete", "989351112233"))
        assertEquals("Your account has been removed.", AuthStandIn.data(AuthStandIn.await(vm.confirmDeleteAccountResult)).message)
        assertTrue(!api.state().getAsJsonObject("auth").getAsJsonObject("users").has("989351112233"))
    }
}
