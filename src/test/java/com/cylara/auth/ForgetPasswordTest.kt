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
import app.auth.forgetpassword.OtpViewModel
import auth.presentation.LoginViewModel

/** Forgot password: OTP (forgot flow) → new password → forgot confirmation; the new password signs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgetPasswordTest {
    private val api = AuthStandIn.start(deviceId = "tv-living-room")

    @After
    fun stop() = api.stop()

    @Test
    fun newPasswordWithCodeSignsIn() {
        val vm = AuthGraph.viewModel(OtpViewModel::class.java)
        vm.requestForgotPasswordOtp("09121234567")
        assertEquals("forgot", AuthStandIn.data(AuthStandIn.await(vm.otpFlowState)).flow)

        vm.confirmOtpPassword("09121234567", AuthStandIn.otp(api, "forgot", "989121234567"), "brand-new-1")
        assertTrue(AuthStandIn.await(vm.confirmState) is ViewData)

        val login = AuthGraph.viewModel(LoginViewModel::class.java)
        login.login("09121234567", "brand-new-1")
        assertTrue(AuthStandIn.await(login.loginState) is ViewData)
    }
}
