package com.cylara.auth

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import com.cylara.AppRun
import com.cylara.touch
import com.cylara.AppServerTest
import com.cylara.MainActivity
import com.cylara.auth.databinding.AuthLoginViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Login in the running app: MainActivity (the splash's next screen) opens the login screen by its deep link;
 * an empty field is refused, a wrong password shows the server's message, the right one stores the token and returns to the tabs.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppServerTest() {
    @Test
    fun signInFromTheLoginScreen() {
        val api = AppRun.api
        val main = AppRun.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        val host = main.supportFragmentManager.findFragmentById(com.cylara.R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(Uri.parse("cylara://auth/login"))
        AuthStandIn.idleUntil { host.navController.currentDestination?.id == R.id.authLoginView }
        val screen = AuthLoginViewBinding.bind(AuthStandIn.screen(host))

        AppRun.touch(screen.authLoginSubmit)
        assertEquals(main.getString(R.string.auth_field_required), screen.authLoginPhoneNumberInput.error)
        assertTrue(api.requests().none { it == "POST v3/auth/login" })

        screen.authLoginPhoneNumberText.setText("09351112233")
        screen.authLoginPasswordText.setText("wrong")
        AppRun.touch(screen.authLoginSubmit)
        AuthStandIn.idleUntil { screen.authLoginPasswordInput.error != null }
        assertEquals("The phone number or password is wrong.", screen.authLoginPasswordInput.error)

        screen.authLoginPasswordText.setText("pass4321")
        AppRun.touch(screen.authLoginSubmit)
        AuthStandIn.idleUntil { host.navController.currentDestination?.id == com.cylara.R.id.tab_home }
        assertTrue(AuthStandIn.token().startsWith("Bearer "))
    }
}
