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
import app.auth.viewmodel.AuthOtpViewModel

/** Register: phone → OTP (register flow, TTL) → code → registration confirmation → signed in with the stored credentials. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterTest {
    private val api = AuthStandIn.start()

    @After
    fun stop() = api.stop()

    @Test
    fun codeFromTheServerRegisters() {
        val vm = AuthGraph.viewModel(AuthOtpViewModel::class.java)
        vm.requestOtp("09120000001")
        val flow = AuthStandIn.data(AuthStandIn.await(vm.otpFlowResult))
        assertEquals("register", flow.flow)
        assertEquals("120", flow.ttl)

        vm.confirmOtp("09120000001", "00000")
        assertEquals(ViewError("The code is wrong or has expired."), AuthStandIn.await(vm.otpConfirmResult))

        val code = AuthStandIn.otp(api, "register", "989120000001")
        vm.confirmOtp("09120000001", code)
        assertTrue(AuthStandIn.await(vm.otpConfirmResult) is ViewData)
        assertEquals("989120000001", AppPreferences.preferences!!.getString("user_phone_number", ""))
        assertEquals(code, AppPreferences.preferences!!.getString("AUTH_PASSWORD_INFO", ""))
        assertTrue(api.state().getAsJsonObject("auth").getAsJsonObject("users").has("989120000001"))
    }
}
