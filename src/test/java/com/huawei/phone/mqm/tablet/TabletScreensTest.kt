package com.huawei.phone.mqm.tablet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import com.cylara.R
import com.huawei.ott.model.http.SessionService
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.live.tablet.TabletItemDetailActivity
import com.huawei.phone.mqm.login.EULADialog
import com.huawei.phone.mqm.main.TabletMainActivity
import com.huawei.phone.mqm.search.activity.SearchActivityPad
import com.huawei.phone.mqm.vod.activity.PadVodDetailActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The tablet's screens opened from the tablet main screen, each showing the middleware stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "sw720dp-land")
class TabletScreensTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    private fun shows(screen: android.app.Activity, text: String) =
        run.waitFor { text.takeIf { run.texts(screen).any { text in it } } } != null

    /** The first row showing [text] of the list [id] in [screen], once there. */
    private fun row(screen: android.app.Activity, id: Int, text: String) = run.waitFor {
        screen.findViewById<AdapterView<*>>(id)?.let { list -> (0 until (list.adapter?.count ?: 0))
            .map { list.adapter.getView(it, null, list as ViewGroup) }.firstOrNull { text in com.cylara.AppRun.texts(it) } }
    }

    @Test
    fun recommendedRowsShowTheTitlesAndOneOpensItsDetail() {
        // The subscriber has played The Long Road, so "you may also like" (the first tab) offers the titles of its category.
        run.epg.data().getAsJsonArray("subscribers").map { it.asJsonObject }.first { it["userId"].asString == "989120000001" }
            .add("played", com.google.gson.JsonArray().apply { add("5001") })
        val main = run.login() as TabletMainActivity
        assertTrue(run.epg.requests().toString(), row(main, R.id.my_grid_view, "City Lights") != null)
        // After "everyone is watching" (tested with the buy button), a tab for each category of the configured one: the last, Documentaries.
        val tabs = run.waitFor { main.findViewById<AdapterView<*>>(R.id.horiz_tab_list_view)?.takeIf { it.adapter?.count ?: 0 == 5 } }
        assertTrue(run.epg.requests().toString(), tabs != null)
        tabs!!.performItemClick(null, 4, 4)
        val title = row(main, R.id.my_grid_view, "Deep Blue")
        assertTrue(run.epg.requests().toString(), title != null)
        Thread.sleep(900)
        title!!.findViewById<View>(R.id.vod_layout)!!.performClick()
        val detail = run.next(main) as PadVodDetailActivity
        val shown = shows(detail, "Life in the oceans.")
        assertTrue(run.texts(detail).toString() + run.epg.requests(), shown)
    }

    @Test
    fun liveTvListsTheChannelsAndAProgrammeOpensItsDetail() {
        val main = run.login() as TabletMainActivity
        run.tab(main, main.getString(R.string.label_live_tv))
        val listed = shows(main, "Sport Live")
        assertTrue(run.texts(main).toString() + run.epg.requests(), listed)
        Thread.sleep(900)
        main.findViewById<View>(R.id.live_view_change_btn)!!.performClick()
        // The channel's programmes, once the currency rate is known (asked 3 s after log-in).
        val guide = run.waitFor { main.findViewById<AdapterView<*>>(R.id.playbill_list)
            ?.takeIf { (it.adapter?.count ?: 0) > 0 && SessionService.getInstance().session.currencyRate != 0 } }!!
        Thread.sleep(900)
        val last = guide.adapter.count - 1
        guide.performItemClick(guide.adapter.getView(last, null, guide), last, 0)
        val detail = run.next(main) as TabletItemDetailActivity
        val name = (guide.adapter.getItem(last) as com.huawei.ott.model.mem.node.PlayBill).name
        val shown = shows(detail, name)
        assertTrue(run.texts(detail).toString() + name, shown)
    }

    @Test
    fun myTvPagesListTheSubscribersState() {
        val main = run.login("09120000003", "pass12") as TabletMainActivity
        run.tab(main, main.getString(R.string.label_more))
        run.page(main, 1)
        assertTrue(main.findViewById<View>(R.id.mytvgo_favorite_list) is android.widget.GridView)
        run.page(main, 2)
        run.page(main, 4)
        assertTrue(run.waitFor { run.epg.requests().takeIf { "/EPG/XML/QueryBill" in it } } != null)
        run.page(main, 5)
        main.findViewById<View>(R.id.mytvgo_subPackageTv)!!.performClick()
        val packages = main.findViewById<AdapterView<*>>(R.id.subPackageList)!!
        run.waitFor { packages.adapter?.takeIf { it.count == 1 } }!!
        packages.performItemClick(packages.adapter.getView(0, null, packages), 0, 0)
        val content = run.next(main) as com.huawei.phone.mqm.mytv.TabPackageContentActivity
        Thread.sleep(600)
        content.findViewById<View>(R.id.mytv_subchannelBtn)!!.performClick()
        assertTrue(run.texts(content).toString() + run.epg.requests(), shows(content, "Sport Live"))
    }

    @Test
    fun searchOpensTheTabletResults() {
        val main = run.login() as TabletMainActivity
        main.findViewById<View>(R.id.search)!!.performClick()
        main.findViewById<EditText>(R.id.input_search)!!.setText("Long")
        main.findViewById<View>(R.id.search_input_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        val search = run.next(main) as SearchActivityPad
        assertTrue(run.texts(search).toString() + run.epg.requests(), shows(search, "The Long Road"))
    }

    @Test
    fun aSubscriberWhoHasNotSignedTheLatestEulaSignsItInTheDialogAfterLogIn() {
        val login = run.loginScreen("09120000004", "eula1234")
        val eula = run.waitFor { ShadowDialog.getLatestDialog() as? EULADialog }!!
        val page = shadowOf(eula.findViewById<WebView>(R.id.eula_webview_pad)!!)
        assertTrue(run.waitFor { page.lastLoadDataWithBaseURL?.data?.takeIf { "End User Licence Agreement 3.0" in it } } != null)
        eula.findViewById<View>(R.id.agree)!!.performClick()
        assertTrue(run.next(login) is TabletMainActivity)
        val me = run.epg.data().getAsJsonArray("subscribers").map { it.asJsonObject }.first { it["userId"].asString == "989120000004" }
        assertTrue(me.toString(), me["signedEULA"]?.asString == "3")
    }
}

/** Opens the MyTV page titled [title] (MyTV's tab open). */
internal fun PhoneRun.page(main: TabletMainActivity, title: Int) {
    val name = main.resources.getStringArray(R.array.mytv_title)[title]
    val titles = main.findViewById<LinearLayout>(R.id.my_tv_layout)!!
    Thread.sleep(600)
    (0 until titles.childCount).map { titles.getChildAt(it) }.first { name in com.cylara.AppRun.texts(it) }.performClick()
    waitFor(500) { null }
}
