package com.huawei.phone.mqm.right

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.AbsListView
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import com.cylara.R
import com.huawei.ott.model.mem.node.Vod
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.huawei.phone.mqm.main.PhoneMainActivity
import com.huawei.phone.mqm.player.core.PlayerCore
import com.cylara.touchRow
import com.huawei.phone.mqm.right.activity.PaymentMethodActivityDialog
import com.huawei.phone.mqm.right.activity.ScribePackageActivity
import com.huawei.phone.mqm.right.activity.SubscribeActivity
import com.huawei.phone.mqm.right.activity.TotalMoviesActivity
import com.huawei.phone.mqm.utils.BlockedProgressDialog
import com.huawei.phone.mqm.utils.CustomDialog
import com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Play from VOD detail through the rights chain: location, locks, parental PIN, authorization, subscribe, play URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PlayRightTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    private fun detail(position: Int = 0) = openVodDetail(run, position)

    /** Waits for a new parental PIN dialog, enters [pin] and confirms. */
    private fun pin(pin: String, old: Dialog? = null): Dialog {
        val dialog = run.need("a new PIN dialog", 30000) { ShadowDialog.getLatestDialog()?.takeIf { it !== old && it.findViewById<View>(R.id.password_edittext) != null } }
        dialog.findViewById<EditText>(R.id.password_edittext)!!.setText(pin)
        run.touch(dialog.findViewById(R.id.ok_button)!!)
        return dialog
    }

    /** The subscribe list of the catalogue's title at [position], from its detail's buy button. */
    private fun subscribeList(position: Int = 0): SubscribeActivity {
        val detail = detail(position)
        // The detail's small player runs the chain at once: PIN, then the product is not subscribed.
        val first = pin("123456")
        run.waitFor(30000) { run.epg.requests().takeIf { "/EPG/XML/Authorization" in it && !BlockedProgressDialog.isOpen() } }
        run.tapGuard(1100)
        run.touch(detail.findViewById(R.id.vod_detail_bottom_buy)!!)
        pin("123456", first)
        return run.next(detail) as SubscribeActivity
    }

    @Test
    fun aTitleNotSubscribedIsBoughtWithTheSubscriberAccountAndPlays() {
        val buy = subscribeList()
        val offers = buy.findViewById<ListView>(R.id.buy_listview)!!
        assertTrue(run.texts(buy).toString(), "Movies" in run.texts(buy))
        run.touchRow(offers, 0)
        run.touch(buy.findViewById(R.id.buy_btn)!!)
        val pay = run.next(buy) as PaymentMethodActivityDialog
        run.touch(pay.findViewById(R.id.subscriber_account_button)!!)
        run.touch(pay.findViewById(R.id.payment_ok_button)!!)
        run.waitFor { pay.isFinishing.takeIf { it } }
        // The chain goes on 700 ms after the subscription (the detail's small player plays it).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        val url = run.waitFor { PlayerCore.getInstance()?.playable?.playUrl?.takeIf { it.startsWith(run.epg.baseUrl()) } } // the player is process-wide: an earlier test's URL names its own stand-in
        assertEquals(run.epg.requests().toString(), run.epg.baseUrl() + "/media/vod/5001.m3u8", url)
    }

    @Test
    fun aTimeProductsMoreInfoListsTheTitlesItCovers() {
        // City Lights is in the Movies package and in the Weekend films time product, whose row comes first.
        val buy = subscribeList(1)
        val offers = buy.findViewById<ListView>(R.id.buy_listview)!!
        // The row shows its more-info button once GetPriceObjects has answered the product's titles.
        val row = run.need("the first offer with its more info") { offers.getChildAt(0)?.takeIf { it.findViewById<View>(R.id.more_info)!!.visibility == View.VISIBLE } }
        assertEquals("Total movies: 2", row.findViewById<TextView>(R.id.total_movies)!!.text.toString())
        run.touch(row.findViewById(R.id.more_info)!!)
        val titles = run.next(buy) as TotalMoviesActivity
        assertTrue(run.texts(titles).toString(), run.waitFor { run.texts(titles).takeIf { "City Lights" in it && "Deep Blue" in it } } != null)
    }

    @Test
    fun aPackagesMoreInfoListsItsTitles() {
        // The Long Road's only offer is the Movies package (a monthly row); its more-info button opens the package's content.
        val buy = subscribeList()
        val offers = buy.findViewById<ListView>(R.id.buy_listview)!!
        run.touch(run.need("the first offer") { offers.getChildAt(0) }.findViewById(R.id.more_info)!!)
        val pack = run.next(buy) as ScribePackageActivity
        val grid = pack.findViewById<GridView>(R.id.subVodGv)!!
        val titles = run.waitFor { (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as Vod).name }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("The Long Road", "City Lights", "Deep Blue", "Family Ties S1", "Family Ties S1 E1", "Family Ties S1 E2"), titles)
        val texts = run.texts(pack)
        assertTrue(texts.toString(), "Movies" in texts && "The Long Road" in texts && pack.getString(R.string.package_no_channels) !in texts)
    }

    @Test
    fun aWrongParentalPinIsRefused() {
        val detail = detail()
        val dialog = pin("654321")
        val refused = run.need("the refusal dialog") { ShadowDialog.getLatestDialog() as? CustomDialog }
        assertTrue(dialog.isShowing)
        assertEquals("", dialog.findViewById<EditText>(R.id.password_edittext)!!.text.toString())
        assertTrue(com.cylara.AppRun.texts(refused.window!!.decorView).toString(), refused.isShowing)
        assertFalse("/EPG/XML/Authorization" in run.epg.requests())
        assertTrue(detail.findViewById<View>(R.id.vod_detail_bottom_buy)!!.isShown)
    }
}

/** Logs in, runs [loggedIn], opens the detail of the VOD title at [position]. */
fun openVodDetail(run: PhoneRun, position: Int = 0, loggedIn: () -> Unit = {}): PhoneVodDetailActivity {
    val login = run.openLogin()
    login.findViewById<EditText>(R.id.login_name_edt)!!.setText("09120000001")
    login.findViewById<EditText>(R.id.login_psd_edt)!!.setText("phone1234")
    run.touch(login.findViewById(R.id.login_login_btn)!!)
    val main = run.next(login) as PhoneMainActivity
    loggedIn()
    run.tab(main, main.getString(R.string.label_vod))
    val grid = main.findViewById<AbsListView>(R.id.vod_gridview)!!
    val title = run.need("the VOD grid's row $position", 30000) { grid.takeIf { (it.adapter?.count ?: 0) > 1 }?.getChildAt(position - grid.firstVisiblePosition) }
    run.tapGuard(900)
    run.touch(title.findViewById(R.id.vod_layout)!!)
    return run.next(main) as PhoneVodDetailActivity
}
