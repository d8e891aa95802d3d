/*
 * Checks the TV session sign-in screen. Phone, password and the non-guest flag are written to the
 * app preferences before the fragment opens with a session_id argument. Its login button must bind
 * that session to the stored phone number in the server's tvSessions state. The test waits for the
 * done text, so the server state is read only after the request has been answered.
 */
package com.cylara.auth

import com.cylara.AppRun
import com.cylara.touch
import android.app.Application
import androidx.core.os.bundleOf
import app.prefs.PreferenceStore.Companion.putBoolean
import app.prefs.PreferenceStore.Companion.putString
import com.cylara.auth.databinding.FragmentSessionAutoLoginBinding
import com.cylara.core.helper.network.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** TV session login (SessionAutoLoginFragment): stored credentials and the session id → v3/auth/tv/login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionAutoLoginTest {
    private val api = AuthStandIn.start()

    @After
    fun stop() = api.stop()

    @Test
    fun signsTheTvSessionIn() {
        // These preferences must be in place before the fragment opens, since the screen signs in
        // with the stored credentials.
        AppPreferences.preferences!!.putString("user_phone_number", "989121234567")
        AppPreferences.preferences!!.putString("AUTH_PASSWORD_INFO", "secret123")
        AppPreferences.preferences!!.putBoolean("AUTH_IS_GUEST", false)
        val host = AuthStandIn.open(R.id.sessionAutoLoginFragment, bundleOf("session_id" to "tv-session-42"))
        val screen = FragmentSessionAutoLoginBinding.bind(AuthStandIn.screen(host))
        AppRun.touch(screen.btnLogin)
        AuthStandIn.idleUntil { screen.txtLogin.text.toString() == host.getString(R.string.auth_tv_login_done) }
        // The server maps the session id to the phone number it was signed in with.
        assertEquals("989121234567", api.state().getAsJsonObject("auth").getAsJsonObject("tvSessions").get("tv-session-42").asString)
    }
}
