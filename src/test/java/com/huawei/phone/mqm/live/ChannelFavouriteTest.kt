package com.huawei.phone.mqm.live

import android.view.View
import android.widget.ListView
import com.cylara.R
import com.huawei.ott.model.http.SessionService
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.live.detail.TvChannelDetailActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Channel detail: the favourite button marks the channel a favourite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ChannelFavouriteTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun favouriteButtonMarksTheChannel() {
        val main = run.main()
        run.tab(main, main.getString(R.string.label_live_tv))
        val list = main.findViewById<ListView>(R.id.lv_channel)!!
        run.waitFor { list.adapter?.takeIf { it.count > 1 && SessionService.getInstance().session.currencyRate != 0 } }
        Thread.sleep(900)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        val detail = run.next(main) as TvChannelDetailActivity
        val button = detail.findViewById<View>(R.id.live_channel_detail_favour_layout)!!
        run.waitFor(20000) { button.takeIf { it.hasOnClickListeners() } }
        button.performClick()
        val marked = run.waitFor { detail.findViewById<View>(R.id.live_channel_detail_favour)!!.takeIf { it.isSelected } }
        assertTrue(run.epg.requests().toString(), marked != null)
    }
}
