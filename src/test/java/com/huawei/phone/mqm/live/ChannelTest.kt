package com.huawei.phone.mqm.live

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.cylara.R
import com.huawei.ott.controller.ntp.NtpTimeService
import com.huawei.ott.model.http.SessionService
import com.huawei.ott.model.mem.node.PlayBill
import com.huawei.phone.mqm.App
import com.cylara.shown
import com.cylara.tap
import com.cylara.touch
import com.cylara.touchRow
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.commom.PINDialog
import com.huawei.phone.mqm.live.detail.DialogItemDetailActivity
import com.huawei.phone.mqm.live.detail.TvChannelDetailActivity
import com.huawei.phone.mqm.main.PhoneMainActivity
import com.huawei.phone.mqm.utils.CustomDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Live TV tab: the channel list from the middleware; channel detail with its guide, favourite button and reminders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ChannelTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun liveTvTabListsTheChannels() {
        val main = run.main()
        run.tab(main, main.getString(R.string.label_live_tv))
        val list = main.findViewById<android.widget.ListView>(R.id.lv_channel)!!
        assertTrue(run.epg.requests().toString(), run.waitFor { list.adapter?.takeIf { it.count > 1 } } != null)
    }

    @Test
    fun aChannelRowOpensItsDetailWithTheProgrammeGuide() {
        val detail = run.channelDetail()
        val news = listOf("Night News", "Morning Briefing", "World Today", "Midday News", "Evening Report", "News at Nine")
        // Below the small player a guide page has room for more than one of its rows, and no "no data" text above them.
        val guide = run.waitFor(20000) { guideRows(detail).firstOrNull { it.count { t -> t in news } > 1 } }
        assertTrue(run.texts(detail).toString() + run.epg.requests(), guide != null)
        assertTrue(guide.toString(), detail.getString(R.string.no_data_found) !in guide!!)
    }

    @Test
    fun favouriteButtonMarksTheChannel() {
        val detail = run.channelDetail()
        val icon = detail.findViewById<View>(R.id.live_channel_detail_favour)!!
        run.waitFor(20000) { detail.findViewById<View>(R.id.live_channel_detail_favour_layout)!!.takeIf { it.hasOnClickListeners() } }
        // A finger's tap on the icon reaches the frame that listens only if the icon lies over it.
        tap(icon)
        val marked = run.waitFor { icon.takeIf { it.isSelected } }
        assertTrue(run.epg.requests().toString(), marked != null)
    }

    @Test
    fun aFutureProgrammesReminderIsSetFromTheGuide() {
        val (list, row) = run.remindFromGuide(run.channelDetail())
        // The stand-in keeps it; the guide asks the reminders again and marks the row.
        val marked = run.waitFor {
            val icon = list.adapter.getView(row, null, list).findViewById<ImageView>(R.id.playbill_icon)!!
            icon.takeIf { shadowOf(it.drawable).createdFromResId == R.drawable.icreminderfocus }
        }
        assertTrue(run.epg.requests().toString(), marked != null)
        // A set reminder looks unlike an unset one.
        val unset = list.context.getDrawable(R.drawable.icremindergray) as android.graphics.drawable.GradientDrawable
        assertTrue((marked!!.drawable as android.graphics.drawable.GradientDrawable).color!!.defaultColor != unset.color!!.defaultColor)
    }

    @Test
    fun aProgrammeTappedInTheGuideOpensItsDetail() {
        val detail = run.channelDetail()
        val (list, row) = run.need("a programme starting in 10 minutes or more in the guide", 20000) { future(detail, 600000) }
        val programme = list.adapter.getItem(row) as PlayBill
        run.tapGuard(900) // taps within 800 ms of the channel row's are dropped
        run.guidePage(detail, list)
        // A finger on the programme's name: the progress bar at the row's middle takes the touches there (the client disables it, which swallows them).
        run.touchRow(list, row, R.id.playbill_name)
        // Its name and start; the close button leaves it.
        // The detail's preview may open the subscribe screen first (its channel isn't subscribed): the programme's detail is the one asked here.
        val item = run.need("DialogItemDetailActivity started") { generateSequence { shadowOf(detail).nextStartedActivity }
            .firstOrNull { it.component!!.className == DialogItemDetailActivity::class.java.name } }.let { run.open(DialogItemDetailActivity::class.java, it) }
        val start = com.huawei.ott.utils.DateCalendarUtils.getSimpleFormat("HH:mm").format(programme.startTimeAsDate)
        assertTrue(run.texts(item).toString(), run.texts(item).containsAll(listOf(programme.name, start)))
        run.touch(item.findViewById(R.id.tv_close)!!)
        assertTrue(run.waitFor { item.takeIf { it.isFinishing } } != null)
    }

    @Test
    fun categoryPopupShowsTheFavouriteChannels() {
        val main = run.main()
        run.tab(main, main.getString(R.string.label_live_tv))
        val list = main.findViewById<ListView>(R.id.lv_channel)!!
        run.waitFor { list.adapter?.takeIf { it.count > 1 } }
        run.tapGuard(600)
        run.category(main, 1) // favourites: none yet; its edit button adds one
        run.touch(main.findViewById(R.id.edit_favourite_btn)!!)
        val edit = run.next(main)!!
        val all = edit.findViewById<android.widget.AbsListView>(R.id.all_channels)!!
        run.waitFor { all.adapter?.takeIf { it.count > 1 } }
        run.touchRow(all, 0, R.id.favourite_all_channel_layout)
        run.waitFor { run.epg.requests().takeIf { "/EPG/XML/FavoriteManagement" in it } }
        run.settle() // its answer reaches the client's favourites before OK
        run.touch(edit.findViewById(R.id.top_okBtn)!!)
        run.category(main, 0)
        run.waitFor { list.adapter?.takeIf { it.count > 2 } } // all channels, before their answer can follow the favourites'
        run.category(main, 1)
        val shown = run.waitFor { list.adapter?.takeIf { it.count == 2 && com.cylara.AppRun.texts(it.getView(0, null, list)).any { t -> "News One" in t } } }
        assertTrue(run.epg.requests().toString(), shown != null)
    }

    @Test
    fun theFavouritesEditorKeepsTheChannelsTappedInAndOut() {
        val main = run.main()
        run.tab(main, main.getString(R.string.label_live_tv))
        run.waitFor { main.findViewById<ListView>(R.id.lv_channel)!!.adapter?.takeIf { it.count > 1 } }
        run.tapGuard(600)
        run.category(main, 1) // favourites, whose edit button opens the editor
        run.touch(main.findViewById(R.id.edit_favourite_btn)!!)
        val edit = run.next(main)!!
        val all = edit.findViewById<android.widget.AbsListView>(R.id.all_channels)!!
        val strip = edit.findViewById<android.view.ViewGroup>(R.id.selected_layout)!!
        fun kept() = synchronized(run.epg) { favourites.get(run.epg) as Map<*, Map<*, *>> }.values.flatMap { it.keys }
        // Taps the channel [name] shown in [on], then waits for the favourites the stand-in keeps and the strip shows, laid out.
        fun tapped(on: android.view.ViewGroup, name: String, favourite: List<String>) {
            tap(run.need("the category popup's row $name") { (0 until on.childCount).map(on::getChildAt).firstOrNull { it.width > 0 && name in com.cylara.AppRun.texts(it) } })
            assertTrue(run.epg.requests().toString(),
                run.waitFor { strip.takeIf { kept() == favourite && it.childCount == favourite.size && !it.rootView.isLayoutRequested } } != null)
        }
        tapped(all, "News One", listOf("101")) // the grid then leaves it out
        tapped(all, "Sport Live", listOf("101", "102"))
        tapped(strip, "News One", listOf("102")) // a tap on the strip's favourite removes it
        run.touch(edit.findViewById(R.id.top_okBtn)!!)
        assertTrue(run.waitFor { edit.takeIf { it.isFinishing } } != null)
    }

    @Test
    fun aFavouriteTappedOutWhileAnAddIsStillAnsweringLeavesTheStripAsTheMiddlewareKeepsIt() {
        val main = run.main()
        run.tab(main, main.getString(R.string.label_live_tv))
        run.waitFor { main.findViewById<ListView>(R.id.lv_channel)!!.adapter?.takeIf { it.count > 1 } }
        run.tapGuard(600)
        run.category(main, 1)
        run.touch(main.findViewById(R.id.edit_favourite_btn)!!)
        val edit = run.next(main)!!
        val all = edit.findViewById<android.widget.AbsListView>(R.id.all_channels)!!
        val strip = edit.findViewById<android.view.ViewGroup>(R.id.selected_layout)!!
        fun kept() = synchronized(run.epg) { favourites.get(run.epg) as Map<*, Map<*, *>> }.values.flatMap { it.keys }
        fun channel(on: android.view.ViewGroup, name: String) =
            run.need("the channel $name") { (0 until on.childCount).map(on::getChildAt).firstOrNull { it.width > 0 && name in com.cylara.AppRun.texts(it) } }
        tap(channel(all, "News One"))
        run.need("News One in the strip") { strip.takeIf { kept() == listOf("101") && it.childCount == 1 && !it.rootView.isLayoutRequested } }
        // A slow middleware: Sport Live's add is still unanswered when the strip's News One is tapped.
        synchronized(run.epg) {
            tap(channel(all, "Sport Live"))
            shadowOf(Looper.getMainLooper()).idle()
            tap(channel(strip, "News One"))
            shadowOf(Looper.getMainLooper()).idle()
        }
        run.settle()
        val names = mapOf("101" to "News One", "102" to "Sport Live")
        assertEquals(kept().map { names[it] }.sortedBy { it }, (0 until strip.childCount).flatMap { com.cylara.AppRun.texts(strip.getChildAt(it)) }.sorted())
    }

    @Test
    fun aSubscribedChannelsPreviewPlaysInItsDetail() {
        run.channelDetail(run.login("09120000003", "pass12") as PhoneMainActivity) // a subscriber of the channels' product
        val url = run.waitFor(20000) { com.huawei.phone.mqm.player.core.PlayerCore.getInstance()?.playable?.playUrl?.takeIf { it.startsWith(run.epg.baseUrl()) } } // the player is process-wide: an earlier test's URL names its own stand-in
        org.junit.Assert.assertEquals(run.epg.requests().toString(), run.epg.baseUrl() + "/media/live/101.m3u8", url)
    }

    @Test
    fun aChannelLockedFromItsDetailAsksThePinBeforeItPlaysAgain() {
        val main = run.login("09120000003", "pass12") as PhoneMainActivity // a subscriber of the channels' product, PIN 654321
        val detail = run.channelDetail(main)
        val lock = run.need("the channel's lock answered (unlocked)", 20000) { detail.findViewById<View>(R.id.live_channel_detail_lock_layout)!!.takeIf { it.tag == false } }
        run.touch(lock)
        pinDialog("Lock channel", "654321")
        assertTrue(run.epg.requests().toString(), run.waitFor { detail.findViewById<View>(R.id.live_channel_detail_lock)!!.takeIf { it.isSelected } } != null)
        assertEquals(setOf("101"), synchronized(run.epg) { (locks.get(run.epg) as Map<*, Map<*, *>>).values.flatMap { it.keys }.toSet() })
        detail.finish()
        // Opened again, the locked channel's preview asks the PIN before the rest of its rights chain (Authorization).
        val asked = run.epg.requests().count { it == "/EPG/XML/Authorization" }
        run.channelDetail(main)
        pinDialog("Unlock channel", "654321")
        assertTrue(run.epg.requests().toString(), run.waitFor(20000) { run.epg.requests().takeIf { r -> r.count { it == "/EPG/XML/Authorization" } > asked } } != null)
    }

    /** Waits for the channel PIN dialog titled [title], enters [pin] and confirms. */
    private fun pinDialog(title: String, pin: String) {
        val dialog = run.need("the PIN dialog", 20000) { ShadowDialog.getLatestDialog()?.takeIf { it is PINDialog && it.isShowing } }
        assertEquals(title, dialog.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())
        dialog.findViewById<android.widget.EditText>(R.id.edit_text)!!.setText(pin)
        run.touch(dialog.findViewById(R.id.ok_button)!!)
    }
}

