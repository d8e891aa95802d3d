package com.huawei.phone.mqm.live

import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Live TV tab: the channel list from the middleware. */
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
        assertTrue(run.epg.requests().toString(), run.waitFor { list.adapter?.takeIf { it.count > 0 } } != null)
    }
}
