package com.huawei.phone.mqm.live

import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.live.detail.TvChannelDetailActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Live TV tab: the channel list, and a channel's detail screen with its programme guide. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ChannelTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun channelListOpensAChannelsDetail() {
        val main = run.main()
        run.tab(main, main.getString(R.string.label_live_tv))
        assertTrue(run.texts(main).toString(), run.waitFor { run.texts(main).takeIf { "News One" in it } } != null)
        Thread.sleep(900)
        run.clickText(main.window.decorView, "News One")
        val detail = run.next(main) as TvChannelDetailActivity
        assertTrue(run.texts(detail).toString() + run.epg.requests(),
            run.waitFor { run.epg.requests().takeIf { "/EPG/XML/PlayBillList" in it } } != null)
    }
}
