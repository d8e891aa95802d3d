/*
 * Covers the EULA step that follows an Authenticate answer: signing it, declining it, and skipping
 * a new EULA whose version the subscriber already signed. The tests read run.epg.requests() to see
 * which calls, such as SignEULA and QueryEULA, were sent. One test edits run.epg.data() before
 * logging in to shape the subscriber's state. As in the device list test, receiveResult must hand
 * the EULA screen's result back to the log-in screen before the log-in can go on to the main
 * screen.
 */
package com.huawei.phone.mqm.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.huawei.phone.mqm.main.PhoneMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** EULA: the log-in's Authenticate answer says whether the latest EULA is still to be signed; if so it is shown and signed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EulaTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun aSubscriberWhoHasNotSignedTheLatestEulaSignsItAfterLogIn() {
        val login = run.loginScreen("09120000004", "eula1234")
        val eula = run.next(login) as EULAActivity
        run.touch(eula.findViewById(R.id.agree)!!)
        // Agree is answered asynchronously, so the screen only finishes once the sign request has
        // returned.
        assertTrue(run.waitFor { eula.isFinishing.takeIf { it } } == true)
        shadowOf(login).receiveResult(eula.intent, shadowOf(eula).resultCode, shadowOf(eula).resultIntent)
        // The request list is the failure message, so a failure shows what was sent instead.
        assertTrue(run.epg.requests().toString(), "/EPG/XML/SignEULA" in run.epg.requests())
        assertTrue(run.next(login) is PhoneMainActivity)
    }

    @Test
    fun agreeSignsNothingOnceItsBoxIsUncheckedAndCancelLeavesTheEulaUnsigned() {
        val eula = run.next(run.loginScreen("09120000004", "eula1234")) as EULAActivity
        val box = eula.findViewById<android.widget.CheckBox>(R.id.check)!!
        // The box starts checked, as the screen's agree does.
        assertTrue(box.isChecked)
        // With the box unchecked, the following agree does nothing; only cancel closes the screen.
        run.touch(box)
        run.touch(eula.findViewById(R.id.agree)!!)
        run.touch(eula.findViewById(R.id.cancel)!!)
        assertTrue(eula.isFinishing)
        // settle lets any pending request complete, so a missing SignEULA is not just a request
        // still on its way.
        run.settle()
        assertFalse("/EPG/XML/SignEULA" in run.epg.requests())
    }

    @Test
    fun aNewEulaOfTheVersionAlreadySignedIsSkippedAndTheLogInIsRemembered() {
        // The latest EULA came out under a new id with the version this subscriber signed: the log-in asks for it, the client skips it.
        run.epg.data().getAsJsonArray("subscribers").map { it.asJsonObject }.first { it["userId"].asString == "989120000001" }
            .addProperty("signedEULA", "2")
        // run.login() with no arguments logs in as 09120000001, the subscriber edited above, and
        // still ends on the main screen.
        assertTrue(run.login() is PhoneMainActivity)
        assertTrue(run.epg.requests().toString(), "/EPG/XML/QueryEULA" in run.epg.requests())
        // Reopening the log-in with the LOGOUT type shows that account's number and password, so
        // the skipped EULA did not stop the log-in from being saved.
        val again = run.open(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra(LoginActivity.LOGIN_TYPE, LoginActivity.LoginType.LOGOUT.value))
        assertEquals("09120000001", again.findViewById<EditText>(R.id.login_name_edt)!!.text.toString())
        assertEquals("phone1234", again.findViewById<EditText>(R.id.login_psd_edt)!!.text.toString())
    }
}
