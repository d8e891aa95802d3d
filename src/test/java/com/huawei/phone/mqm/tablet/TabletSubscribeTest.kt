package com.huawei.phone.mqm.tablet

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ListView
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.cylara.touchRow
import com.cylara.row
import com.huawei.phone.mqm.main.TabletMainActivity
import com.huawei.phone.mqm.player.pin
import com.huawei.phone.mqm.right.activity.PaymentMethodActivityDialog
import com.huawei.phone.mqm.right.activity.SubscribeActivityDialog
import com.huawei.phone.mqm.right.activity.TabletScribePackageActivity
import com.huawei.phone.mqm.right.activity.TotalMoviesDialog
import com.huawei.phone.mqm.vod.activity.PadVodDetailActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A title bought on the tablet: its detail's buy button runs the rights chain into the subscribe screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "sw720dp-w1280dp-h720dp-land")
class TabletSubscribeTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun aTitleNotSubscribedIsBoughtWithTheSubscriberAccount() {
        val detail = buyOnPadDetail(run)
        // Not subscribed: the tablet's offer list, a package's content, then the subscriber account pays.
        val offers = run.next(detail) as SubscribeActivityDialog
        val list = offers.findViewById<ListView>(R.id.buy_listview)!!
        val row = run.row(list, 0)
        assertTrue(com.cylara.AppRun.texts(row).toString(), "Movies" in com.cylara.AppRun.texts(row))
        run.touch(row.findViewById(R.id.more_info)!!)
        val pack = run.next(offers) as TabletScribePackageActivity
        assertTrue(run.texts(pack).toString() + run.epg.requests(), run.waitFor { run.texts(pack).takeIf { "The Long Road" in it } } != null)
        run.touch(pack.findViewById(R.id.package_back_btv)!!)
        run.touchRow(list, 0)
        run.touch(offers.findViewById(R.id.buy_btn)!!)
        val pay = run.next(offers) as PaymentMethodActivityDialog
        run.touch(pay.findViewById(R.id.subscriber_account_button)!!)
        run.touch(pay.findViewById(R.id.payment_ok_button)!!)
        assertTrue(run.epg.requests().toString(), run.waitFor { pay.isFinishing.takeIf { it } } == true && "/EPG/XML/Subscribe" in run.epg.requests())
    }

    @Test
    fun aTimeProductsMoreInfoListsTheTitlesItCoversInItsDialog() {
        // City Lights is in the Weekend films time product, whose row comes first.
        val detail = buyOnPadDetail(run, "City Lights", "A comedy in the big city.")
        val offers = run.next(detail) as SubscribeActivityDialog
        val list = offers.findViewById<ListView>(R.id.buy_listview)!!
        // The row shows its more-info button once GetPriceObjects has answered the product's titles.
        run.touch(run.need("the first offer's more info") { run.row(list, 0).findViewById<View>(R.id.more_info)!!.takeIf { it.visibility == View.VISIBLE } })
        val titles = run.need("TotalMoviesDialog") { ShadowDialog.getLatestDialog() as? TotalMoviesDialog }
        val grid = titles.findViewById<GridView>(R.id.movie_listview)!!
        val names = run.waitFor { (0 until grid.adapter.count).flatMap { com.cylara.AppRun.texts(grid.adapter.getView(it, null, grid)) }
            .takeIf { "City Lights" in it && "Deep Blue" in it } }
        assertTrue(run.epg.requests().toString(), names != null)
        run.touch(titles.findViewById(R.id.back_btn)!!)
        assertTrue(!titles.isShowing)
    }
}

/** Logs in on the tablet and opens [title]'s detail from Recommended (after [loggedIn]), once it shows [intro] and the session its currency rate. */
fun openPadDetail(run: PhoneRun, title: String = "The Long Road", intro: String = "A drama about a journey home.", loggedIn: () -> Unit = {}): PadVodDetailActivity {
    val main = run.login() as TabletMainActivity
    loggedIn()
    val tabs = run.need("the recommended tabs") { main.findViewById<AdapterView<*>>(R.id.horiz_tab_list_view)?.takeIf { it.adapter?.count ?: 0 > 1 } }
    run.touchRow(tabs, 1)
    val (list, row) = run.need("$title in the titles' grid") { main.findViewById<AdapterView<*>>(R.id.my_grid_view)?.let { list -> (0 until (list.adapter?.count ?: 0))
        .firstOrNull { title in com.cylara.AppRun.texts(list.adapter.getView(it, null, list as ViewGroup)) }?.let { list to it } } }
    run.tapGuard(900)
    run.touchRow(list, row, R.id.vod_layout)
    val detail = run.next(main) as PadVodDetailActivity
    // The offer list divides prices by the currency rate (asked 3 s after log-in).
    run.waitFor { run.texts(detail).takeIf { intro in it.joinToString()
        && com.huawei.ott.model.http.SessionService.getInstance().session.currencyRate != 0 } }
    return detail
}

/** Opens [title]'s detail on the tablet ([openPadDetail]), taps its buy (play) button and enters the PIN. */
fun buyOnPadDetail(run: PhoneRun, title: String = "The Long Road", intro: String = "A drama about a journey home.", loggedIn: () -> Unit = {}): PadVodDetailActivity {
    val detail = openPadDetail(run, title, intro, loggedIn)
    val buy = detail.findViewById<View>(R.id.pad_detail_buy_img)!!
    run.tapGuard(1100)
    run.touch(buy)
    pin(run)
    return detail
}
