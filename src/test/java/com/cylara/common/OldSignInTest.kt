/*
 * Runs the older sign-in activities against one local API server, shared by both tests: it starts
 * in @BeforeClass and stops in @AfterClass. From ActIntro, the login button opens ActAuthBase,
 * where phone and password post v3/auth/login and the activity finishes with a bearer token
 * stored. The register button opens the same activity in register mode. There the first submit
 * sends a code, and the second, carrying the code read from the server, creates the user.
 */
package com.cylara.common

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.cylara.AppRun
import com.cylara.R
import com.cylara.auth.AuthStandIn
import com.cylara.auth.view.ActAuthBase
import com.cylara.auth.view.ActIntro
import com.cylara.common.utils.widget.button.ButtonCustom
import com.cylara.core.helper.network.AppPreferences
import com.cylara.touch
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The older sign-in: ActIntro opens ActAuthBase in login mode (phone and password) or register mode (phone, code, confirm), on the current auth view models. */
@RunWith(RobolectricTestRunner::class)
class OldSignInTest {
    companion object {
        /**
         * Because the server is shared, its users and request log carry over between the two tests
         * of this class.
         */
        @BeforeClass @JvmStatic fun server() { AppRun.startServer() }
        @AfterClass @JvmStatic fun stop() = AppRun.api.stop()
    }

    @Test
    fun signInFromTheIntro() {
        val api = AppRun.api
        val intro = AppRun.start(Intent(RuntimeEnvironment.getApplication(), ActIntro::class.java))
        AppRun.touch(intro.findViewById(R.id.btnLogin)!!)
        val auth = AppRun.next(intro) as ActAuthBase
        auth.findViewById<EditText>(R.id.old_auth_phone)!!.setText("09351112233")
        auth.findViewById<EditText>(R.id.old_auth_secret)!!.setText("pass4321")
        AppRun.touch(auth.findViewById(R.id.old_auth_submit)!!)
        // ActAuthBase finishing marks the end of the sign-in.
        AuthStandIn.idleUntil { auth.isFinishing }
        assertTrue(api.requests().contains("POST v3/auth/login"))
        assertTrue(AuthStandIn.token().startsWith("Bearer "))
    }

    @Test
    fun registerFromTheIntro() {
        val api = AppRun.api
        // Preferences are cleared so that a token stored earlier in the process can't satisfy the
        // final token wait on its own.
        AppPreferences.preferences?.clear()
        val intro = AppRun.start(Intent(RuntimeEnvironment.getApplication(), ActIntro::class.java))
        AppRun.touch(intro.findViewById<ButtonCustom>(R.id.btnRegister)!!)
        val auth = AppRun.next(intro) as ActAuthBase
        val message = auth.findViewById<TextView>(R.id.old_auth_message)!!
        auth.findViewById<EditText>(R.id.old_auth_phone)!!.setText("09127776655")
        AppRun.touch(auth.findViewById(R.id.old_auth_submit)!!)
        // Phone field and submit button serve both steps; the message switching to the code-sent
        // text marks the start of the second step.
        AuthStandIn.idleUntil { message.text.toString() == auth.getString(R.string.old_auth_code_sent) }
        // In register mode the secret field takes the code; it is read from the server under the
        // register purpose and the number with 98 in place of its leading 0.
        auth.findViewById<EditText>(R.id.old_auth_secret)!!.setText(AuthStandIn.otp(api, "register", "989127776655"))
        AppRun.touch(auth.findViewById(R.id.old_auth_submit)!!)
        AuthStandIn.idleUntil { auth.isFinishing }
        assertTrue(api.state().getAsJsonObject("auth").getAsJsonObject("users").has("989127776655"))
        AuthStandIn.idleUntil { AuthStandIn.token().startsWith("Bearer ") }
    }
}
