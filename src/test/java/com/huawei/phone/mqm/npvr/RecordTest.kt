package com.huawei.phone.mqm.npvr

import android.view.View
import android.widget.LinearLayout
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.cylara.R
import com.huawei.ott.controller.base.MemService
import com.huawei.ott.controller.npvr.RecordableInfo
import com.huawei.ott.model.mem.request.AddPVRRequest
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.live.detail.DialogItemDetailActivity
import com.cylara.touch
import com.huawei.phone.mqm.main.PhoneMainActivity
import com.cylara.row
import com.cylara.touchRow
import com.cylara.slide
import com.huawei.phone.mqm.player.activity.TvodPlayerActivity
import com.huawei.phone.mqm.player.core.PlayerCore
import com.huawei.phone.mqm.player.surfaceCreated
import com.huawei.phone.mqm.search.activity.SearchActivity
import com.huawei.phone.mqm.utils.CustomDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.player.PEPlayerStandIn

/** Recording (nPVR): a programme found by search, recorded from its detail and cancelled; MyTV's recordings page, which plays a recorded one. */
@RunWith(RobolectricTestRunner::class)
// A common phone's screen: in Robolectric's 320x470 dp one a recording's row is taller than MyTV's list below the tabs.
@Config(application = App::class, qualifiers = "w360dp-h640dp")
class RecordTest {
    private val run = PhoneRun().start()

    private var player: ActivityController<*>? = null

    @After fun stop() {
        player?.pause()?.stop()?.destroy()
        run.stop()
    }

