package com.huawei.phone.mqm.live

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

/** Live TV tab: the channel list from the middleware; channel detail with its guide and favourite button. */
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

    /** Opens the Live TV tab's first channel. */
    private fun detail(): TvChannelDetailActivity {
        val main = run.main()
        run.tab(main, main.getString(R.string.label_live_tv))
        val list = main.findViewById<android.widget.ListView>(R.id.lv_channel)!!
        // Rows open their detail once the currency rate is known (asked 3 s after log-in); the list's last row is its footer.
        run.waitFor { list.adapter?.takeIf { it.count > 1 && SessionService.getInstance().session.currencyRate != 0 } }
        Thread.sleep(900)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        return run.next(main) as TvChannelDetailActivity
    }

    @Test
    fun aChannelRowOpensItsDetailWithTheProgrammeGuide() {
        val detail = detail()
        val news = listOf("Night News", "Morning Briefing", "World Today", "Midday News", "Evening Report", "News at Nine")
        val guide = run.waitFor(20000) { run.texts(detail).takeIf { it.count { t -> t in news } > 1 } }
        assertTrue(run.texts(detail).toString() + run.epg.requests(), guide != null)
    }

    @Test
    fun favouriteButtonMarksTheChannel() {
        val detail = detail()
        val button = detail.findViewById<android.view.View>(R.id.live_channel_detail_favour_layout)!!
        run.waitFor(20000) { button.takeIf { it.hasOnClickListeners() } }
        button.performClick()
        val marked = run.waitFor { detail.findViewById<android.view.View>(R.id.live_channel_detail_favour)!!.takeIf { it.isSelected } }
        assertTrue(run.epg.requests().toString(), marked != null)
    }
}
