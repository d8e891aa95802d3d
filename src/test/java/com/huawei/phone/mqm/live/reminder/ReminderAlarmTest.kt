package com.huawei.phone.mqm.live.reminder

import android.os.Looper
import android.view.View
import com.cylara.R
import com.huawei.ott.controller.base.MemCacheData
import com.huawei.ott.model.mem.node.PlayBill
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.live.channelDetail
import com.huawei.phone.mqm.live.remindFromGuide
import com.huawei.phone.mqm.live.reminder.newreminder.ReminderAlarmActivity
import com.huawei.phone.mqm.live.reminder.newreminder.RemindService
import com.huawei.ott.controller.ntp.NtpTimeService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The reminder's alarm screen, opened by the reminder service when the client's (NTP) time reaches a reminder's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ReminderAlarmTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun theAlarmScreenShowsTheProgrammeAtItsStartAndCancels() {
        // The time server's clock runs 45 s before the next noon (UTC), when the first channel's Midday News starts.
        run.ntp.offset = Math.floorMod(12 * 3600000L - 45000L - System.currentTimeMillis(), 86400000L)
        val detail = run.channelDetail()
        // The client's clock is the time server's once a sync has answered (as the log-in screen asks one, on a worker thread).
        Robolectric.setupService(NtpTimeService::class.java).setOnNtpListener(null, true)
        run.waitFor(20000) { (Math.abs(NtpTimeService.queryNtpTime() - System.currentTimeMillis() - run.ntp.offset) < 2000).takeIf { it } }!!
        val (list, row) = run.remindFromGuide(detail, 0)
        val programme = list.adapter.getItem(row) as PlayBill
        // The main screen binds the reminder service (Android would create it), which checks the time from 2 s on.
        Robolectric.setupService(RemindService::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val app = RuntimeEnvironment.getApplication()
        val intent = run.waitFor(60000) { generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component!!.className == ReminderAlarmActivity::class.java.name } }!!
        val alarm = run.open(ReminderAlarmActivity::class.java, intent)
        assertTrue(run.texts(alarm).toString(), programme.name in run.texts(alarm))
        alarm.findViewById<View>(R.id.cancel)!!.performClick()
        assertTrue(run.waitFor { alarm.takeIf { it.isFinishing && programme.id !in MemCacheData.getInstance().reminderMap } } != null)
    }
}
