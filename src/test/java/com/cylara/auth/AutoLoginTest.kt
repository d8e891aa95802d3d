/*
 * Checks three ways a stored phone number and password sign in again: an explicit autoLogin that
 * stores a Bearer token, a second one after the stored password changed that yields the server's
 * error message, and a request with a stale token that the NetworkManager client answers by
 * signing in and retrying. The count of login posts ties each case to exactly one login request.
 */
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
import auth.presentation.LoginViewModel
import com.cylara.auth.data.remote.AuthRemoteDataSourceImpl
import com.cylara.core.helper.network.NetworkManager

/** Auto-login: the stored phone and password re-post to v3/auth/login (login view model; NetworkManager on 401). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoLoginTest {
    /**
     * Starts the server and resets the preferences for each test instance; this device id is the
     * first one in the device list the server returns below.
     */
    private val api = AuthStandIn.start(deviceId = "tv-living-room")

    @After
    fun stop() = api.stop()

    @Test
    fun storedCredentialsSignInAgain() {
        AppPreferences.preferences!!.putString("user_phone_number", "989121234567")
        AppPreferences.preferences!!.putString("AUTH_PASSWORD_INFO", "secret123")
        val login = AuthGraph.viewModel(LoginViewModel::class.java)
        login.autoLogin()
        assertTrue(AuthStandIn.await(login.autoLoginState) is ViewData)
        val first = AuthStandIn.token()
        assertTrue(first.startsWith("Bearer "))

        AppPreferences.preferences!!.putString("AUTH_PASSWORD_INFO", "changed-elsewhere")
        // Clears the earlier success so await waits for this second attempt's answer.
        login.autoLoginState.value = null
        login.autoLogin()
        assertEquals(ViewError("The phone number or password is wrong."), AuthStandIn.await(login.autoLoginState))
        assertEquals(2, api.requests().count { it == "POST v3/auth/login" })

        // NetworkManager on 401: a stale token is answered 401, the authenticator signs in again and retries.
        AppPreferences.preferences!!.putString("AUTH_PASSWORD_INFO", "secret123")
        AppPreferences.preferences!!.putString("TOKEN", "Bearer stale")
        // Goes through NetworkManager's shared client, not the view model, so only its 401
        // handling can sign in again here.
        val devices = NetworkManager.getClient().create(AuthRemoteDataSourceImpl.Api::class.java).deviceList().blockingGet()
        assertEquals(listOf("tv-living-room", "phone-old"), devices.deviceList.map { it.deviceID })
        assertTrue(AuthStandIn.token().startsWith("Bearer ") && AuthStandIn.token() != "Bearer stale")
        // Three logins: the two explicit autoLogin calls plus the one made for the 401 retry.
        assertEquals(3, api.requests().count { it == "POST v3/auth/login" })
    }
}
