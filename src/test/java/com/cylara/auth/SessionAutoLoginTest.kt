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
import app.prefs.PreferenceStore.Companion.putBoolean
import auth.autologin.SessionAutoLoginViewModel
import network.result.Result

/** TV session login: the stored credentials and the session id → v3/auth/tv/login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionAutoLoginTest {
    private val api = AuthStandIn.start()

    @After
    fun stop() = api.stop()

    @Test
    fun signsTheTvSessionIn() {
        AppPreferences.preferences!!.putString("user_phone_number", "989121234567")
        AppPreferences.preferences!!.putString("AUTH_PASSWORD_INFO", "secret123")
        AppPreferences.preferences!!.putBoolean("AUTH_IS_GUEST", false)
        val vm = AuthGraph.viewModel(SessionAutoLoginViewModel::class.java)
        vm.startAutoLogin("tv-session-42")
        assertEquals(Result.Success(Unit), AuthStandIn.await(vm.loginResult))
        assertEquals("989121234567", api.state().getAsJsonObject("auth").getAsJsonObject("tvSessions").get("tv-session-42").asString)
    }
}
