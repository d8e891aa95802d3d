package com.huawei.phone.mqm.player

import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import com.cylara.R
import com.huawei.ott.controller.ntp.NtpTimeService
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.cylara.touchRow
import com.cylara.row
import com.huawei.phone.mqm.live.channelDetail
import com.huawei.phone.mqm.live.detail.SmallVideoView
import com.huawei.phone.mqm.live.detail.TvChannelDetailActivity
import com.huawei.phone.mqm.main.PhoneMainActivity
import com.huawei.phone.mqm.npvr.RecordManualRepeatedDialog
import com.huawei.phone.mqm.npvr.TimeHourMinuteAdapter
import com.huawei.phone.mqm.npvr.TimeRecordFailDetailDialog
import com.huawei.phone.mqm.npvr.TimeSelectorDialog
import com.huawei.phone.mqm.player.activity.TstvPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.player.PEPlayerStandIn
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** A subscribed channel's detail: once its preview plays, the full-screen button opens the live player on the channel; its record popup, the time picker and the fail detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [PEPlayerStandIn::class, PEPlayerStandIn.Proxy::class])
class LivePlayerTest {
    private val run = PhoneRun().start()
    private var player: ActivityController<*>? = null

    /** The clock goes back to the machine's, as the client keeps its NTP time for the next test. */
    @After fun stop() {
        player?.pause()?.stop()?.destroy()
        if (run.ntp.offset != 0L) run.sync(0L)
        run.stop()
    }

    /** Sets the client's (NTP) clock to noon of today (local time), so that the times picked fall on its day at any hour; answers that day. */
    private fun noon(): LocalDate {
        run.sync(LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - System.currentTimeMillis())
        return Instant.ofEpochMilli(NtpTimeService.queryNtpTime()).atZone(ZoneId.systemDefault()).toLocalDate()
    }

    @Test
    fun theChannelDetailsFullScreenButtonOpensTheLivePlayer() {
        val full = livePlayer(run).also { player = it }.get()
        // The player's title names the channel (its number and name) and the programme on air.
        assertTrue(run.texts(full).toString(), run.texts(full).any { "News One" in it })
    }

