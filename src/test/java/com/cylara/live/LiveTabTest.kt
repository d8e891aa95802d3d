package com.cylara.live

import com.cylara.AppRun
import com.cylara.MainActivity
import com.cylara.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The live tab of MainActivity: the current channel and its programme, the category tabs and the channel row of the picked category. */
@RunWith(RobolectricTestRunner::class)
class LiveTabTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppRun.startServer() }
        @AfterClass @JvmStatic fun stop() = AppRun.api.stop()
    }

    @Test
    fun liveTabShowsChannelProgrammeAndCategories() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.btmNavMain.selectedItemId = R.id.tab_live
        val root = main.window.decorView
        AppRun.idleUntil { "World Report" in AppRun.texts(root) }
        val texts = AppRun.texts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Channel One", "News", "Sports")))
        assertTrue(AppRun.api.requests().toString(), AppRun.api.requests().containsAll(listOf("GET v3/live/home")))
    }
}
