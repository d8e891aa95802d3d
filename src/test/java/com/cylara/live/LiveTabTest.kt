/*
 * Runs MainActivity under Robolectric against the API server that AppRun starts, and checks the
 * live tab through real taps. It covers the home and its rows, the player's current URL, the
 * programme guide, clips and archives, the record and parental-lock dialogs, and the discovery
 * pages reached by deep links. The companion's helpers build each starting screen. liveTab opens
 * the tab, guide opens the programme guide from it, and detailOf restarts the server with altered
 * player data before opening a discovery detail. Tests that change the server's data or the app's
 * preferences restore them in finally blocks, so later tests see the defaults. Many assertions
 * read the requests and the state recorded by the server.
 */
package com.cylara.live

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylara.AppRun
import com.cylara.touch
import com.cylara.touchRow
import com.cylara.touchItem
import com.cylara.MainActivity
import com.cylara.R
import com.cylara.live.presentation.home.LiveHomeView
import com.cylara.live.presentation.player.LiveDetailFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.tabs.TabLayout
import android.os.Looper
import java.time.Duration

/** The live tab of MainActivity: its home, a channel picked from the row playing, and the programme guide it opens. */
@RunWith(RobolectricTestRunner::class)
class LiveTabTest {
    companion object {
        /**
         * Starts the API server once for the whole class. Tests that swap it for one with other
         * data call AppRun.startServer again when they end.
         */
        @BeforeClass @JvmStatic fun server() { AppRun.startServer() }
        @AfterClass @JvmStatic fun stop() = AppRun.api.stop()

        /** The last live tab's activity, to recreate it as a rotation does. */
        lateinit var controller: ActivityController<MainActivity>

        /**
         * Empties the snackbar queue, builds and sets up MainActivity, taps the bottom bar's live
         * tab, and idles until the channel list is drawn. Callers therefore start from a loaded
         * home. The controller is kept so that rotation tests can recreate this same activity.
         */
        fun liveTab(): MainActivity {
            // Material's snackbar queue is one for the process, and a snackbar an earlier test left showing stays current
            // (its timeout went with that test's looper). A snackbar shown behind it is held by the queue only through a weak
            // reference, so a garbage collection while the old one slides out drops it unseen: each test starts with it empty.
            val snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
            // Both fields are reached by reflection with setAccessible because they are not
            // public. Nulling them leaves neither a showing nor a waiting snackbar in the queue.
            listOf("currentSnackbar", "nextSnackbar").forEach { snackbars.javaClass.getDeclaredField(it).apply { isAccessible = true }.set(snackbars, null) }
            controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = controller.get()
            AppRun.touch(main.binding.btmNavMain.findViewById<View>(R.id.tab_live)!!)
            // World Report is a channel of the row (tapping it plays 102 in pickedChannelPlays),
            // so its text means the channel list has loaded, not only the current channel.
            AppRun.idleUntil { "World Report" in AppRun.texts(main.window.decorView) }
            return main
        }

        /**
         * A depth-first search returning the first TextView whose text equals text exactly and
         * whose own visibility is VISIBLE. Hidden parents are still searched. It returns null when
         * nothing matches.
         */
        fun find(view: View, text: String): View? = when {
            view is TextView && view.text.toString() == text && view.visibility == View.VISIBLE -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
            else -> null
        }

        /** A finger's tap on the list row that shows [text]. */
        fun tapRow(root: View, text: String) {
            // When the text is missing, the error message lists every text under root, showing
            // what was on screen instead.
            var v = find(root, text) ?: throw AssertionError(AppRun.texts(root).toString())
            // Climbs from the matched text to the ancestor whose parent is a RecyclerView, which
            // is the row itself. The text must therefore lie inside a RecyclerView.
            while (v.parent !is RecyclerView) v = v.parent as View
            val list = v.parent as RecyclerView
            // getChildAdapterPosition turns the row's view into its adapter position, which is
            // what touchRow takes.
            AppRun.touchRow(list, list.getChildAdapterPosition(v))
        }

        /** The discovery home opened by its deep link, sent to the app as its push notifications send links. */
        fun discoveryByLink(uri: String = "cylara://live/discovery"): MainActivity {
            val app = org.robolectric.RuntimeEnvironment.getApplication()
            // The ACTION_VIEW intent is limited to the app's package. The activity that resolves
            // it is then set explicitly, so AppRun.start launches exactly the class that handles
            // the link. The cast expects that class to be MainActivity.
            val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri)).setPackage(app.packageName)
            return AppRun.start(link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)) as MainActivity
        }

        /** The discovery live detail of a day's item (the link the VOD lists of live type build), on the stand-in with its player data changed by [seed]. */
        fun detailOf(item: String, seed: (com.google.gson.JsonObject) -> Unit): MainActivity {
            // Takes the state of a fresh server instance and replaces its player entry with
            // player.json from the test resources, edited by seed. It then restarts AppRun's
            // server on that data. Callers go back to the default data with AppRun.startServer, as
            // the tests do in finally.
            val data = stubs.api.ApiStandIn().state()
            data.add("player", com.google.gson.JsonParser.parseReader(stubs.api.ApiStandIn::class.java.getResourceAsStream("/stubs/api/player.json")!!.reader()).asJsonObject.also(seed))
            AppRun.startServer(stubs.api.ApiStandIn(data))
            return discoveryByLink("cylara://live/detail?id=&itemid=$item&day=0")
        }

        /** The programme guide opened from the live home, today's programmes shown. */
        fun guide(): MainActivity {
            val main = liveTab()
            // The current channel's future-programme view is the guide's entry point on the home.
            AppRun.touch(main.findViewById<View>(R.id.live_home_current_channel_future_program)!!)
            val root = main.window.decorView
            // The date is computed in UTC, so the guide is expected to show today's UTC date once
            // its day tabs are built.
            AppRun.idleUntil { java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString() in AppRun.texts(root) }
            // idleFor moves the looper's clock forward two seconds, running tasks posted with a
            // delay that plain idling leaves waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            AppRun.idleUntil { "Evening News" in AppRun.texts(root) }
            return main
        }

        /** The ids of the programmes the guide's list holds (they carry their date). */
        fun programmes(main: MainActivity): List<String> =
            (main.findViewById<RecyclerView>(R.id.live_content_detail_channel_program_recycler_view)!!.adapter as com.cylara.live.presentation.program.ProgramAdapter).getItems().map { it.id }

        /** A finger's tap on the guide's day tab [index]; answers once the list holds that day's programmes. */
        fun pickDay(main: MainActivity, index: Int) {
            // The list shown before the tap is kept so the wait ends only on a different,
            // non-empty list. Otherwise the previous day's programmes would satisfy it at once.
            val before = programmes(main)
            AppRun.touch(main.findViewById<TabLayout>(R.id.live_content_detail_channel_day_tab)!!.getTabAt(index)!!.view)
            AppRun.need("the programmes of day tab $index") { programmes(main).takeIf { it.isNotEmpty() && it != before } }
        }

        /**
         * Looks one level down, in each top-level fragment's children, for the first LiveHomeView.
         * first() throws if none is attached yet.
         */
        fun homeView(main: MainActivity): LiveHomeView =
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<LiveHomeView>().first()
    }

    @Test
    fun liveTabShowsChannelProgrammeAndCategories() {
        val main = liveTab()
        val root = main.window.decorView
        val texts = AppRun.texts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Channel One", "News", "Sports")))
        // The server records each request as its method and path, so the home must have been
        // fetched with GET v3/live/home.
        assertTrue(AppRun.api.requests().toString(), AppRun.api.requests().contains("GET v3/live/home"))

        // The bookmark icon keeps the channel among the favourites, a second tap removes it.
        val bookmark = root.findViewById<View>(R.id.live_home_current_channel_bookmark)!!
        AppRun.touch(bookmark)
        // The first tap must put 101 into the home view model's userContentIds.
        AppRun.need("the channel among the app's favourites") { "101".takeIf { it in homeView(main).channelViewModel.userContentIds } }
        AppRun.touch(bookmark)
        // After the second tap, the server's favorites object must lose 101. If the object is
        // missing, the comparison with false fails and the wait goes on.
        AppRun.idleUntil { AppRun.api.state().getAsJsonObject("favorites")?.has("101") == false }
        assertEquals(false, AppRun.api.state().getAsJsonObject("favorites").has("101"))
    }

    @Test
    fun pickedChannelPlays() {
        val main = liveTab()
        val home = homeView(main)
        // Waits until channel 101 plays first, so the later switch to 102 can only come from the
        // tap on the row.
        AppRun.idleUntil { home.videoPlayer.currentItem?.url?.contains("/101/") == true }
        tapRow(main.window.decorView, "World Report")
        AppRun.idleUntil { home.videoPlayer.currentItem?.url?.contains("/102/") == true }
        // The played URL must end in channel 102's index.m3u8 playlist, and the current channel's
        // name must follow the pick.
        assertTrue(home.videoPlayer.currentItem!!.url, home.videoPlayer.currentItem!!.url.endsWith("/102/index.m3u8"))
        assertEquals("World Report", main.findViewById<TextView>(R.id.live_home_current_channel_name)!!.text.toString())
    }

    @Test
    fun programmeGuideShowsTheDayProgrammes() {
        val main = guide()
        val root = main.window.decorView
        val texts = AppRun.texts(root)
        // The failure message joins the screen texts with the server's request list.
        assertTrue(texts.toString() + AppRun.api.requests(), texts.containsAll(listOf("Morning Show", "Evening News")))
        assertTrue(AppRun.api.requests().any { it.startsWith("GET v3/live/channels/101/programs/") })
        // The day's hour chips show above its programmes; a picked day's chips take their place.
        val hours = listOf("00:00 - 06:00", "06:00 - 12:00", "12:00 - 18:00", "18:00 - 00:00")
        // AppRun.texts returns the chips' texts in order: four six-hour windows covering the whole
        // day.
        assertEquals(hours, AppRun.texts(main.findViewById(R.id.live_content_detail_channel_chips_group)!!))

        // Tomorrow's programmes are to come: one is reminded through its menu.
        pickDay(main, 2)
        // The picked day shows the same four windows, now for that day's programmes.
        assertEquals(hours, AppRun.texts(main.findViewById(R.id.live_content_detail_channel_chips_group)!!))
        tapRow(root, "Morning Show")
        // Item 1 of the row's popup menu is the one that sends the reminder. Its request path
        // starts with channel 101 followed by a dash and the programme's part.
        AppRun.touchItem(ShadowPopupMenu.getLatestPopupMenu()!!, 1)
        AppRun.idleUntil { AppRun.api.requests().any { it.startsWith("POST v3/profile/reminder-management/101-") } }
        assertTrue(AppRun.api.state().getAsJsonObject("live").has("reminders"))
    }

    @Test
    fun archivesShowTheChannelClips() {
        val main = liveTab()
        val root = main.window.decorView
        // Headlines is an archive clip of the current channel. Waiting for it means the archive
        // row has loaded before its show-all button is tapped.
        AppRun.idleUntil { "Headlines" in AppRun.texts(root) }
        AppRun.touch(main.findViewById<View>(R.id.live_home_show_all_channel_archive_list)!!)
        AppRun.idleUntil { main.findViewById<View>(R.id.clips_recycler_view) != null }
        val texts = AppRun.need("the channel's archives") {
            // Each try advances the clock half a second, so delayed work on the archives screen
            // can run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            AppRun.texts(root).takeIf { it.containsAll(listOf("Archives of Channel One", "Headlines", "Weather", "Interview")) }
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("Archives of Channel One", "Headlines", "Weather", "Interview")))
        // No visible text World Report may remain, so the archives screen has replaced the home's
        // channel list on screen.
        assertTrue(find(root, "World Report") == null)
    }

    @Test
    fun pickedClipPlaysAndShowsItsRelatedArchives() {
        val main = liveTab()
        val root = main.window.decorView
        AppRun.idleUntil { "Headlines" in AppRun.texts(root) }
        tapRow(root, "Headlines")
        AppRun.idleUntil { homeView(main).videoPlayer.currentItem?.url?.contains("/clip/") == true }
        // Clip 1 is Headlines, and its HLS playlist is the one playing. The program-name field now
        // shows the clip's title.
        assertTrue(homeView(main).videoPlayer.currentItem!!.url.endsWith("/media/clip/1/index.m3u8"))
        assertEquals("Headlines", main.findViewById<TextView>(R.id.live_home_current_channel_program_name)!!.text.toString())
        // Its channel's clips (Headlines, Weather, Interview) and its programme's (Daily Bulletin: Headlines, Weather).
        AppRun.idleUntil { main.findViewById<View>(R.id.genre_clip_recycler_view) != null && AppRun.texts(root).count { it == "Weather" } == 2 }
        // The related archives come from GET v3/content/clips/1, the picked clip's id.
        assertTrue(AppRun.api.requests().contains("GET v3/content/clips/1"))
        // Filtering to the three clip names drops the list's other texts, leaving only the
        // programme's clips in order.
        assertEquals(listOf("Headlines", "Weather"), AppRun.texts(main.findViewById(R.id.genre_clip_recycler_view)!!).filter { it in listOf("Headlines", "Weather", "Interview") })
        tapRow(root, "Interview")
        AppRun.idleUntil { homeView(main).videoPlayer.currentItem?.url?.contains("/clip/3/") == true }
        assertEquals("Interview", main.findViewById<TextView>(R.id.live_home_current_channel_program_name)!!.text.toString())
        // Back leaves the related archives (now of Evening News: Interview) for the channel view.
        AppRun.need("Interview's related archives") {
            // After Interview plays, the related list must hold only Interview. Waiting for that
            // makes Back act on the updated list.
            main.findViewById<View>(R.id.genre_clip_recycler_view)?.takeIf { AppRun.texts(it).filter { it in listOf("Headlines", "Weather", "Interview") } == listOf("Interview") }
        }
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.idleUntil { main.findViewById<View>(R.id.genre_clip_recycler_view) == null }
        // Back removes the related-archives list and brings back the home's channel view, shown by
        // its show-all-channels button.
        assertTrue(main.findViewById<View>(R.id.genre_clip_recycler_view) == null && main.findViewById<View>(R.id.live_home_show_all_channel_list) != null)
    }

    @Test
    fun signedInUserPlaysAClipOfTheLiveTvRows() {
        // The user stays signed in only for this test. The finally block clears the preferences
        // and restarts the server, so later tests start as a guest on the default data.
        com.cylara.user.UserEnv.start()
        try {
            val main = liveTab()
            val rows = main.findViewById<RecyclerView>(R.id.live_home_recycler_view)!!
            AppRun.need("the live-TV rows") { AppRun.texts(rows).takeIf { it.containsAll(listOf("World Report clips", "Markets", "Cup Final")) } }
            // The row's More opens all its clips.
            AppRun.touch((find(rows, "World Report clips")!!.parent as View).findViewById<View>(R.id.show_more_list)!!)
            val all = AppRun.need("the row's clips") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                main.findViewById<View>(R.id.clips_recycler_view)?.takeIf { "Markets" in AppRun.texts(it) }
            }
            // Among all the known clip names, only Markets may appear, so the opened list holds
            // just this row's clips.
            assertEquals(listOf("Markets"), AppRun.texts(all).filter { it in listOf("Headlines", "Weather", "Interview", "Markets", "Best Goals") })
            assertTrue(AppRun.texts(main.window.decorView).toString(), "World Report clips" in AppRun.texts(main.window.decorView))
            main.onBackPressedDispatcher.onBackPressed()
            // A tap on the row's clip plays it in the tab's player.
            AppRun.need("the live-TV rows again") { find(main.window.decorView, "Markets") }
            tapRow(main.window.decorView, "Markets")
            AppRun.idleUntil { homeView(main).videoPlayer.currentItem?.url?.contains("/clip/") == true }
            // Markets is clip 4, and its playlist plays in the tab's own player.
            assertTrue(homeView(main).videoPlayer.currentItem!!.url.endsWith("/media/clip/4/index.m3u8"))
            assertEquals("Markets", main.findViewById<TextView>(R.id.live_home_current_channel_program_name)!!.text.toString())
        } finally {
            com.cylara.core.helper.network.AppPreferences.preferences?.clear()
            AppRun.startServer()
        }
    }

    @Test
    fun pastProgrammeOfTheGuidePlaysInTheHome() {
        val main = guide()
        val root = main.window.decorView
        pickDay(main, 0)
        tapRow(root, "Evening News")
        main.onBackPressedDispatcher.onBackPressed()
        // Back leaves the guide, and the home's player must then be playing the programme picked
        // there.
        AppRun.idleUntil { homeView(main).videoPlayer.currentItem?.url?.contains("/program/") == true }
        // The programme id is channel 101, a dash, eight date digits and 180000, the 18:00 start
        // of Evening News.
        assertTrue(homeView(main).videoPlayer.currentItem!!.url, homeView(main).videoPlayer.currentItem!!.url.matches(Regex(".*/media/program/101-\\d{8}180000/index.m3u8")))
    }

    @Test
    fun recordDialogsRecordTheChannel() {
        val main = liveTab()
        val home = homeView(main)
        // Waits for channel 101 to play, so the record button acts on a loaded channel.
        AppRun.idleUntil { home.videoPlayer.currentItem?.url?.contains("/101/") == true }
        val record = main.findViewById<View>(R.id.live_home_current_download)!!

        AppRun.touch(record)
        AppRun.touchItem(ShadowPopupMenu.getLatestPopupMenu()!!, 0) // record now
        // Item 0 of the popup records now, and btnDone confirms the dialog it opens. The server
        // must then receive the record add call.
        AppRun.touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDone)!!)
        AppRun.idleUntil { "POST v3/common/live/record/1/add" in AppRun.api.requests() }
        assertTrue(AppRun.api.requests().toString(), "POST v3/common/live/record/1/add" in AppRun.api.requests())

        // A scheduled recording whose start and end are the same is refused before any request.
        AppRun.touch(record)
        AppRun.touchItem(ShadowPopupMenu.getLatestPopupMenu()!!, 1) // weekly
        // Item 1 opens the weekly scheduling dialog, which is confirmed without changing its
        // times.
        AppRun.touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDone)!!)
        AppRun.idleUntil { "Start and end time are the same." in AppRun.texts(main.window.decorView) }
        assertTrue(AppRun.texts(main.window.decorView).toString(), "Start and end time are the same." in AppRun.texts(main.window.decorView))
        // No request ending in /schedule may be sent, so the equal times are refused inside the
        // app.
        assertTrue(AppRun.api.requests().none { it.endsWith("/schedule") })
    }

    @Test
    fun parentalLockTakesThePassword() {
        val main = liveTab()
        val home = homeView(main)
        // Opens the lock dialog from the logo, waits for its fragment under the tag lock, types
        // the password and confirms.
        fun submit(password: String) {
            // The lock opens from a tap on the channel's logo.
            AppRun.touch(main.findViewById<View>(R.id.live_home_current_channel_logo)!!)
            val dialog = AppRun.need("the lock dialog") { home.childFragmentManager.findFragmentByTag("lock")?.view }
            dialog.findViewById<TextView>(R.id.lock_password_text)!!.text = password
            AppRun.touch(dialog.findViewById<View>(R.id.confirm)!!)
        }
        // The app keeps its lock list (its cache may come from an earlier test), read from the server: a locked channel is unlocked, an open one locked.
        fun serverLocked() = AppRun.api.state().getAsJsonObject("live")?.getAsJsonArray("locks")?.contains(com.google.gson.JsonPrimitive("101")) == true
        // true.takeIf yields non-null only when the app's lock list and the server agree on 101,
        // which is what need waits for.
        AppRun.need("the app's lock list to match the server's") { true.takeIf { ("101" in home.channelViewModel.lockedContentIds) == serverLocked() } }
        val lockedBefore = "101" in home.channelViewModel.lockedContentIds
        // The expected call follows the state before the test. A locked channel is unlocked with
        // delete, and an open one is locked with add. Only that exact path is counted.
        val call = if (lockedBefore) "POST v3/common/delete/lock/101" else "POST v3/common/add/lock/101/1"
        val calls = { AppRun.api.requests().count { it == call } }
        val before = calls()
        submit("0000")
        AppRun.idleUntil { "wrong password" in AppRun.texts(main.window.decorView) }
        // The count must not change after the wrong password, so a refused password sends no lock
        // request.
        assertEquals(before, calls())
        submit("1234")
        // Waits until both the request count has grown and the app's list has flipped, because the
        // request and the list update land at different moments.
        AppRun.idleUntil { calls() > before && ("101" in home.channelViewModel.lockedContentIds) != lockedBefore }
        assertEquals(!lockedBefore, "101" in home.channelViewModel.lockedContentIds)
        assertEquals(!lockedBefore, serverLocked())
    }

    @Test
    fun parentalLockTakesThePasswordAfterARotation() {
        val first = liveTab()
        AppRun.touch(first.findViewById<View>(R.id.live_home_current_channel_logo)!!)
        AppRun.need("the lock dialog") { homeView(first).childFragmentManager.findFragmentByTag("lock")?.view }
        // After recreate, the lock dialog is expected back under the same tag in the new
        // activity's home, with the earlier view gone.
        val home = homeView(controller.recreate().get())
        val dialog = AppRun.need("the lock dialog again") { home.childFragmentManager.findFragmentByTag("lock")?.view }
        // Either lock call is counted, since this test does not read whether 101 was locked
        // before.
        val calls = { AppRun.api.requests().count { it == "POST v3/common/delete/lock/101" || it == "POST v3/common/add/lock/101/1" } }
        val before = calls()
        dialog.findViewById<TextView>(R.id.lock_password_text)!!.text = "1234"
        AppRun.touch(dialog.findViewById<View>(R.id.confirm)!!)
        AppRun.idleUntil { calls() > before }
        // Confirming the restored dialog must send exactly one lock request.
        assertEquals(before + 1, calls())
    }

    @Test
    fun allChannelsGridPlaysThePickedChannelBack() {
        val main = liveTab()
        AppRun.touch(main.findViewById<View>(R.id.live_home_show_all_channel_list)!!)
        val root = main.window.decorView
        // Waits for the all-channels grid and its World Report entry before tapping it.
        AppRun.idleUntil { main.findViewById<View>(R.id.live_channel_list_recycler_view) != null && find(root, "World Report") != null }
        assertTrue(AppRun.texts(root).toString(), AppRun.texts(root).containsAll(listOf("Channel One", "World Report")))
        tapRow(root, "World Report")
        // Picking a channel must close the grid and play that channel in the home's player, so
        // both conditions are awaited together.
        AppRun.idleUntil { main.findViewById<View>(R.id.live_channel_list_recycler_view) == null && homeView(main).videoPlayer.currentItem?.url?.contains("/102/") == true }
        assertEquals(null, main.findViewById<View>(R.id.live_channel_list_recycler_view))
        assertTrue(homeView(main).videoPlayer.currentItem!!.url.endsWith("/102/index.m3u8"))
    }

    @Test
    fun discoveryHomeOpensFromItsLink() {
        // a guest, as on a fresh install (the settings store outlives each test's Application): a signed-in user is asked to vote first
        com.cylara.core.helper.network.AppPreferences.preferences?.clear()
        // The default link opens the discovery home as a guest, so the events appear without a
        // vote.
        val main = discoveryByLink()
        val root = main.window.decorView
        AppRun.idleUntil { "Match Day" in AppRun.texts(root) }
        assertTrue(AppRun.texts(root).toString(), AppRun.texts(root).containsAll(listOf("Morning Show", "Daily Bulletin", "Match Day")))
        val home = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<com.cylara.live.presentation.discoveryHome.LiveDiscoveryHomeFragment>().single()
        // The events are shown in a child fragment tagged events, whose view is created after the
        // home's own lists.
        AppRun.idleUntil { home.childFragmentManager.findFragmentByTag("events")?.view != null }
        assertTrue("Cup Final" in AppRun.texts(home.childFragmentManager.findFragmentByTag("events")!!.requireView()))
        assertTrue(AppRun.api.requests().toString(), AppRun.api.requests().containsAll(listOf("GET v3/discovery/sliders", "GET v3/discovery/events")))

        // A programme of the day opens the discovery live detail, which plays its channel.
        tapRow(root, "Match Day")
        // The detail is found among the children of the top-level fragments once it has been
        // attached.
        AppRun.idleUntil { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is com.cylara.live.presentation.player.LiveDetailFragment } }
        val detail = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<com.cylara.live.presentation.player.LiveDetailFragment>().single()
        // The discovery detail's player exposes hlsUrl rather than url, and it must play channel
        // 201.
        AppRun.idleUntil { detail.videoPlayer.currentItem?.hlsUrl?.contains("/201/") == true }
        assertTrue(AppRun.api.requests().toString(), detail.videoPlayer.currentItem!!.hlsUrl.endsWith("/201/index.m3u8"))
    }

    @Test
    fun discoveryDetailSeeksTakesABitrateAndShares() {
        // The channel is offered in two bitrates (they go in its play URL).
        val main = detailOf("d2") { it.getAsJsonObject("bitrates").addProperty("201", "500-1000") }
        try {
            val detail = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<LiveDetailFragment>().single()
            AppRun.idleUntil { detail.videoPlayer.currentItem?.hlsUrl?.contains("devkbps=500-1000") == true }
            // Full screen is entered before the forward-ten button is tapped, and the position
            // must then be at least 10000 ms.
            AppRun.touch(main.findViewById<View>(R.id.imgFullScreen)!!)
            AppRun.touch(main.findViewById<View>(R.id.forward10)!!)
            assertTrue(detail.videoPlayer.position() >= 10000)
            val bitrate = main.findViewById<TextView>(R.id.bitrateView)!!
            AppRun.touch(bitrate)
            // Item 1 of the bitrate menu is 1000. The label must change, and among items 500 and
            // 1000 exactly one, the 1000 one, must be selected.
            AppRun.touchItem(ShadowPopupMenu.getLatestPopupMenu()!!, 1)
            assertEquals("1000 kbps", bitrate.text.toString())
            assertTrue(detail.videoPlayer.getItemsByIds(listOf(500, 1000)).single { it.isSelected }.value == 1000)
            // Back leaves full screen before the share button is tapped.
            AppRun.touch(main.findViewById<View>(R.id.back)!!)
            AppRun.touch(main.findViewById<View>(R.id.live_home_current_channel_share)!!)
            // The share starts a chooser, whose EXTRA_INTENT holds the shared intent. Its text
            // must end with the channel's live/channel/201 path.
            val shared = shadowOf(main).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
            assertTrue(shared.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.endsWith("live/channel/201"))
        } finally { AppRun.startServer() }
    }

    @Test
    fun discoveryDetailWithoutUrlOpensThePackages() {
        // The channel is sold in a package the user has not bought: its play answer has no URL.
        val main = detailOf("d3") { it.getAsJsonObject("contents").getAsJsonObject("102").apply { addProperty("free", false); addProperty("productID", "vod-premium") } }
        try {
            // Premium films is a text on the packages page, which must open instead of playing.
            AppRun.idleUntil { "Premium films" in AppRun.texts(main.window.decorView) }
            assertTrue(AppRun.texts(main.window.decorView).toString(), "Premium films" in AppRun.texts(main.window.decorView))
        } finally { AppRun.startServer() }
    }

    @Test
    fun signedInUserVotesOnTheDiscoveryHome() {
        // AUTH_IS_GUEST set to false lets this test run as a signed-in user. The last line sets it
        // back to true.
        com.cylara.core.helper.network.AppPreferences.preferences?.saveBoolean("AUTH_IS_GUEST", false)
        val main = discoveryByLink()
        val home = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<com.cylara.live.presentation.discoveryHome.LiveDiscoveryHomeFragment>().single()
        AppRun.idleUntil { home.childFragmentManager.findFragmentByTag("voting")?.view != null }
        val vote = home.childFragmentManager.findFragmentByTag("voting")!!.requireView()
        assertTrue(AppRun.texts(vote).toString(), "How was the match?" in AppRun.texts(vote))
        // 0.7 of the bar's width times five stars is 3.5, which falls inside the fourth star's
        // span, 0.6 to 0.8.
        AppRun.touch(vote.findViewById<android.widget.RatingBar>(R.id.rating_bar)!!, across = 0.7f) // the fourth of five stars
        AppRun.touch(vote.findViewById<View>(R.id.btn_submit)!!)
        // the vote is kept by the server, then the events follow
        AppRun.idleUntil { "POST v3/discovery/vote" in AppRun.api.requests() && home.childFragmentManager.findFragmentByTag("events")?.view != null }
        // The rating is kept by the server as the string 4, so the state's JSON text must contain
        // "value":"4".
        assertTrue(AppRun.api.state().toString(), AppRun.api.state().toString().contains("\"value\":\"4\""))
        assertTrue("Cup Final" in AppRun.texts(home.childFragmentManager.findFragmentByTag("events")!!.requireView()))
        com.cylara.core.helper.network.AppPreferences.preferences?.saveBoolean("AUTH_IS_GUEST", true)
    }
}