    /** Opens the live player's record popup and taps its button [id] once enabled. */
    private fun tap(full: TstvPlayerActivity, id: Int) {
        val button = run.waitFor { full.findViewById<View>(R.id.media_record_control_layout)?.takeIf { it.isShown && it.isEnabled } }
        assertTrue(run.epg.requests().toString(), button != null)
        run.tapGuard(900)
        run.touch(button!!)
        run.touch(run.need("the record popup's enabled button") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<View>(id)?.takeIf { it.isEnabled } })
    }

    /** Taps the record popup's button [id]; answers the time dialog it opens. */
    private fun dialog(full: TstvPlayerActivity, id: Int): RecordManualRepeatedDialog {
        tap(full, id)
        return run.need("RecordManualRepeatedDialog") { ShadowDialog.getLatestDialog() as? RecordManualRepeatedDialog }
    }

    /** The middleware keeps the recording (asked through [request]) and the client says so. */
    private fun added(full: TstvPlayerActivity, request: String) {
        val said = run.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && full.getString(R.string.add_recording_successfully) in com.cylara.AppRun.texts(it.window!!.decorView) } }
        assertTrue(run.epg.requests().toString(), said != null && request in run.epg.requests())
        said!!.dismiss()
    }

    /** Taps the time dialog's [field], in the picker it opens the row above the middle (picked) one of the wheel [wheel], then OK; answers the picked time as [field] then shows it. */
    private fun pick(field: TextView, wheel: Int): String {
        run.touch(field)
        val picker = run.need("TimeSelectorDialog shown") { (ShadowDialog.getLatestDialog() as? TimeSelectorDialog)?.takeIf { it.isShowing } }
        /** The row of [list] at [position], once laid out. */
        fun row(list: ListView, position: Int) = run.need("the time list's row $position") { list.getChildAt(position - list.firstVisiblePosition) }
        val list = picker.findViewById<ListView>(wheel)!!
        val above = (list.adapter as TimeHourMinuteAdapter).select - 1
        run.touchRow(list, above)
        val (hour, minute) = listOf(R.id.lv_Hour, R.id.lv_Minute).map { picker.findViewById<ListView>(it)!! }
            .map { row(it, (it.adapter as TimeHourMinuteAdapter).select).findViewById<TextView>(R.id.tvContent)!!.text.toString().toInt() }
        // The field shows it in the locale's digits.
        val time = String.format("%02d:%02d", hour, minute)
        run.touch(picker.findViewById(R.id.positiveButton)!!)
        assertEquals(time, field.text.toString())
        return time
    }

    @Test
    fun theLivePlayersRecordPopupAddsAManualAndARepeatedRecording() {
        val full = livePlayer(run).also { player = it }.get()
        // Manual: from 5 minutes on, the longest length the customize config allows.
        run.touch(dialog(full, R.id.record_durational_button).findViewById(R.id.positiveButton)!!)
        added(full, "/EPG/XML/AddPVR")
        // Repeated: the same hours on the days ticked.
        val repeated = dialog(full, R.id.record_repeated_button)
        repeated.findViewById<CheckBox>(R.id.rd_1)!!.isChecked = true
        run.touch(repeated.findViewById(R.id.positiveButton)!!)
        added(full, "/EPG/XML/PeriodPVRMgmt")
    }

    @Test
    fun theLivePlayersRecordNowRecordsTheProgrammeOnAirFromNow() {
        val full = livePlayer(run).also { player = it }.get()
        tap(full, R.id.record_now_button)
        added(full, "/EPG/XML/AddPVR")
        // Kept from the time tapped, less the customize config's lead: the icon is marked, and the time recorded
        // beside it (in the locale's digits) is under two minutes, not the programme's time on air.
        val (icon, time) = full.findViewById<View>(R.id.media_record_control)!! to full.findViewById<TextView>(R.id.tv_record_time)!!
        val shown = run.waitFor { time.text.toString().takeIf { icon.isSelected && it.isNotEmpty() } }
        assertTrue("$shown", listOf(0, 1).any { shown!!.startsWith(String.format("%02d:%02d:", 0, it)) })
    }

    @Test
    fun aRepeatedRecordingWhoseStartHasPassedTodayIsAddedFromTomorrowWhenContinued() {
        val full = livePlayer(run).also { player = it }.get()
        val today = noon()
        val repeated = dialog(full, R.id.record_repeated_button)
        // An hour earlier at both ends (the length stays the longest allowed), on today's box (the boxes begin on Saturday).
        pick(repeated.findViewById(R.id.tvStartTime)!!, R.id.lv_Hour)
        pick(repeated.findViewById(R.id.tvEndTime)!!, R.id.lv_Hour)
        val boxes = listOf(R.id.rd_1, R.id.rd_2, R.id.rd_3, R.id.rd_4, R.id.rd_5, R.id.rd_6, R.id.rd_7)
        repeated.findViewById<CheckBox>(boxes[Math.floorMod(today.dayOfWeek.value + 1, 7)])!!.isChecked = true
        run.touch(repeated.findViewById(R.id.positiveButton)!!)
        // The client asks whether to go on; it does, and the middleware keeps the task from the next midnight.
        val asked = run.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && full.getString(R.string.starttime_has_past) in com.cylara.AppRun.texts(it.window!!.decorView) } }
        assertTrue(asked != null)
        run.touch(asked!!.findViewById(R.id.positiveButton)!!)
        val me = run.epg.data().getAsJsonArray("subscribers").map { it.asJsonObject }.first { it["userId"].asString == "989120000003" }
        val task = run.waitFor { me.getAsJsonArray("periodPvrs")?.firstOrNull()?.asJsonObject }
        assertTrue(run.epg.requests().toString(), task != null)
        val midnight = today.plusDays(1).atStartOfDay(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
        assertEquals(midnight.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")), task!!["effectivetime"].asString)
    }

    @Test
    fun aManualRecordingIsAddedWithTheTimesPickedInTheTimeSelector() {
        val full = livePlayer(run).also { player = it }.get()
        val today = noon()
        val manual = dialog(full, R.id.record_durational_button)
        // A minute before the offered start (5 minutes from now), an hour before the offered end (8 hours on).
        val start = pick(manual.findViewById(R.id.tvStartTime)!!, R.id.lv_Minute)
        val end = pick(manual.findViewById(R.id.tvEndTime)!!, R.id.lv_Hour)
        run.touch(manual.findViewById(R.id.positiveButton)!!)
        // The middleware keeps the recording from today's picked start to the picked end.
        val me = run.epg.data().getAsJsonArray("subscribers").map { it.asJsonObject }.first { it["userId"].asString == "989120000003" }
        val pvr = run.waitFor { me.getAsJsonArray("pvrs")?.firstOrNull()?.asJsonObject }
        assertTrue(run.epg.requests().toString(), pvr != null)
        fun local(time: String) = LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyyMMddHHmmss")).atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault())
        val begin = local(pvr!!["beginTime"].asString)
        assertEquals(today, begin.toLocalDate())
        assertEquals(start, String.format("%02d:%02d", begin.hour, begin.minute))
        assertEquals(end, local(pvr["endTime"].asString).let { String.format("%02d:%02d", it.hour, it.minute) })
    }

    @Test
    fun aManualRecordingOverProgrammesThatMayNotBeRecordedListsThemInTheFailDetail() {
        // News One may be recorded, its programmes may not (the middleware's flag of each programme).
        run.epg.data().getAsJsonObject("schedules").getAsJsonArray("101").forEach { it.asJsonObject.addProperty("isnpvr", false) }
        val full = livePlayer(run).also { player = it }.get()
        run.touch(dialog(full, R.id.record_durational_button).findViewById(R.id.positiveButton)!!)
        // AddPVR is refused; the client asks for the programmes of that time and lists them: 8 hours hold two at least.
        val detail = run.waitFor { (ShadowDialog.getLatestDialog() as? TimeRecordFailDetailDialog)?.takeIf { it.isShowing } }
        assertTrue(run.epg.requests().toString(), detail != null)
        assertEquals(full.getString(R.string.program_not_support_npvr), detail!!.findViewById<TextView>(R.id.message)!!.text.toString())
        val list = detail.findViewById<ListView>(R.id.playbill_list)!!
        assertTrue(list.adapter.count >= 2)
        val row = Regex("\\d\\d:\\d\\d ${full.getString(R.string.to)} \\d\\d:\\d\\d")
        assertTrue((0 until list.adapter.count).all { row.matches(com.cylara.AppRun.texts(list.adapter.getView(it, null, list)).joinToString()) })
        run.touch(detail.findViewById(R.id.close)!!)
        assertFalse(detail.isShowing)
    }
}

