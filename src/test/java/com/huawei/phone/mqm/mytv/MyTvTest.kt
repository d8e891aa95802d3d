package com.huawei.phone.mqm.mytv

import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ToggleButton
import com.cylara.R
import com.huawei.ott.controller.base.MemCacheData
import com.huawei.ott.controller.base.MemService
import com.huawei.ott.model.mem.node.BookmarkType
import com.huawei.ott.model.mem.node.ContentType
import com.huawei.ott.model.mem.node.PlayBill
import com.huawei.ott.model.mem.request.BMMgmtRequest
import com.huawei.ott.model.mem.request.FavoriteManagementRequest
import com.huawei.ott.model.mem.request.GetBMRequest
import com.huawei.ott.model.mem.request.GetFavoRequest
import com.huawei.ott.model.mem.request.SubscribeRequest
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.live.channelDetail
import com.huawei.phone.mqm.live.remindFromGuide
import com.cylara.shown
import com.cylara.row
import com.cylara.slide
import com.cylara.touch
import com.cylara.touchRow
import com.huawei.phone.mqm.main.PhoneMainActivity
import com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The MyTV tab's pages, each filled from the subscriber's state in the middleware stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MyTvTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    /**
     * Opens the MyTV tab's page titled [title] (taps closer than 500 ms apart are dropped: tapped again then), once the page
     * shown has its requests answered, as a user sees it before tapping on: an answer reaching a page after it was left finds it detached.
     */
    private fun page(main: PhoneMainActivity, title: Int) {
        val name = main.resources.getStringArray(R.array.mytv_title)[title]
        val pages = main.supportFragmentManager.fragments.last().childFragmentManager
        val before = pages.fragments.toList()
        val titles = main.findViewById<LinearLayout>(R.id.my_tv_layout)!!
        repeat(4) {
            run.settle()
            run.tapGuard(600)
            val title = (0 until titles.childCount).map { titles.getChildAt(it) }.first { name in com.cylara.AppRun.texts(it) }
            // A finger slides the titles' strip to one past the screen's edge, then taps it.
            title.requestRectangleOnScreen(android.graphics.Rect(0, 0, title.width, title.height), true)
            run.touch(title)
            if (run.waitFor(500) { pages.fragments.takeIf { it != before } } != null) return
        }
    }

    /** Whether the page's list [id] gets a row showing [text]. */
    private fun lists(main: PhoneMainActivity, id: Int, text: String) = run.waitFor {
        main.findViewById<AdapterView<*>>(id)?.let { list -> (0 until (list.adapter?.count ?: 0))
            .firstOrNull { text in com.cylara.AppRun.texts(list.adapter.getView(it, null, list)) } }
    } != null

    private fun shows(main: PhoneMainActivity, text: String) =
        run.waitFor { text.takeIf { it in run.texts(main) } } != null

    @Test
    fun historyAndFavouritesListWhatTheSubscriberKept() {
        val main = run.main()
        run.openMyTvWithAFavouriteAndABookmark(main)
        page(main, 2)
        assertTrue(lists(main, R.id.history_list, "City Lights"))
        page(main, 1)
        assertTrue(lists(main, R.id.mytvgo_favorite_list, "Deep Blue"))
    }

    @Test
    fun aHistoryRowOpensTheTitlesDetailAndItsDeleteRemovesIt() {
        val main = run.main()
        MemService.getInstance().manageBookmark(BMMgmtRequest("5002", "ADD", 300, BookmarkType.VOD_BOOKMARK.value))
        run.tab(main, main.getString(R.string.label_more))
        page(main, 2)
        assertTrue(lists(main, R.id.history_list, "City Lights"))
        val list = main.findViewById<AdapterView<*>>(R.id.history_list)!!
        run.touchRow(list, 0)
        val detail = run.next(main) as PhoneVodDetailActivity
        assertTrue(run.texts(detail).toString(), run.waitFor { run.texts(detail).takeIf { "City Lights" in it } } != null)
        detail.finish()
        // The row's delete (its right part, uncovered by a slide), sent 600 ms later.
        run.touch(run.slide(run.row(list, 0), R.id.item_right_layout))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(run.epg.requests().toString(), run.waitFor { list.adapter.takeIf { it.count == 0 } } != null)
        assertTrue(MemService.getInstance().getBookMark(GetBMRequest(BookmarkType.VOD_BOOKMARK.value, 1)).bookmarkList.isNullOrEmpty())
    }

    /** Logs in the subscriber of bills and products; answers the main screen once prices can show (in the session's currency, whose rate the client asks 3 s after log-in). */
    private fun subscriber(): PhoneMainActivity {
        val main = run.login("09120000003", "pass12") as PhoneMainActivity
        run.waitFor { com.huawei.ott.model.http.SessionService.getInstance().session.currencyRate.takeIf { it != 0 } }
        return main
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a common phone's screen: in Robolectric's 320x470 dp one a package's row is taller than the list below the tabs
    fun billsAndSubscriptionsWithPackageContentAndCancel() {
        val main = subscriber()
        run.tab(main, main.getString(R.string.label_more))
        page(main, 4)
        // The bills of the month picked (this month first).
        assertTrue(run.waitFor { run.epg.requests().takeIf { "/EPG/XML/QueryBill" in it } } != null)
        page(main, 5)
        run.settle()
        run.touch(main.findViewById(R.id.mytvgo_subPackageTv)!!)
        val packages = main.findViewById<AdapterView<*>>(R.id.subPackageList)!!
        run.need("the subscribed package") { packages.adapter?.takeIf { it.count == 1 } }
        run.touchRow(packages, 0)
        val content = run.next(main) as PhonePackageContentActivity
        // The package's channels.
        run.tapGuard(600)
        run.touch(content.findViewById(R.id.mytvgo_subPackageTv)!!)
        assertTrue(run.texts(content).toString() + run.epg.requests(), run.waitFor { run.texts(content).takeIf { "Sport Live" in it } } != null)
        // Cancel: renewal off.
        run.touchRow(packages, 0, R.id.auto_renewal_button)
        assertTrue(run.epg.requests().toString(), run.waitFor { run.epg.requests().takeIf { "/EPG/XML/CancelSubscribe" in it } } != null)
    }

    @Test
    fun theBillsTypeAndMonthPickedInTheirPopupsListThoseBills() {
        val me = run.epg.data().getAsJsonArray("subscribers").map { it.asJsonObject }.first { it["userId"].asString == "989120000003" }
        val month = java.time.YearMonth.now(java.time.ZoneOffset.UTC)
        for ((name, m) in listOf("Movies" to month, "Weekend films" to month.minusMonths(1))) {
            me.getAsJsonArray("bills").add(com.google.gson.JsonObject().apply {
                addProperty("name", name); addProperty("fee", "15000"); addProperty("producttype", "0"); addProperty("feetype", "0")
                addProperty("time", m.atDay(15).toString().replace("-", "") + "093000"); addProperty("profileId", "5"); addProperty("operResult", 0)
            })
        }
        val main = subscriber()
        run.tab(main, main.getString(R.string.label_more))
        page(main, 4)
        run.settle()
        // The type popup: packages (this month's).
        pick(main, R.id.mytv_billvp_out, R.id.billvp_listview, 1)
        assertTrue(run.epg.requests().toString(), lists(main, R.id.mytvgo_billPackLv, "Movies"))
        // The month popup: the month before.
        pick(main, R.id.mytv_billtimes_out, R.id.billtimes_listview, 1)
        assertTrue(run.epg.requests().toString(), lists(main, R.id.mytvgo_billPackLv, "Weekend films"))
        assertTrue(!lists(main, R.id.mytvgo_billPackLv, "Movies"))
    }

    /** Taps [button], then the row [position] of the list [id] in the popup it opens. */
    private fun pick(main: PhoneMainActivity, button: Int, id: Int, position: Int) {
        run.touch(main.findViewById(button)!!)
        val popup = run.need("the popup") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        val list = popup.contentView.findViewById<AdapterView<*>>(id)!!
        run.touchRow(list, position)
        assertTrue(!popup.isShowing)
    }

    @Test
    fun aFavouriteTappedOpensItsDetailAndItsDeleteRemovesIt() {
        val main = run.main()
        MemService.getInstance().manageFavorite(FavoriteManagementRequest("ADD", "5003", ContentType.VOD), true)
        MemCacheData.getInstance().fetchAllFavorites()
        run.tab(main, main.getString(R.string.label_more))
        page(main, 1)
        assertTrue(lists(main, R.id.mytvgo_favorite_list, "Deep Blue"))
        val list = main.findViewById<AdapterView<*>>(R.id.mytvgo_favorite_list)!!
        run.tapGuard(900) // taps within 800 ms of the last are dropped
        run.touchRow(list, 0)
        val detail = run.next(main) as PhoneVodDetailActivity
        assertTrue(run.texts(detail).toString(), run.waitFor { run.texts(detail).takeIf { "Deep Blue" in it } } != null)
        detail.finish()
        // The row's delete (its right part, uncovered by a slide).
        run.touch(run.slide(run.row(list, 0), R.id.mytvgo_fav_item_right))
        assertTrue(run.epg.requests().toString(), run.waitFor { list.adapter.takeIf { it.count == 0 } } != null)
        assertTrue(MemService.getInstance().getFavorite(GetFavoRequest(ContentType.VOD)).favoriteList.isNullOrEmpty())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a common phone's screen: in Robolectric's 320x470 dp one a package's row is taller than the list below the tabs
    fun aRentedTitleAndATitleOfAPackagesContentOpenTheirDetail() {
        val main = subscriber()
        // The subscriber buys the Movies package (the client's own call, as the detail's buy button does).
        MemService.getInstance().subscribe(SubscribeRequest("MOVIES", 0, 0))
        run.tab(main, main.getString(R.string.label_more))
        page(main, 5)
        // My rentals: the titles of the subscriber's products.
        openFirstTitle(main, R.id.subVodList).finish()
        // My packages: Movies (the latest order first), its content's VOD tab.
        run.touch(main.findViewById(R.id.mytvgo_subPackageTv)!!)
        val packages = run.need("the two subscribed packages") { main.findViewById<AdapterView<*>>(R.id.subPackageList)?.takeIf { it.adapter?.count == 2 } }
        run.touchRow(packages, 0)
        openFirstTitle(run.next(main) as PhonePackageContentActivity, R.id.subVodGv)
    }

    /** Waits for titles in the list [id] of [screen], taps the first: answers the detail it opens, once that shows the title's name. */
    private fun openFirstTitle(screen: android.app.Activity, id: Int): PhoneVodDetailActivity {
        val titles = run.waitFor { screen.findViewById<AdapterView<*>>(id)?.takeIf { (it.adapter?.count ?: 0) > 0 } }
        assertTrue(run.epg.requests().toString(), titles != null)
        val title = titles!!.adapter.getItem(0) as com.huawei.ott.model.mem.node.Vod
        run.tapGuard(1000)
        run.touchRow(titles, 0)
        val detail = run.next(screen) as PhoneVodDetailActivity
        assertTrue(run.texts(detail).toString(), run.waitFor { run.texts(detail).takeIf { title.name in it } } != null)
        return detail
    }

    @Test
    fun aReminderSetFromTheChannelDetailIsListedAndDeleted() {
        val main = run.main()
        val detail = run.channelDetail(main)
        val (guide, row) = run.remindFromGuide(detail)
        val name = (guide.adapter.getItem(row) as PlayBill).name
        run.waitFor { MemCacheData.getInstance().reminderMap.takeIf { it.isNotEmpty() } }
        detail.finish()
        run.tab(main, main.getString(R.string.label_more))
        page(main, 3)
        assertTrue(run.epg.requests().toString(), lists(main, R.id.mytvgo_reminder_list, name))
        val list = main.findViewById<AdapterView<*>>(R.id.mytvgo_reminder_list)!!
        run.touch(run.slide(run.row(list, 0), R.id.mytvgo_reminder_item_right))
        assertTrue(run.waitFor { list.adapter.takeIf { it.count == 0 && MemCacheData.getInstance().reminderMap.isEmpty() } } != null)
    }
}

/**
 * Adds a favourite (Deep Blue) and a bookmark (City Lights) for the subscriber; as the heartbeat does when the
 * versions change, the client refetches its cached lists; then opens [main]'s MyTV tab.
 */
internal fun PhoneRun.openMyTvWithAFavouriteAndABookmark(main: android.app.Activity) {
    val memService = MemService.getInstance()
    memService.manageFavorite(FavoriteManagementRequest("ADD", "5003", ContentType.VOD), true)
    memService.manageBookmark(BMMgmtRequest("5002", "ADD", 300, BookmarkType.VOD_BOOKMARK.value))
    MemCacheData.getInstance().run { fetchAllFavorites(); fetchAllBookMarks() }
    settle()
    tab(main, main.getString(R.string.label_more))
}