/** The middleware stand-in's locks: subscriber to content ids. */
private val locks = stubs.epg.EpgStandIn::class.java.getDeclaredField("locks").apply { isAccessible = true }

/** The middleware stand-in's favourites: subscriber to content ids. */
private val favourites = stubs.epg.EpgStandIn::class.java.getDeclaredField("favourites").apply { isAccessible = true }

/** Picks the Live TV tab's category at [row] from the title's popup (1: favourites). */
internal fun PhoneRun.category(main: PhoneMainActivity, row: Int) {
    touch(main.findViewById(R.id.main_top_title)!!)
    val categories = need("the category popup") { shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }.contentView
        .findViewById<ListView>(R.id.tv_category_listview)!!
    touchRow(categories, row)
}

/** Opens the Live TV tab's first channel from the main screen. */
internal fun PhoneRun.channelDetail(main: PhoneMainActivity = main()): TvChannelDetailActivity {
    tab(main, main.getString(R.string.label_live_tv))
    val list = main.findViewById<android.widget.ListView>(R.id.lv_channel)!!
    // Rows open their detail once the currency rate is known (asked 3 s after log-in); the list's last row is its footer.
    waitFor { list.adapter?.takeIf { it.count > 1 && SessionService.getInstance().session.currencyRate != 0 } }
    tapGuard(900)
    touchRow(list, 0)
    return next(main) as TvChannelDetailActivity
}

