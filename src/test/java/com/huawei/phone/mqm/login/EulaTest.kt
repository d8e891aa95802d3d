package com.huawei.phone.mqm.login

import com.huawei.ott.controller.profile.ProfileController
import com.huawei.ott.controller.profile.ProfileOperatorListener
import com.huawei.ott.model.http.SessionService
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * EULA: the client learns that the EULA is to be signed from SwitchProfile's answer, which says so until the
 * latest EULA is signed. (A log-in destroys the session first, so the flag only counts within the session.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EulaTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun aProfileSwitchTellsTheSessionToSignTheLatestEula() {
        val main = run.main()
        val session = SessionService.getInstance().session
        var switched: Int? = null
        val listener = object : ProfileOperatorListener() {
            override fun switchProfileSuccess(code: Int) { switched = code }
        }
        ProfileController(main, listener).switchProfile(session.profile, session.profile.password, false)
        assertTrue(run.waitFor { switched } == 0)
        assertTrue(session.isNeedSignEula)
    }
}
