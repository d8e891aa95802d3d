/*
 * Drives the registration screens against a local API server that AuthStandIn starts when the
 * class is built; the server is stopped after each test. The phone screen sends the number and
 * moves to the code screen. A code of five zeros is refused with the server's message. The code
 * the server actually issued, read back from its records, then completes sign-up, stores that code
 * as the password and ends with a bearer token.
 */
package com.cylara.auth

import com.cylara.AppRun
import com.cylara.touch
import android.app.Application
import com.cylara.auth.databinding.AuthRegisterConfirmViewBinding
import com.cylara.auth.databinding.AuthRegisterViewBinding
import com.cylara.core.helper.network.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Register: phone → OTP sent (TTL) → code screen with timer → registration confirmation → signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts its own server and
     * gets the handle whose state() and stop() it uses.
     */
    private val api = AuthStandIn.start()

    @After
    fun stop() = api.stop()

    @Test
    fun codeFromTheServerRegisters() {
        val host = AuthStandIn.open(R.id.authRegisterView)
        val phone = AuthRegisterViewBinding.bind(AuthStandIn.screen(host))
        phone.authRegisterPhoneNumberText.setText("09120000001")
        AppRun.touch(phone.authRegisterSubmit)
        AuthStandIn.idleUntil { host.navController.currentDestination?.id == R.id.authRegisterConfirmView }

        val code = AuthRegisterConfirmViewBinding.bind(AuthStandIn.screen(host))
        assertEquals("09120000001", code.authRegisterConfirmPhoneNumber.text.toString())
        // The timer bar's maximum is expected to be 120, the lifetime that comes with the sent
        // code.
        assertEquals(120, code.authRegisterConfirmTimerProgress.max)
        code.authRegisterConfirmOtpPin.setText("00000")
        AppRun.touch(code.authRegisterConfirmSubmit)
        AuthStandIn.idleUntil { code.authRegisterConfirmDescription.text.toString() == "The code is wrong or has expired." }

        // The issued code is looked up under the register purpose and the number as the server
        // keys it: the entered 09120000001 with its leading 0 replaced by 98.
        val sent = AuthStandIn.otp(api, "register", "989120000001")
        code.authRegisterConfirmOtpPin.setText(sent)
        AppRun.touch(code.authRegisterConfirmSubmit)
        // The flow is over once the nav controller has no current destination left.
        AuthStandIn.idleUntil { host.navController.currentDestination == null }
        // The issued code is kept under AUTH_PASSWORD_INFO, the same key SessionAutoLoginTest
        // seeds as the stored password.
        assertEquals(sent, AppPreferences.preferences!!.getString("AUTH_PASSWORD_INFO", ""))
        assertTrue(api.state().getAsJsonObject("auth").getAsJsonObject("users").has("989120000001"))
        // The token may be written after navigation ends, so the test waits for it instead of
        // reading it at once.
        AuthStandIn.idleUntil { AuthStandIn.token().startsWith("Bearer ") }
    }
}