/** Opens a subscribed channel's detail, lets its preview play (the engine: [PEPlayerStandIn]) and taps full screen. */
fun livePlayer(run: PhoneRun): ActivityController<TstvPlayerActivity> {
    val detail = run.channelDetail(run.login("09120000003", "pass12") as PhoneMainActivity)
    run.waitFor(20000) { detail.findViewById<View>(R.id.small_video_surface)!!.takeIf { it.isShown } }
    surfaceCreated(detail.window.decorView)
    val button = run.waitFor { detail.findViewById<View>(R.id.small_player_fullscreenbtn_layout)!!.takeIf { it.isEnabled } }
    assertTrue(run.epg.requests().toString(), button != null)
    // Full screen opens once the small player has its playable and its stream is prepared, which may follow the button's enabling.
    fun field(name: String) = TvChannelDetailActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(detail)
    run.need("the preview's playable and its stream prepared") { (field("isCanPlay") == true && (field("smallVideoView") as SmallVideoView).isGetPlayableSuc).takeIf { it } }
    run.touch(button!!)
    val player = Robolectric.buildActivity(TstvPlayerActivity::class.java, run.need("the full-screen player started") { shadowOf(detail).nextStartedActivity }).setup()
    surfaceCreated(player.get().findViewById<View>(R.id.media_surfaceview)!!)
    run.settle()
    return player
}
