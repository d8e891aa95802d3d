package com.huawei.phone.mqm.heartbeat

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.tvms.GcmServiceListener
import com.huawei.phone.mqm.tvms.NotificationService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The client's background work while logged in: heartbeat, upgrade check, push messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class BackgroundTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun theHeartbeatServiceBeatsWhileLoggedIn() {
        run.main()
        // The main screen binds it; Android would create it.
        run.service(HeartBeatService::class.java)
        assertTrue(run.waitFor(25000) { run.epg.requests().takeIf { "/EPG/XML/HeartBit" in it } } != null)
    }

    @Test
    fun aNewerVersionOnTheUpgradeServerIsOffered() {
        run.main()
        // The log-in starts it; Android would run it.
        Robolectric.buildService(UpgradeService::class.java, Intent()).create().startCommand(0, 1)
        // The request log is the failure message, so a missing upgrade offer shows what the client
        // did ask.
        assertTrue(run.epg.requests().toString(), run.waitFor { App.getContext().isShowUpGradeDialog.takeIf { it } } == true)
    }

    @Test
    fun aPushedMessageIsShown() {
        run.main()
        // The content "Hello" is the text later searched for among the shown views.
        val data = Bundle().apply { putString("mode", "6"); putString("title", "News"); putString("content", "Hello") }
        Robolectric.setupService(GcmServiceListener::class.java).onMessageReceived("sender", data)
        val app = RuntimeEnvironment.getApplication()
        // The queue's broadcast reaches the app's receiver, which starts the message service.
        val started = run.need("NotificationService started") { generateSequence { shadowOf(app).nextStartedService }
            .firstOrNull { it.component!!.className == NotificationService::class.java.name } }
        // Built from the captured intent, so the service gets the extras the app's receiver put
        // in.
        val service = Robolectric.buildService(NotificationService::class.java, started).create().startCommand(0, 1).get()
        val windows = service.getSystemService(android.view.WindowManager::class.java)
        // Robolectric's window manager shadow records views added through it, so the message
        // overlay can be searched.
        val shown = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(windows).views
        assertTrue(shown.any { it.findViewById<TextView>(R.id.notification_simple_text_message)?.text?.toString() == "Hello" })
        // Removes the shown message once it has been checked.
        service.clearNotificationMessage()
    }
}
