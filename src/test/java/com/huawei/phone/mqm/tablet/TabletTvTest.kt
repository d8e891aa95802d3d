package com.huawei.phone.mqm.tablet

import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import com.cylara.R
import com.huawei.ott.controller.base.MemService
import com.huawei.ott.controller.base.SettingLanguageUtil
import com.huawei.ott.controller.npvr.RecordableInfo
import com.huawei.ott.controller.ntp.NtpTimeService
import com.huawei.ott.model.http.SessionService
import com.huawei.ott.model.mem.node.Channel
import com.huawei.ott.model.mem.node.PlayBill
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.cylara.touchRow
import com.cylara.row
import com.huawei.phone.mqm.utils.CustomDialog
import com.huawei.phone.mqm.live.tablet.TabletItemDetailActivity
import com.huawei.phone.mqm.main.TabletMainActivity
import com.huawei.phone.mqm.mytv.SubPvrDialog
import com.huawei.phone.mqm.player.activity.TstvPlayerActivity
import com.huawei.phone.mqm.player.activity.TvodPlayerActivity
import com.huawei.phone.mqm.player.bean.Playable
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The tablet's TV: a programme recorded from its detail, MyTV's recordings and reminders, a channel played from the guide. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "sw720dp-w1280dp-h720dp-land")
class TabletTvTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    /** Logs in a subscriber of the channels' product and opens Live TV's guide, once the currency rate is known (asked 3 s after log-in). */
    private fun guide(): Pair<TabletMainActivity, AdapterView<*>> {
        val main = run.login("09120000003", "pass12") as TabletMainActivity
        run.tab(main, main.getString(R.string.label_live_tv))
        val list = run.need("the channels and the currency rate") { main.findViewById<AdapterView<*>>(R.id.channel_list)
            ?.takeIf { (it.adapter?.count ?: 0) > 1 && SessionService.getInstance().session.currencyRate != 0 } }
        run.tapGuard(900)
        return main to list
    }

    /** Opens the first channel's first programme of a day (the guide's list view; tomorrow by default) in its detail, once the list holds that day's programmes ([ofDay] of the first, given now). */
    private fun programme(day: Int = 8, ofDay: (PlayBill, Long) -> Boolean = { bill, now -> bill.startTimeAsDate.time > now }): Pair<TabletMainActivity, TabletItemDetailActivity> {
        val main = guide().first
        run.touch(main.findViewById(R.id.live_view_change_btn)!!)
        run.waitFor { main.findViewById<AdapterView<*>>(R.id.playbill_list)?.takeIf { (it.adapter?.count ?: 0) > 0 } }
        run.tapGuard(900)
        // The date strip: a week back, today, then the days to come.
        run.touchRow(main.findViewById(R.id.date_gridview)!!, day)
        val now = NtpTimeService.queryNtpTime()
        val guide = run.need("the guide's programmes of the day picked") { main.findViewById<AdapterView<*>>(R.id.playbill_list)
            ?.takeIf { (it.adapter?.count ?: 0) > 0 && ofDay(it.adapter.getItem(0) as PlayBill, now) } }
        run.tapGuard(900)
        run.touchRow(guide, 0)
        return main to run.next(main) as TabletItemDetailActivity
    }

    @Test
    fun aProgrammeOfTheGuideIsRecordedFromItsDetail() {
        val detail = programme().second
        val record = detail.findViewById<View>(R.id.tv_channel_detail_record_img)!!
        run.touch(record)
        val single = run.waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView
            ?.findViewById<TextView>(R.id.playbill_detail_popup_single)?.takeIf { it.isEnabled } }
        assertTrue(run.epg.requests().toString(), single?.text == detail.getString(R.string.add_single_recording))
        run.touch(single!!)
        assertTrue(run.epg.requests().toString(), run.waitFor { record.takeIf { it.isSelected } } != null)
    }

    @Test
    fun aTapOnTheBackdropBesideTheProgrammesPanelClosesItsDetail() {
        // Farsi (the default language) as the language setting sets it: the panel at the left.
        SettingLanguageUtil.setAndSaveAppLanguage("fa")
        val detail = programme().second
        val panel = run.need("the programme's detail panel") { detail.findViewById<View>(R.id.pad_item_detail_layout)?.takeIf { it.width > 0 } }
        val backdrop = detail.findViewById<View>(R.id.pad_detail_layout)!!
        val at = IntArray(2).also { backdrop.getLocationInWindow(it) }
        // A finger's tap on the backdrop halfway between the panel's end and the screen's.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            backdrop.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + (panel.right + backdrop.width) / 2f, at[1] + backdrop.height / 2f, 0))
        }
        assertTrue(detail.isFinishing)
    }

    /** Opens MyTV's recordings page on its Scheduled tab; answers its grid. */
    private fun scheduled(main: TabletMainActivity): AdapterView<*> {
        run.tab(main, main.getString(R.string.label_more))
        run.page(main, 0)
        run.tapGuard(900)
        run.touch(main.findViewById(R.id.mytv_scheduledBtn)!!)
        run.tapGuard(900) // the page drops a reload within 800 ms of a tab's
        return main.findViewById<AdapterView<*>>(R.id.scheduled_gridview)!!
    }

    @Test
    fun myTvListsTheScheduledRecordingAndDeletesIt() {
        val main = run.login("09120000003", "pass12") as TabletMainActivity
        // Tomorrow's News at Nine (a programme's id: its channel's and its start, UTC), recorded.
        val tomorrow = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1).toString().replace("-", "")
        MemService.getInstance().addPVR(RecordableInfo.getPVRRequest("1", "101${tomorrow}210000", false))
        val grid = scheduled(main)
        val row = run.waitFor { grid.adapter?.takeIf { it.count == 1 }?.getView(0, null, grid)?.takeIf { "News at Nine" in com.cylara.AppRun.texts(it) } }
        assertTrue(run.epg.requests().toString(), row != null)
        // Edit, tick the row, done: the ticked recordings are deleted.
        run.touch(main.findViewById(R.id.mytv_editrecord_btn)!!)
        run.touchRow(grid, 0, R.id.record_delete_checkbox)
        run.touch(main.findViewById(R.id.mytv_editrecord_btn)!!)
        assertTrue(run.waitFor { run.epg.requests().takeIf { "/EPG/XML/DeletePVR" in it } } != null)
        assertTrue(run.waitFor { grid.adapter.count.takeIf { it == 0 } } != null)
    }

    @Test
    fun aSeriesRowOfMyTvOpensItsEpisodesAndEditDeletesOne() {
        val main = run.login("09120000003", "pass12") as TabletMainActivity
        // The series of News at Nine (channel 1): the week's programmes of that name are its episodes.
        MemService.getInstance().managePeriodPVR(RecordableInfo.getPeriodPVRMgmtRequest(null,
            Channel().apply { channelNumber = "1" }, PlayBill().apply { name = "News at Nine" }, false))
        val grid = scheduled(main)
        val row = run.waitFor { grid.adapter?.takeIf { it.count == 1 }?.getView(0, null, grid)?.takeIf { "News at Nine" in com.cylara.AppRun.texts(it) } }
        assertTrue(run.epg.requests().toString(), row != null)
        run.touchRow(grid, 0)
        val dialog = run.next(main) as SubPvrDialog
        // The list (a line above the episodes) asks QuerySubPVR.
        val list = dialog.findViewById<ListView>(R.id.sub_pvr_listview)!!
        val count = run.waitFor { list.adapter?.count?.takeIf { it > 7 } }
        assertTrue(run.epg.requests().toString(), count != null)
        // Edit shows each episode's delete; one is deleted (DeletePVR) and leaves the list.
        run.touch(dialog.findViewById(R.id.period_edit_btn)!!)
        val delete = run.row(list, 1).findViewById<View>(R.id.item_right_txt)!!
        assertTrue(delete.visibility == View.VISIBLE)
        run.touch(delete)
        assertTrue(run.epg.requests().toString(), run.waitFor { list.adapter.count.takeIf { it == count!! - 1 } } != null)
        assertTrue("/EPG/XML/DeletePVR" in run.epg.requests())
    }

    @Test
    fun aReminderSetFromAProgrammesDetailIsListedInMyTvAndDeleted() {
        val (main, detail) = programme()
        val name = detail.findViewById<TextView>(R.id.tv_channel_detail_name)!!.text.toString()
        run.tapGuard(900)
        run.touch(detail.findViewById(R.id.tv_channel_detail_play_img)!!)
        run.need("the confirm dialog") { ShadowDialog.getShownDialogs().filterIsInstance<CustomDialog>().lastOrNull() }
            .let { run.touch(it.findViewById(R.id.positiveButton)!!) }
        assertTrue(run.epg.requests().toString(), run.waitFor { run.epg.requests().takeIf { "/EPG/XML/ReminderManagement" in it } } != null)
        detail.finish()
        run.tab(main, main.getString(R.string.label_more))
        run.page(main, 3)
        val grid = main.findViewById<AdapterView<*>>(R.id.mytvgo_reminder_list)!!
        val row = run.waitFor { grid.adapter?.takeIf { it.count == 1 }?.getView(0, null, grid)?.takeIf { name in com.cylara.AppRun.texts(it) } }
        assertTrue(run.epg.requests().toString(), row != null)
        run.touchRow(grid, 0, R.id.mytv_reminder_cancel)
        assertTrue(run.waitFor { grid.adapter.count.takeIf { it == 0 } } != null)
    }

    @Test
    fun aSubscribedChannelOfTheGuideRunsTheRightsChainIntoTheLivePlayer() {
        val list = guide().second
        run.touchRow(list, 0, R.id.ry_play)
        // Authorization: subscribed (the programme on air is rated G: no parental PIN).
        val player = run.waitFor { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component!!.className == TstvPlayerActivity::class.java.name } }
        assertTrue(run.epg.requests().toString(), player != null && "/EPG/XML/Authorization" in run.epg.requests())
    }

    @Test
    fun theListViewsChannelLogoAndOnAirProgrammesIconPlayTheChannelInTheLivePlayer() {
        val main = guide().first
        run.touch(main.findViewById(R.id.live_view_change_btn)!!)
        val guide = run.need("the guide's rows") { main.findViewById<ListView>(R.id.playbill_list)?.takeIf { it.childCount > 0 } }
        val now = NtpTimeService.queryNtpTime()
        val onAir = (0 until guide.adapter.count).first { (guide.adapter.getItem(it) as PlayBill).let { b -> b.startTimeAsDate.time <= now && b.endTimeAsDate.time > now } }
        guide.setSelection(onAir)
        val logo = run.need("the first channel's logo") { main.findViewById<ListView>(R.id.channel_list)?.getChildAt(0)?.findViewById<View>(R.id.iv_icon) }
        val icon = run.need("the icon of the programme on air") { guide.getChildAt(onAir - guide.firstVisiblePosition)?.findViewById<View>(R.id.playbill_icon)?.takeIf { it.isShown } }
        // A finger's tap on the first channel's logo, then on its programme on air: each runs the live rights chain into the live player.
        for (view in listOf(logo, icon)) {
            run.tapGuard(900)
            run.touch(view)
            val player = run.waitFor { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component!!.className == TstvPlayerActivity::class.java.name } }
            assertTrue(run.epg.requests().toString(), player != null)
        }
    }

    @Test
    fun anotherDayPickedInTheGridShowsItsProgrammesThereAndInTheListView() {
        val (main, list) = guide()
        // The grid (the default view): tomorrow in the date strip; the first channel's row (as laid out) shows tomorrow's programmes.
        run.touchRow(main.findViewById(R.id.date_gridview)!!, 8)
        val now = NtpTimeService.queryNtpTime()
        val row = run.waitFor { (list.getChildAt(0)?.findViewById<AdapterView<*>>(R.id.listview)
            ?.adapter?.getItem(0) as PlayBill?)?.takeIf { it.startTimeAsDate.time > now } }
        assertTrue(run.epg.requests().toString(), row != null)
        // The other view keeps the day: the list view's programmes are tomorrow's too.
        run.tapGuard(900)
        run.touch(main.findViewById(R.id.live_view_change_btn)!!)
        val guide = run.waitFor { main.findViewById<AdapterView<*>>(R.id.playbill_list)
            ?.takeIf { (it.adapter?.count ?: 0) > 0 && (it.adapter.getItem(0) as PlayBill).startTimeAsDate.time > now } }
        assertTrue(run.epg.requests().toString(), guide != null)
    }

    @Test
    fun aPastProgrammeOfACatchUpChannelPlaysFromItsDetailInTheCatchUpPlayer() {
        // Yesterday on the date strip: News One's (catch-up) programmes, all ended.
        val detail = programme(6) { bill, now -> bill.endTimeAsDate.time < now }.second
        val bill = detail.intent.getParcelableExtra<PlayBill>("playBill")!!
        run.tapGuard(1100) // the player drops a start within 1 s of the one before
        run.touch(detail.findViewById(R.id.tv_channel_detail_play_img)!!)
        // The catch-up rights chain ends in Play of the programme (play type 4): the catch-up player opens on its URL.
        val player = run.waitFor { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component!!.className == TvodPlayerActivity::class.java.name } }
        assertTrue(run.epg.requests().toString(), player?.getParcelableExtra<Playable>("playable")?.playUrl == run.epg.baseUrl() + "/media/tvod/${bill.id}.m3u8")
    }

    @Test
    fun aProgrammeCellOfTheGridOpensItsDetail() {
        val (main, list) = guide()
        // The grid (the default view): a finger's tap on the first channel's first programme cell.
        val row = run.need("the first channel's guide row") { list.getChildAt(0)?.findViewById<AdapterView<*>>(R.id.listview)?.takeIf { it.childCount > 0 } }
        val cell = row.getChildAt(0)
        run.touch(cell)
        val detail = run.next(main) as TabletItemDetailActivity
        assertTrue(detail.intent.getParcelableExtra<PlayBill>("playBill")?.id == (row.adapter.getItem(0) as PlayBill).id)
    }

    @Test
    fun aChannelTappedInTheListViewShowsItsProgrammes() {
        val main = guide().first
        run.touch(main.findViewById(R.id.live_view_change_btn)!!)
        val guide = run.need("the guide's programmes") { main.findViewById<AdapterView<*>>(R.id.playbill_list)?.takeIf { (it.adapter?.count ?: 0) > 0 } }
        val channels = main.findViewById<AdapterView<*>>(R.id.channel_list)!! // the list view's own
        val second = channels.adapter.getItem(1) as Channel
        run.touchRow(channels, 1)
        val shown = run.waitFor { (guide.adapter.takeIf { it.count > 0 }?.getItem(0) as PlayBill?)?.takeIf { it.channelId == second.id } }
        assertTrue(run.epg.requests().toString(), shown != null)
    }
}
