/*
 * Drives the search tab of a real MainActivity against an API server that is restarted before each
 * test. Each test checks both the texts shown and the exact requests the tab sent.
 */
package com.cylara.search

import android.view.View
import android.widget.AutoCompleteTextView
import com.cylara.AppRun
import com.cylara.touch
import com.cylara.AppServerTest
import com.cylara.MainActivity
import com.cylara.R
import com.cylara.live.LiveTabTest
import com.cylara.live.presentation.player.LiveDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The search tab of MainActivity: an empty query does not search; a typed one shows suggestions, then its results grouped by kind; a channel result plays that channel. */
@RunWith(RobolectricTestRunner::class)
class SearchHomeViewTest : AppServerTest() {
    /** Each test reads the requests of its own run. */
    @Before
    fun freshServer() { AppRun.startServer() }

    @Test
    fun searchTabShowsResultsByKind() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.touch(main.binding.btmNavMain.findViewById<android.view.View>(R.id.tab_search)!!)
        val root = main.window.decorView
        AppRun.idleUntil { root.findViewById<View>(R.id.search_action) != null }
        val action = root.findViewById<View>(R.id.search_action)!!

        // The first touch happens while the input is still empty. The request check further down
        // shows that this touch sent no search.
        AppRun.touch(action)
        root.findViewById<AutoCompleteTextView>(R.id.search_text_input)!!.setText("wor")
        AppRun.idleUntil { "World Tonight" in AppRun.texts(root) }
        AppRun.touch(action)
        AppRun.idleUntil { "Coming programmes" in AppRun.texts(root) }

        val texts = AppRun.texts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Channels", "World Report", "Coming programmes", "World Tonight")))
        // The exact list pins the whole flow: typing "wor" fetched keywords once, and the one
        // search POST came from the second touch.
        assertEquals(listOf("GET v3/common/keywords/wor", "POST v3/common/search/wor"),
            AppRun.api.requests().filter { it.contains("search") || it.contains("keywords") })
    }

    @Test
    fun channelResultPlaysThatChannel() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.touch(main.binding.btmNavMain.findViewById<View>(R.id.tab_search)!!)
        val root = main.window.decorView
        val action = AppRun.need("the search button") { root.findViewById<View>(R.id.search_action) }
        AppRun.touch(action)
        root.findViewById<AutoCompleteTextView>(R.id.search_text_input)!!.setText("world")
        AppRun.touch(action)
        AppRun.touch(AppRun.need("the channel result's name") { LiveTabTest.find(root, "World Report") })

        val detail = AppRun.need("the channel's detail") {
            // LiveDetailFragment is looked for one level down, in the child fragment managers of
            // MainActivity's fragments. singleOrNull keeps waiting while there is none, or more
            // than one.
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<LiveDetailFragment>().singleOrNull()
        }
        // The stream counts as that channel's only when its HLS URL contains the "/102/" path
        // part. This matches the channel request checked below.
        AppRun.need("the channel playing", 20000) { detail.videoPlayer.currentItem?.hlsUrl?.takeIf { "/102/" in it } }
        assertTrue(AppRun.api.requests().toString(), "GET v3/discovery/channels/102/0" in AppRun.api.requests())
    }
}
