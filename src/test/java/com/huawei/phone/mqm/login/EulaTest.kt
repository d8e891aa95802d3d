package com.huawei.phone.mqm.login

import android.view.View
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.huawei.phone.mqm.main.PhoneMainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        assertTrue(run.waitFor { eula.isFinishing.takeIf { it } } == true)
        shadowOf(login).receiveResult(eula.intent, shadowOf(eula).resultCode, shadowOf(eula).resultIntent)
        assertTrue(run.epg.requests().toString(), "/EPG/XML/SignEULA" in run.epg.requests())
        assertTrue(run.next(login) is PhoneMainActivity)
    }

    @Test
    fun agreeSignsNothingOnceItsBoxIsUncheckedAndCancelLeavesTheEulaUnsigned() {
        val eula = run.next(run.loginScreen("09120000004", "eula1234")) as EULAActivity
        val box = eula.findViewById<android.widget.CheckBox>(R.id.check)!!
        // The box starts checked, as the screen's agree does.
        assertTrue(box.isChecked)
        run.touch(box)
        run.touch(eula.findViewById(R.id.agree)!!)
        run.touch(eula.findViewById(R.id.cancel)!!)
        assertTrue(eula.isFinishing)
        run.settle()
        assertFalse("/EPG/XML/SignEULA" in run.epg.requests())
    }
}
