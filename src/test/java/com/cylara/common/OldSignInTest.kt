package com.cylara.common

import android.content.Intent
import android.widget.EditText
import com.cylara.AppRun
import com.cylara.R
import com.cylara.auth.AuthStandIn
import com.cylara.auth.view.ActAuthBase
import com.cylara.auth.view.ActIntro
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The older sign-in: ActIntro's "sign in" opens ActAuthBase in login mode; phone and password sign in through the current auth view model. */
@RunWith(RobolectricTestRunner::class)
class OldSignInTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppRun.startServer() }
        @AfterClass @JvmStatic fun stop() = AppRun.api.stop()
    }

    @Test
    fun signInFromTheIntro() {
        val api = AppRun.api
        val intro = AppRun.start(Intent(RuntimeEnvironment.getApplication(), ActIntro::class.java))
        intro.findViewById<android.view.View>(R.id.btnLogin)!!.performClick()
        val auth = AppRun.next(intro) as ActAuthBase
        auth.findViewById<EditText>(R.id.old_auth_phone)!!.setText("09351112233")
        auth.findViewById<EditText>(R.id.old_auth_secret)!!.setText("pass4321")
        auth.findViewById<android.view.View>(R.id.old_auth_submit)!!.performClick()
        AuthStandIn.idleUntil { auth.isFinishing }
        assertTrue(api.requests().contains("POST v3/auth/login"))
        assertTrue(AuthStandIn.token().startsWith("Bearer "))
    }
}
