/*
 * Checks playback on the tablet layout (the sw720dp landscape qualifiers) from four starting
 * points: a subscribed title's play button, a series episode, a trailer and a row of the history
 * popup. Each test subscribes or bookmarks through MemService, drives the detail screen or the
 * popup, and then reads the intent that the screen started. Robolectric does not launch that
 * intent, so the test builds the player activity itself and keeps its controller in player for
 * teardown. With the PEPlayerStandIn shadows in place, PlayerCore's playable URL is compared with
 * a path under run.epg's base URL.
 */
package com.huawei.phone.mqm.tablet

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import com.cylara.R
import com.huawei.ott.controller.base.MemService
import com.huawei.ott.model.mem.node.BookmarkType
import com.huawei.ott.model.mem.request.BMMgmtRequest
import com.huawei.ott.model.mem.request.SubscribeRequest
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.cylara.touchRow
import com.huawei.phone.mqm.main.TabletMainActivity
import com.huawei.phone.mqm.player.activity.VodPlayerActivity
import com.huawei.phone.mqm.player.core.PlayerCore
import com.huawei.phone.mqm.player.pin
import com.huawei.phone.mqm.player.surfaceCreated
import org.junit.After
import org.junit.Assert.assertEquals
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

/** A subscribed title played on the tablet: the detail's play button runs the rights chain into the full-screen player. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "sw720dp-w1280dp-h720dp-land", shadows = [PEPlayerStandIn::class, PEPlayerStandIn.Proxy::class])
class TabletPlayTest {
    private val run = PhoneRun().start()
    /**
     * This is set by each test that builds the full-screen player, so that stop() can close it. It
     * stays null when a test fails before that point.
     */
    private var player: ActivityController<*>? = null

    @After fun stop() {
        // The player is paused, stopped and destroyed in lifecycle order before the run stops; the
        // ?. calls skip all of this when no player was built.
        player?.pause()?.stop()?.destroy()
        run.stop()
    }

    @Test
    fun aSubscribedTitlePlaysInTheFullScreenPlayer() {
        // buyOnPadDetail's block adds the MOVIES subscription, so the rights chain lets the title
        // play.
        val detail = buyOnPadDetail(run) { MemService.getInstance().subscribe(SubscribeRequest("MOVIES", 0, 0)) }
        // Subscribed: Authorization, Play, then the tablet opens the full-screen player at once (no small player, no ads).
        val intent = run.waitFor { shadowOf(detail).nextStartedActivity }
        assertEquals(run.epg.requests().toString(), VodPlayerActivity::class.java.name, intent?.component?.className)
        // setup() takes the activity built from the captured intent through create, start and
        // resume.
        val full = Robolectric.buildActivity(VodPlayerActivity::class.java, intent).setup().also { player = it }.get()
        // The shared surfaceCreated helper is called on the media surface before the engine is
        // expected to be playing.
        surfaceCreated(full.findViewById<View>(R.id.media_surfaceview)!!)
        assertEquals(run.texts(full).toString(), "The Long Road", full.findViewById<TextView>(R.id.media_vod_name)!!.text.toString())
        val core = run.need("the full-screen player's engine playing") { PlayerCore.getInstance()?.takeIf { it.isPlay } }
        // 5001 is The Long Road's id, and its stream is expected at /media/vod/5001.m3u8 on
        // run.epg.
        assertTrue(run.epg.requests().toString(), core?.playable?.playUrl == run.epg.baseUrl() + "/media/vod/5001.m3u8")
    }

    @Test
    fun anEpisodeTappedInASeriesDetailPlaysInTheFullScreenPlayer() {
        val detail = openPadDetail(run, "Family Ties S1", "Season one.") { MemService.getInstance().subscribe(SubscribeRequest("MOVIES", 0, 0)) }
        // The series' episodes (SitcomList), listed once its bookmark query has picked the one to mark.
        val episodes = detail.findViewById<ListView>(R.id.vod_plot_info_episode_lv)!!
        // need fails unless exactly 2 episodes are listed.
        run.need("the series' 2 episodes") { episodes.adapter?.takeIf { it.count == 2 } }
        run.tapGuard(1100) // the player takes one start a second
        // Row 1 is the second episode, which the player titles "Family Ties S1 E2".
        run.touchRow(episodes, 1)
        // The shared pin helper answers the parental PIN that the rights chain asks for.
        pin(run)
        val intent = run.waitFor { shadowOf(detail).nextStartedActivity }
        assertEquals(run.epg.requests().toString(), VodPlayerActivity::class.java.name, intent?.component?.className)
        val full = Robolectric.buildActivity(VodPlayerActivity::class.java, intent).setup().also { player = it }.get()
        assertEquals(run.texts(full).toString(), "Family Ties S1 E2", full.findViewById<TextView>(R.id.media_vod_name)!!.text.toString())
    }

    @Test
    fun aTrailerTappedInTheDetailPlaysInTheFullScreenPlayer() {
        val detail = openPadDetail(run)
        val trailers = detail.findViewById<GridView>(R.id.trailer_girdview)!!
        // Exactly one trailer must be listed.
        run.need("the trailer") { trailers.adapter?.takeIf { it.count == 1 } }
        run.tapGuard(1100)
        run.touchRow(trailers, 0)
        pin(run)
        // The trailer is free: Play with play type 5 answers its URL and the full-screen player opens.
        val intent = run.waitFor { shadowOf(detail).nextStartedActivity }
        // Only the activity's package is checked, and the next line builds whichever class the
        // intent names.
        assertTrue(run.epg.requests().toString(), intent?.component?.className?.startsWith("com.huawei.phone.mqm.player.activity.") == true)
        val full = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<android.app.Activity>, intent).setup().also { player = it }.get()
        surfaceCreated(full.findViewById<View>(R.id.media_surfaceview)!!)
        val core = run.need("the full-screen player's engine playing") { PlayerCore.getInstance()?.takeIf { it.isPlay } }
        // The trailer's clip URL is c5001 under /media/clip, not the title's own VOD stream.
        assertEquals(run.epg.requests().toString(), run.epg.baseUrl() + "/media/clip/c5001.m3u8", core?.playable?.playUrl)
    }

    @Test
    fun aTitleTappedInTheHistoryPopupPlaysInTheFullScreenPlayer() {
        val main = run.login() as TabletMainActivity
        // The MOVIES subscription and a VOD bookmark for 5001 are added before the popup opens, so
        // the history lists The Long Road.
        MemService.getInstance().subscribe(SubscribeRequest("MOVIES", 0, 0))
        MemService.getInstance().manageBookmark(BMMgmtRequest("5001", "ADD", 300, BookmarkType.VOD_BOOKMARK.value))
        run.touch(main.findViewById(R.id.history)!!)
        val list = run.need("The Long Road in the history popup") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<ListView>(R.id.history_list)
            ?.takeIf { it.childCount > 0 && "The Long Road" in com.cylara.AppRun.texts(it.getChildAt(0)) } }
        // A tap on the row (the popup's gesture detector plays it), then the rights chain's parental PIN.
        val row = list.getChildAt(0)
        // A down event and then an up event, one pixel inside the row's top-left corner, are sent
        // to the list so that the popup's gesture detector sees a tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, row.left + 1f, row.top + 1f, 0))
        }
        val dialog = run.need("the PIN dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.password_edittext) != null } }
        // 123456 is entered as the PIN before OK is tapped.
        dialog.findViewById<EditText>(R.id.password_edittext)!!.setText("123456")
        run.touch(dialog.findViewById(R.id.ok_button)!!)
        // From the popup, the player is started by the main screen and not by a detail screen.
        val intent = run.waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(run.epg.requests().toString(), VodPlayerActivity::class.java.name, intent?.component?.className)
        val full = Robolectric.buildActivity(VodPlayerActivity::class.java, intent).setup().also { player = it }.get()
        assertEquals("The Long Road", full.findViewById<TextView>(R.id.media_vod_name)!!.text.toString())
    }
}
