package com.huawei.phone.mqm.live.reminder

import android.os.Looper
import android.view.View
import com.cylara.R
import com.huawei.ott.controller.base.MemCacheData
import com.huawei.ott.model.mem.node.PlayBill
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.main.PhoneMainActivity
import com.huawei.phone.mqm.live.channelDetail
import com.huawei.phone.mqm.live.remindFromGuide
import com.cylara.touch
import com.cylara.touchRow
import com.huawei.phone.mqm.live.reminder.newreminder.ReminderAlarmActivity
import com.huawei.phone.mqm.live.reminder.newreminder.RemindService
import com.huawei.ott.controller.ntp.NtpTimeService
import com.huawei.ott.utils.DateCalendarUtils
import com.huawei.phone.mqm.player.activity.TstvPlayerActivity
import com.huawei.phone.mqm.player.bean.Playable
import com.huawei.ott.controller.more.reminder.ReminderCallbackInterface
import com.huawei.ott.controller.more.reminder.ReminderController
import com.huawei.ott.model.mem.node.ContentType
import com.huawei.ott.model.mem.node.ReminderContent
import org.junit.After
import org.junit.Assert.assertFalse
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

    /** The clock goes back to the machine's, as the client keeps its NTP time for the next test. */
    @After fun stop() { run.sync(0L); run.stop() }

    /** The next alarm screen the reminder service opens (within a minute). */
    private fun nextAlarm(): ReminderAlarmActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = run.waitFor(60000) { generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component!!.className == ReminderAlarmActivity::class.java.name } } ?: throw AssertionError(run.state())
        return run.open(ReminderAlarmActivity::class.java, intent)
    }

    /** The machine's time when the reminder service began to tick: once a second, each tick reading the client's clock to the second. */
    private var ticks: Long? = null

    /**
     * Sets the client's (NTP) clock [before] ms before [at] (UTC millis), as the time server then tells it; once the reminder
     * service ticks, up to a second less before, so that the ticks read the clock in the middle of a second: a tick late by
     * less than half a second (a loaded machine) still reads its own second, and the reminder's second is not skipped.
     */
    private fun clock(at: Long, before: Long) = run.sync(phased(Math.floorMod(at - before - System.currentTimeMillis(), 86400000L)))

    /** [offset], moved on (by less than a second) to read the clock half a second off the ticks, once they run. */
    private fun phased(offset: Long) = offset + (ticks?.let { Math.floorMod(500 - (it + offset), 1000L) } ?: 0L)

    /** Starts the reminder service as the main screen binds it (Android would create it); it ticks from 2 s on, and sets the clock's phase (above). */
    private fun remindService() {
        run.service(RemindService::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ticks = System.currentTimeMillis()
        run.sync(phased(run.ntp.offset))
    }

    /** The alarm of a reminder set by a subscriber of Basic TV on the first channel's Midday News (noon, UTC), 5 minutes before it starts (the reminder's lead time). */
    private fun alarm(): Pair<ReminderAlarmActivity, PlayBill> {
        val detail = run.channelDetail(run.login("09120000003", "pass12") as PhoneMainActivity)
        clock(12 * 3600000L - 5 * 60000L, 45000L)
        val (list, row) = run.remindFromGuide(detail, 0)
        val programme = list.adapter.getItem(row) as PlayBill
        remindService()
        val alarm = nextAlarm()
        assertTrue(run.texts(alarm).toString(), programme.name in run.texts(alarm))
        return alarm to programme
    }

    @Test
    fun theAlarmScreenShowsTheProgrammeAndCancels() {
        val (alarm, programme) = alarm()
        run.touch(alarm.findViewById(R.id.cancel)!!)
        assertTrue(run.waitFor { alarm.takeIf { it.isFinishing && programme.id !in MemCacheData.getInstance().reminderMap } } != null)
    }

    @Test
    fun snoozeRemindsAgainAndWatchOpensTheChannel() {
        val (alarm, programme) = alarm()
        val snooze = alarm.findViewById<View>(R.id.snooze)!!
        assertTrue(snooze.isClickable)
        run.touch(snooze)
        // Re-armed: the reminder's time is now the snooze time (2 minutes) on.
        val again = run.waitFor { MemCacheData.getInstance().reminderMap[programme.id]?.takeIf { alarm.isFinishing } }
        assertTrue(run.epg.requests().toString(), again != null)
        val at = DateCalendarUtils.converUtcToLocalDate(again!!.reminderTime).time
        assertTrue(Math.abs(at - NtpTimeService.queryNtpTime() - 120000L) < 10000L)
        // 10 s before that time the alarm comes again; its watch button opens the channel in the live player.
        clock(at, 10000L)
        val second = nextAlarm()
        run.touch(second.findViewById(R.id.switch_button)!!)
        val player = run.waitFor { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component!!.className == TstvPlayerActivity::class.java.name } }
        assertTrue(run.epg.requests().toString(), player != null && second.isFinishing)
    }

    @Test
    fun aReminderNotYetDueLeavesThePlayersRemindingFlagOff() {
        val detail = run.channelDetail(run.login("09120000003", "pass12") as PhoneMainActivity)
        clock(12 * 3600000L - 5 * 60000L, 3600000L)
        run.remindFromGuide(detail, 0)
        run.settle()
        // The service loads the subscriber's reminders as it starts; none is due, so no alarm opens to clear the flag.
        run.service(RemindService::class.java)
        run.settle()
        assertFalse(App.getContext().isReminding)
    }

    @Test
    fun remindersDueTogetherAreListedAndARowOpensItsChannel() {
        val main = run.login("09120000003", "pass12") as PhoneMainActivity
        // The main screen's first requests answer before the test's own (as a user sees the screen before acting).
        run.settle()
        // Midnight's programmes of News One and Sport Live, each reminded 5 minutes before (as the guide sets them), through the client's own call.
        clock(24 * 3600000L - 5 * 60000L, 45000L)
        val start = java.time.Instant.ofEpochMilli(NtpTimeService.queryNtpTime()).atZone(java.time.ZoneOffset.UTC).toLocalDate().plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC)
        val compact = java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
        val ids = listOf("101", "102").map { it + start.format(compact) }
        // The subscriber's reminders are loaded first, as the reminder service the main screen binds loads them on its first
        // tick: the client adds to the loaded list only (before, its add fails quietly on a worker thread).
        MemCacheData.getInstance().reminderMap
        val quiet = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReminderCallbackInterface::class.java)) { _, _, _ -> null } as ReminderCallbackInterface
        ReminderController(main, quiet).addReminders(ids.map { ReminderContent("1", it, ContentType.PROGRAM, start.minusMinutes(5).format(compact)) })
        run.waitFor(30000) { MemCacheData.getInstance().reminderMap.keys.takeIf { it.containsAll(ids) } } ?: throw AssertionError(run.state())
        remindService()
        // One alarm lists both channels under the minutes left.
        val alarm = nextAlarm()
        val list = alarm.findViewById<android.widget.ListView>(R.id.remind_list)!!
        assertTrue(list.isShown && !alarm.findViewById<View>(R.id.remind_program_name)!!.isShown)
        assertTrue(run.texts(alarm).toString(), alarm.getString(R.string.remind_reminder_list, 4) in run.texts(alarm))
        val rows = (0 until list.adapter.count).associateBy { com.cylara.AppRun.texts(list.adapter.getView(it, null, list)).joinToString() }
        assertTrue(rows.toString(), rows.keys == setOf("News One", "Sport Live"))
        // A tapped row opens its channel in the live player.
        run.touchRow(list, rows["Sport Live"]!!)
        val player = run.waitFor { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component!!.className == TstvPlayerActivity::class.java.name } }
        assertTrue(run.epg.requests().toString(), player?.getParcelableExtra<Playable>("playable")?.channel?.name == "Sport Live" && alarm.isFinishing)
    }
}
