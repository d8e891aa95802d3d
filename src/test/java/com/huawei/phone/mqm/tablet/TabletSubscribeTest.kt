package com.huawei.phone.mqm.tablet

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.main.TabletMainActivity
import com.huawei.phone.mqm.right.activity.PaymentMethodActivityDialog
import com.huawei.phone.mqm.right.activity.SubscribeActivityDialog
import com.huawei.phone.mqm.right.activity.TabletScribePackageActivity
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
@Config(application = App::class, qualifiers = "sw720dp-land")
class TabletSubscribeTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun aTitleNotSubscribedIsBoughtWithTheSubscriberAccount() {
        val detail = buyOnPadDetail(run)
        // Not subscribed: the tablet's offer list, a package's content, then the subscriber account pays.
        val offers = run.next(detail) as SubscribeActivityDialog
        val list = offers.findViewById<ListView>(R.id.buy_listview)!!
        val row = list.adapter.getView(0, null, list)
        assertTrue(com.cylara.AppRun.texts(row).toString(), "Movies" in com.cylara.AppRun.texts(row))
        row.findViewById<View>(R.id.more_info)!!.performClick()
        val pack = run.next(offers) as TabletScribePackageActivity
        assertTrue(run.texts(pack).toString() + run.epg.requests(), run.waitFor { run.texts(pack).takeIf { "The Long Road" in it } } != null)
        pack.findViewById<View>(R.id.package_back_btv)!!.performClick()
        list.performItemClick(row, 0, 0)
        offers.findViewById<View>(R.id.buy_btn)!!.performClick()
        val pay = run.next(offers) as PaymentMethodActivityDialog
        pay.findViewById<View>(R.id.subscriber_account_button)!!.performClick()
        pay.findViewById<View>(R.id.payment_ok_button)!!.performClick()
        assertTrue(run.epg.requests().toString(), run.waitFor { pay.isFinishing.takeIf { it } } == true && "/EPG/XML/Subscribe" in run.epg.requests())
    }
}

/** Logs in on the tablet, opens The Long Road's detail from Recommended (after [loggedIn]), taps its buy (play) button and enters the PIN. */
fun buyOnPadDetail(run: PhoneRun, loggedIn: () -> Unit = {}): PadVodDetailActivity {
    val main = run.login() as TabletMainActivity
    loggedIn()
    val tabs = run.waitFor { main.findViewById<AdapterView<*>>(R.id.horiz_tab_list_view)?.takeIf { it.adapter?.count ?: 0 > 1 } }!!
    tabs.performItemClick(null, 1, 1)
    val title = run.waitFor { main.findViewById<AdapterView<*>>(R.id.my_grid_view)?.let { list -> (0 until (list.adapter?.count ?: 0))
        .map { list.adapter.getView(it, null, list as ViewGroup) }.firstOrNull { "The Long Road" in com.cylara.AppRun.texts(it) } } }!!
    Thread.sleep(900)
    title.findViewById<View>(R.id.vod_layout)!!.performClick()
    val detail = run.next(main) as PadVodDetailActivity
    // Once the detail has its title and the session its currency rate (asked 3 s after log-in; the offer list divides by it).
    run.waitFor { run.texts(detail).takeIf { "A drama about a journey home." in it.joinToString()
        && com.huawei.ott.model.http.SessionService.getInstance().session.currencyRate != 0 } }
    val buy = detail.findViewById<View>(R.id.pad_detail_buy_img)!!
    Thread.sleep(1100)
    buy.performClick()
    val dialog = run.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.password_edittext) != null } }!!
    dialog.findViewById<EditText>(R.id.password_edittext)!!.setText("123456")
    dialog.findViewById<View>(R.id.ok_button)!!.performClick()
    return detail
}