/** For each of the detail's guide pages, the texts it shows: those of the rows its list lays out, and its own. */
private fun guideRows(detail: TvChannelDetailActivity): List<List<String>> = all(detail.window.decorView).filterIsInstance<ListView>()
    .filter { it.id == R.id.lv_detail && it.isShown }.map { list -> com.cylara.AppRun.texts(list.parent as View) }

private fun all(v: View): List<View> = if (v is android.view.ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)

/** The guide's list holding a programme that starts more than [after] ms from the client's (NTP) time, and its row. */
private fun future(detail: TvChannelDetailActivity, after: Long): Pair<ListView, Int>? {
    for (list in all(detail.window.decorView).filterIsInstance<ListView>().filter { it.id == R.id.lv_detail }) {
        val adapter = list.adapter ?: continue
        val now = NtpTimeService.queryNtpTime()
        (0 until adapter.count).firstOrNull { (adapter.getItem(it) as? PlayBill)?.startTimeAsDate?.time?.let { t -> t > now + after } == true }
            ?.let { return list to it }
    }
    return null
}

/** Brings the guide page holding [list] on screen, as a finger's swipe does, [step] pages at a time (the next days' lie to the right). */
internal fun PhoneRun.guidePage(detail: TvChannelDetailActivity, list: ListView, step: Int = 1) {
    val pager = detail.findViewById<android.support.v4.view.ViewPager>(R.id.vp_detail)!!
    waitFor { list.takeIf { it.getGlobalVisibleRect(android.graphics.Rect()) } ?: null.also { pager.setCurrentItem(pager.currentItem + step, false) } }
}

/** Taps the reminder of the guide's first programme starting more than [after] ms on and confirms; answers its list and row. */
internal fun PhoneRun.remindFromGuide(detail: TvChannelDetailActivity, after: Long = 600000): Pair<ListView, Int> {
    val (list, row) = need("a programme starting $after ms on or later in the guide", 20000) { future(detail, after) }
    tapGuard(700) // taps within 600 ms of the channel row's are dropped
    // A finger's tap on the row's icon: its guide page brought on screen, the row scrolled to.
    guidePage(detail, list)
    list.setSelection(row)
    touch(need("the guide's row $row") { list.getChildAt(row - list.firstVisiblePosition)?.takeIf { row >= list.firstVisiblePosition } }.findViewById(R.id.playbill_layout)!!)
    val confirm = need("the reminder's confirm dialog") { ShadowDialog.getShownDialogs().filterIsInstance<CustomDialog>().lastOrNull() }
    touch(confirm.findViewById(R.id.positiveButton)!!)
    waitFor { confirm.takeIf { !it.isShowing } } // the tap's click has run: the reminder is asked
    return list to row
}