    /** Searches [word] from the main screen's top bar and opens a coming programme found (the search's Program page). */
    private fun programme(main: PhoneMainActivity, word: String): DialogItemDetailActivity {
        run.touch(main.findViewById(R.id.search)!!)
        val search = run.next(main) as SearchActivity
        search.findViewById<EditText>(R.id.et_search_input)!!.setText(word)
        run.touch(search.findViewById(R.id.search_button)!!)
        run.tapGuard(600)
        run.touch(search.findViewById<android.view.ViewGroup>(R.id.search_category_layout)!!.getChildAt(1))
        val list = run.waitFor { search.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<ListView>(R.id.search_result_list) }
            .firstOrNull { (it.adapter?.count ?: 0) > 0 && it.isShown } }
        assertTrue(run.epg.requests().toString(), list != null)
        run.settle()
        // The second one found: a week of them, the first may be on air.
        run.touchRow(list!!, 1)
        return run.next(search) as DialogItemDetailActivity
    }

    /** Opens News at Nine's detail and adds a recording with the record popup's button [id], labelled [label]; the icon is then marked. */
    private fun added(main: PhoneMainActivity, id: Int, label: Int): Triple<DialogItemDetailActivity, View, TextView> {
        val detail = programme(main, "News at Nine")
        val record = detail.findViewById<View>(R.id.playbill_detail_bottom_record)!!
        assertTrue(record.isShown && record.isEnabled)
        run.touch(record)
        val button = run.waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView
            ?.findViewById<TextView>(id)?.takeIf { it.isEnabled } }
        assertTrue(run.epg.requests().toString(), button?.text == detail.getString(label))
        run.touch(button!!)
        assertTrue(run.epg.requests().toString(), run.waitFor { record.takeIf { it.isSelected } } != null)
        return Triple(detail, record, button)
    }

    /** Opens MyTV's recordings page (on its Recorded tab); answers that tab's list. */
    private fun recordings(main: PhoneMainActivity): ListView {
        run.tab(main, main.getString(R.string.label_more))
        val titles = main.findViewById<LinearLayout>(R.id.my_tv_layout)!!
        val name = main.resources.getStringArray(R.array.mytv_title)[0]
        run.touch((0 until titles.childCount).map { titles.getChildAt(it) }.first { name in com.cylara.AppRun.texts(it) })
        return main.findViewById<ListView>(R.id.record_listview)!!
    }

    /** Opens MyTV's recordings page on its Scheduled tab; answers its list. */
    private fun scheduled(main: PhoneMainActivity): ListView {
        recordings(main)
        run.tapGuard(900)
        run.touch(main.findViewById(R.id.pLayout)!!)
        return main.findViewById<ListView>(R.id.scheduled_listview)!!
    }

    @Test
    fun aProgrammeFoundBySearchIsRecordedFromItsDetail() {
        val main = run.login("09120000003", "pass12") as PhoneMainActivity
        val (detail, record, single) = added(main, R.id.playbill_detail_popup_single, R.string.add_single_recording)
        // Recorded: the icon is marked and the popup offers to cancel it, which the middleware then forgets.
        run.tapGuard(700)
        run.touch(record)
        assertTrue(run.waitFor { single.takeIf { it.isEnabled && it.text == detail.getString(R.string.cancel_single_recording) } } != null)
        run.touch(single)
        assertTrue(run.waitFor { record.takeIf { !it.isSelected } } != null)
        assertTrue(run.epg.requests().toString(), "/EPG/XML/DeletePVR" in run.epg.requests())
    }

    @Test
    fun aSeriesIsRecordedFromTheProgrammeAndListedInMyTv() {
        val main = run.login("09120000003", "pass12") as PhoneMainActivity
        // The week's News at Nine are recorded as the series' episodes; the icon is marked.
        val (detail, record, series) = added(main, R.id.playbill_detail_popup_series, R.string.add_series_recording)
        // MyTV's recordings list the series on the Scheduled tab; the row opens its episodes, one of which is deleted.
        val list = scheduled(main)
        val row = run.waitFor { list.adapter?.takeIf { it.count == 1 }?.getView(0, null, list)
            ?.takeIf { main.getString(R.string.series_recordings) in com.cylara.AppRun.texts(it) } }
        assertTrue(run.epg.requests().toString(), row != null && "News at Nine" in com.cylara.AppRun.texts(row))
        run.touchRow(list, 0)
        val sub = run.next(main)!!
        val episodes = sub.findViewById<ListView>(R.id.subpvr_listview)!!
        val count = run.waitFor { episodes.adapter?.count?.takeIf { it >= 7 } }
        assertTrue(run.epg.requests().toString(), count != null)
        // With episodes listed, the no-data text stays hidden.
        assertTrue(!sub.findViewById<View>(R.id.nodata_txt)!!.isShown)
        // An episode's delete (the row's right part) removes it (DeletePVR).
        run.touch(run.slide(run.row(episodes, 0), R.id.item_right))
        assertTrue(run.epg.requests().toString(), run.waitFor { episodes.adapter.count.takeIf { it == count!! - 1 } } != null)
        // The popup then deletes the series with its episodes.
        run.touch(record)
        assertTrue(run.waitFor { series.takeIf { it.isEnabled && it.text == detail.getString(R.string.delete_series_recording) } } != null)
        run.touch(series)
        assertTrue(run.epg.requests().toString(), run.waitFor { record.takeIf { !it.isSelected } } != null)
        assertTrue(run.epg.requests().toString(), "/EPG/XML/DeleteSubPVR" in run.epg.requests())
    }

    @Test
    fun aSeriesDeletedFromMyTvAsSoonAsItsTabListsItGoesFromTheList() {
        val main = run.login("09120000003", "pass12") as PhoneMainActivity
        added(main, R.id.playbill_detail_popup_series, R.string.add_series_recording)
        val list = scheduled(main)
        assertTrue(run.epg.requests().toString(), run.waitFor { list.adapter?.takeIf { it.count == 1 } } != null)
        // Its delete (the row's right part), tapped at once: the episodes (DeleteSubPVR), then the series, then the tab reloads.
        run.touch(run.slide(run.row(list, 0), R.id.item_right))
        assertTrue(run.waitFor { run.epg.requests().takeIf { "/EPG/XML/DeleteSubPVR" in it } } != null)
        assertTrue(run.epg.requests().toString(), run.waitFor { list.adapter.count.takeIf { it == 0 } } != null)
    }

    @Test
    fun myTvListsTheScheduledRecordingAndDeletesIt() {
        val main = run.login("09120000003", "pass12") as PhoneMainActivity
        // Tomorrow's News at Nine (a programme's id: its channel's and its start, UTC), recorded.
        val tomorrow = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1).toString().replace("-", "")
        MemService.getInstance().addPVR(RecordableInfo.getPVRRequest("1", "101${tomorrow}210000", false))
        val list = scheduled(main)
        val row = run.waitFor { list.adapter?.takeIf { it.count == 1 }?.getView(0, null, list)?.takeIf { "News at Nine" in com.cylara.AppRun.texts(it) } }
        assertTrue(run.epg.requests().toString(), row != null)
        run.tapGuard(900) // the page drops a reload within 800 ms of a tab's
        run.touch(run.slide(run.row(list, 0), R.id.item_right))
        assertTrue(run.waitFor { run.epg.requests().takeIf { "/EPG/XML/DeletePVR" in it } } != null)
        assertTrue(run.waitFor { list.adapter.count.takeIf { it == 0 } } != null)
    }

    @Test
    fun aRecordingStoppedInItsFirstMinuteIsDeletedAfterTheQuestion() {
        val main = run.login("09120000003", "pass12") as PhoneMainActivity
        // A time span on News One begun 10 s ago: recording (the customize config's shortest recording is 60 s).
        val utc = java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(java.time.ZoneOffset.UTC)
        val now = java.time.Instant.now()
        MemService.getInstance().addPVR(AddPVRRequest().apply { setChannelNo("1"); setProgramId("-1"); setType(2); setCheckExist(0)
            setBeginTime(utc.format(now.minusSeconds(10))); setEndTime(utc.format(now.plusSeconds(1800))) })
        val list = scheduled(main)
        val row = run.waitFor { list.adapter?.takeIf { it.count == 1 }?.getView(0, null, list) }
        assertTrue(run.epg.requests().toString(), row != null)
        run.tapGuard(900) // the page drops a reload within 800 ms of a tab's
        val stop = run.row(list, 0).findViewById<View>(R.id.record_stop_btn)!!
        assertTrue(stop.visibility == View.VISIBLE)
        run.touch(stop)
        // Too short to keep: the client asks whether to delete it instead; OK deletes it.
        run.touch(run.need("the confirm dialog") { ShadowDialog.getShownDialogs().filterIsInstance<CustomDialog>().lastOrNull() }.findViewById(R.id.positiveButton)!!)
        assertTrue(run.waitFor { run.epg.requests().takeIf { "/EPG/XML/DeletePVR" in it } } != null)
        assertTrue(run.waitFor { list.adapter.count.takeIf { it == 0 } } != null)
        assertTrue("/EPG/XML/UpdatePVR" !in run.epg.requests())
    }

    @Test
    @Config(shadows = [PEPlayerStandIn::class, PEPlayerStandIn.Proxy::class])
    fun aRecordedProgrammeIsPlayedFromMyTvInTheFullScreenPlayer() {
        val main = run.login("09120000003", "pass12") as PhoneMainActivity
        // Yesterday's News at Nine (21:00 to midnight, UTC), recorded: it has ended.
        val yesterday = java.time.LocalDate.now(java.time.ZoneOffset.UTC).minusDays(1).toString().replace("-", "")
        MemService.getInstance().addPVR(RecordableInfo.getPVRRequest("1", "101${yesterday}210000", false))
        val list = recordings(main)
        val row = run.waitFor { list.adapter?.takeIf { it.count == 1 }?.getView(0, null, list)?.takeIf { "News at Nine" in com.cylara.AppRun.texts(it) } }
        assertTrue(run.epg.requests().toString(), row != null)
        run.settle() // the page's channel list, which the tap looks the recording's channel up in
        // The tap runs the nPVR rights chain (Authorization of the programme, Play of the recording) into the full-screen player.
        run.touchRow(list, 0)
        val intent = run.waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(run.epg.requests().toString(), TvodPlayerActivity::class.java.name, intent?.component?.className)
        val full = Robolectric.buildActivity(TvodPlayerActivity::class.java, intent).setup().also { player = it }.get()
        surfaceCreated(full.findViewById<View>(R.id.media_surfaceview)!!)
        assertTrue(run.texts(full).toString(), run.waitFor { run.texts(full).takeIf { texts -> texts.any { "News at Nine" in it } } } != null)
        // The engine plays the recording's media: three hours.
        val core = run.need("the full-screen player's engine playing") { PlayerCore.getInstance()?.takeIf { it.isPlay } }
        assertTrue(run.epg.requests().toString(), core?.playable?.playUrl?.startsWith(run.epg.baseUrl() + "/media/npvr/") == true)
        assertEquals(3 * 3600 * 1000, core!!.haDuration)
    }
}
