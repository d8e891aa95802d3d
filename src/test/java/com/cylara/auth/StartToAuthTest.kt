package com.cylara.auth

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.cylara.AppRun
import com.cylara.MainActivity
import com.cylara.auth.databinding.AuthLoginViewBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.AndroidKeyStoreStandIn

/** From the app's start: the launcher reaches MainActivity, whose navigation opens the login screen by its deep link; signing in returns to the tabs. */
@RunWith(RobolectricTestRunner::class)
class StartToAuthTest {
    private val api = AppRun.startServer().also { AndroidKeyStoreStandIn.install() }

    @After
    fun stop() = api.stop()

    @Test
    fun loginFromTheRunningApp() {
        var screen = AppRun.launcher()
        while (screen !is MainActivity) screen = AppRun.next(screen) ?: break
        assertTrue(screen is MainActivity)
        val host = (screen as AppCompatActivity).supportFragmentManager.findFragmentById(com.cylara.R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(Uri.parse("cylara://auth/login"))
        AuthStandIn.idleUntil { host.navController.currentDestination?.id == R.id.authLoginView }

        val login = AuthLoginViewBinding.bind(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        login.authLoginPhoneNumberText.setText("09351112233")
        login.authLoginPasswordText.setText("pass4321")
        login.authLoginSubmit.performClick()
        AuthStandIn.idleUntil { host.navController.currentDestination?.id == com.cylara.R.id.tab_home }
        assertTrue(AuthStandIn.token().startsWith("Bearer "))
        assertEquals(1, api.requests().count { it == "POST v3/auth/login" })
    }
}
