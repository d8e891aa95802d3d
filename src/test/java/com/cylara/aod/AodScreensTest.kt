/*
 * Runs the AOD screens inside MainActivity: each test opens the AOD tab, drags the home to a row,
 * then taps views by their text or id and waits on the main looper until the expected text,
 * fragment, player item or server state appears. The helpers keep the activity in main, find the
 * shown screen through the primary navigation fragment's child manager, and bind to
 * MusicPlayerService to read its player. The server's request log and JSON state record what the
 * screens sent.
 */
package com.cylara.aod

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import aod.viewmodel.AodEpisodeFragment
import com.cylara.AppRun
import com.cylara.AppServerTest
import com.cylara.MainActivity
import com.cylara.R
import com.cylara.touch
import com.cylara.row
import com.cylara.aod.presentation.detail.AodCrewDetailView
import com.cylara.aod.presentation.detail.AodDetailView
import com.cylara.aod.presentation.list.AodFilterView
import com.cylara.aod.presentation.list.AodListView
import app.player.MediaItem
import com.cylara.player.presentation.MusicPlayerService
import com.cylara.uikit.RatingDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.huawei.clientplayer.DmpClient
import stubs.player.PEPlayerStandIn

/** The AOD screens reached from MainActivity's AOD tab through the links its rows build, against the REST stand-in. */
@RunWith(RobolectricTestRunner::class)
class AodScreensTest : AppServerTest() {
    /**
     * Set by home(); root and every helper read it, so home() must run first in each test.
     */
    private lateinit var main: MainActivity
    private val root get() = main.window.decorView

    private fun home() {
        main = AppRun.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        AppRun.touch(main.binding.btmNavMain.findViewById<View>(R.id.tab_aod)!!)
        // The "New albums" row lies below the slide and the genres' pictures, past the screen's edge: a finger drags the home to it.
        AppRun.row(AppRun.need("the AOD home") { root.findViewById<RecyclerView>(R.id.aod_home_recycler_view) }, 2)
        see("New albums")
    }

    /**
     * The last child fragment of the navigation host is the screen now shown; tests cast it to
     * check which screen a tap opened.
     */
    private fun current(): Fragment = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    private fun see(text: String) {
        AppRun.idleUntil { text in AppRun.texts(root) }
        assertTrue("$text not in " + AppRun.texts(root), text in AppRun.texts(root))
    }

    /**
     * Walks the tree depth first, each view before its children; a group that is not visible is
     * still listed, but its children are skipped.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup && v.visibility == View.VISIBLE) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** A finger's tap on the first shown view with [text] (inside [within]): on its clickable row. */
    private fun tap(text: String, within: View = root) {
        // first throws if no shown TextView has exactly this text; the loop then climbs parents to
        // the nearest view with a click listener, since the row and not the label takes the tap,
        // and the !! fails if no ancestor has one.
        var v: View? = views(within).first { it is TextView && it.text.toString() == text && it.isShown }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        AppRun.touch(v!!)
    }

    private fun click(id: Int) = AppRun.touch(root.findViewById(id)!!)

    /** The home's "New albums" row, opened by its show-more button. */
    private fun openNewAlbums() {
        home()
        // The show-more button is searched only inside the title's parent, so it is the New albums
        // row's own button and not another row's.
        val row = views(root).first { it.id == R.id.title_list && (it as TextView).text == "New albums" }.parent as View
        AppRun.touch(row.findViewById(R.id.show_more_list)!!)
        // Piano Sonatas is the first item of the row's list, so its text marks the list as loaded.
        see("Piano Sonatas")
    }

    private fun openDetail(): AodDetailView {
        home()
        // Night Songs is on the home's slider; Late Train is one of its tracks, so its text marks
        // the detail as loaded.
        tap("Night Songs")
        see("Late Train")
        return current() as AodDetailView
    }

    /**
     * The local binder hands back the service object itself, so tests read its player directly;
     * the connection arrives through the looper, hence the wait.
     */
    private fun music(): MusicPlayerService {
        var service: MusicPlayerService? = null
        main.bindService(Intent(main, MusicPlayerService::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) { service = (binder as MusicPlayerService.LocalBinder).getService() }
            override fun onServiceDisconnected(name: ComponentName?) = Unit
        }, 0)
        AppRun.idleUntil { service != null }
        return service!!
    }

    @Test
    fun aRowsListIsFilteredByGenre() {
        openNewAlbums()
        assertTrue(current() is AodListView)
        assertTrue(AppRun.texts(root).containsAll(listOf("Night Songs", "Morning Songs")))

        click(R.id.aod_list_filter)
        assertTrue(current() is AodFilterView)
        // Only Pop is picked; the other filter fields stay at their defaults.
        AppRun.touch(views(root).first { it is Chip && it.text == "Pop" })
        click(R.id.aod_filter_apply)
        // the defaults: the first country (Iran) and the first year (2017) to the first year
        AppRun.idleUntil { "Night Songs" !in AppRun.texts(root) }
        see("Morning Songs")
        assertFalse("Piano Sonatas" in AppRun.texts(root))
        // At least two POSTs for the row's list from offset 0: the first load and the filtered
        // reload.
        assertTrue(AppRun.api.requests().count { it.startsWith("POST v3/vodaod/audio/list/arow-new/0/") } >= 2)
    }

    /** A list dragged to its end and left for a detail shows its items again on return (from the first page). */
    @Test
    fun aListDraggedToItsEndShowsItsItemsAgainOnReturn() {
        openNewAlbums()
        val list = root.findViewById<RecyclerView>(R.id.aod_list_recycler_view)!!
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        // A 300-pixel drag up scrolls the list to its end, which asks for the next page; with
        // three items on the first page, that request starts at offset 3 with page size 20.
        touch(MotionEvent.ACTION_DOWN, 600f); touch(MotionEvent.ACTION_MOVE, 300f); touch(MotionEvent.ACTION_UP, 300f)
        AppRun.idleUntil { AppRun.api.requests().contains("POST v3/vodaod/audio/list/arow-new/3/20") }
        tap("Night Songs")
        see("Late Train")
        main.onBackPressedDispatcher.onBackPressed()
        // Piano Sonatas is the list's first item, so seeing it again after back means the list was
        // shown from its start.
        see("Piano Sonatas")
    }

    @Test
    fun theDetailPlaysAllTracksAndKeepsPlaylistFavouriteAndRate() {
        val detail = openDetail()
        click(R.id.aod_content_play)
        val service = music()
        // the first track's URL comes with the play call's answer
        AppRun.idleUntil { service.player.getCurrentItem()?.hlsUrl?.isNotEmpty() == true }
        // The play button queues every track of the album in order, with the first as current.
        assertEquals(listOf("First Light", "Blue Hour", "Late Train"), service.player.getItems().map { it.title })
        assertTrue(service.player.getCurrentItem()!!.hlsUrl.endsWith("/media/aod/a1-t1/index.m3u8"))

        val track = views(root).first { it is TextView && it.text == "Blue Hour" }.parent as View
        // The add button is searched in the row one level above the title's parent, which holds
        // the track's controls.
        AppRun.touch((track.parent as View).findViewById(R.id.add_playlist)!!)
        // The server records the track id under playlist; waiting on its state shows the request
        // reached it, not just that the screen changed.
        AppRun.idleUntil { AppRun.api.state().getAsJsonObject("playlist")?.has("a1-t2") == true }
        assertTrue(AppRun.api.state().getAsJsonObject("playlist").has("a1-t2"))

        click(R.id.aod_content_detail_bookmark)
        AppRun.idleUntil { AppRun.api.state().getAsJsonObject("favorites")?.has("a1") == true }
        assertTrue(AppRun.api.state().getAsJsonObject("favorites").has("a1"))

        click(R.id.aod_content_detail_rate_bar)
        // The rate bar opens RatingDialogFragment in the detail's child fragment manager under the
        // tag rating.
        val rating = detail.childFragmentManager.findFragmentByTag("rating") as RatingDialogFragment
        AppRun.touch(rating.requireView().findViewById<RatingBar>(R.id.rating)!!, across = 0.7f) // the fourth of five stars
        AppRun.touch(rating.requireView().findViewById(R.id.confirm)!!)
        AppRun.idleUntil { AppRun.api.state().getAsJsonObject("aodRatings")?.has("a1") == true }
        // The server keeps the confirmed rating as an integer per album id.
        assertEquals(4, AppRun.api.state().getAsJsonObject("aodRatings").get("a1").asInt)
    }

    /** A tap on a track's row plays that track. */
    @Test
    fun aTrackRowTapPlaysThatTrack() {
        openDetail()
        tap("Blue Hour", root.findViewById(R.id.aod_content_detail_episode_recycler_view)!!)
        val service = music()
        AppRun.idleUntil { service.player.getCurrentItem() != null }
        assertEquals("Blue Hour", service.player.getCurrentItem()!!.title)
        service.clearTracks()
    }

    @Test
    fun aPodcastThatIsNotFreeSendsToItsPackagesInsteadOfPlaying() {
        home()
        // A finger drags the home back up to its slide; the banner's second dot turns its pager to the second banner.
        AppRun.row(root.findViewById<RecyclerView>(R.id.aod_home_recycler_view)!!, 0)
        // Tab 1 of the first TabLayout in the tree is the banner's second dot.
        AppRun.touch((views(root).first { it is TabLayout } as TabLayout).getTabAt(1)!!.view)
        AppRun.idleUntil { "City Talks" in AppRun.texts(root) }
        tap("City Talks")
        see("Episode 2: Markets")
        click(R.id.aod_content_play)
        AppRun.idleUntil { current().javaClass.simpleName == "ProductPackagesView" }
        assertEquals("ProductPackagesView", current().javaClass.simpleName)
        see("Premium podcasts") // the podcast's product, as the play model names it
        // No item reaches the player: a podcast that is not free opens its packages screen instead
        // of starting playback.
        assertTrue(music().player.getCurrentItem() == null)
    }

    /** The bookmark takes the album out of the favourites and puts it back (or in and out), its icon following. */
    @Test
    fun theBookmarkTakesTheAlbumOutOfTheFavouritesAndBack() {
        openDetail()
        val bookmark = root.findViewById<ImageView>(R.id.aod_content_detail_bookmark)!!
        fun favourite() = AppRun.api.state().getAsJsonObject("favorites")?.has("a1") == true
        fun icon() = shadowOf(bookmark.drawable).createdFromResId
        val icons = mapOf(true to R.drawable.ic_bookmarked, false to R.drawable.ic_bookmark)
        // Three toggles from whatever state the album starts in: each tap must flip the server's
        // favourites entry and swap the icon to the matching drawable, e.g. starting out of
        // favourites, want goes true, false, true.
        repeat(3) {
            val want = !favourite()
            AppRun.touch(bookmark)
            AppRun.idleUntil { favourite() == want && icon() == icons[want] }
            assertEquals(want, favourite())
            assertEquals(icons[want], icon())
        }
    }

    @Test
    fun crewAndSeasonOpenTheCrewDetailAndTheEpisodeList() {
        openDetail()
        // The tap is limited to the crew list; the crew detail shows a bio line and a date.
        tap("Leila Navabi", root.findViewById(R.id.aod_content_detail_crew_recycler_view)!!)
        see("Singer and songwriter.")
        assertTrue(current() is AodCrewDetailView)
        assertTrue(AppRun.texts(root).containsAll(listOf("Leila Navabi", "1988-03-11")))

        main.onBackPressedDispatcher.onBackPressed()
        see("Late Train")
        // The season list's Morning Songs opens the episode fragment for that album, whose first
        // track Sunrise is then added to the playlist as a2-t1.
        tap("Morning Songs", root.findViewById(R.id.aod_content_detail_season_recycler_view)!!)
        see("Sunrise")
        assertTrue(current() is AodEpisodeFragment)
        AppRun.touch(root.findViewById(R.id.add_playlist)!!)
        AppRun.idleUntil { AppRun.api.state().getAsJsonObject("playlist")?.has("a2-t1") == true }
        assertTrue(AppRun.api.state().getAsJsonObject("playlist").has("a2-t1"))
    }

    /** The engine's streaming proxy loads ([PEPlayerStandIn.Proxy]): the no-op engine then answers nothing, where its error came late or not at all. */
    @Test
    @Config(shadows = [PEPlayerStandIn.Proxy::class])
    fun theNotificationActionsPausePlaySkipAndStop() {
        openDetail()
        click(R.id.aod_content_play)
        val service = music()
        AppRun.idleUntil { service.player.getCurrentItem() != null }
        // the native engine (a no-op here) reports the first track prepared, as the player SDK's service does
        val engine = service.player.javaClass.getDeclaredField("dmpPlayer").apply { isAccessible = true }.get(service.player) as DmpClient
        engine.onPrepared(engine)
        assertTrue(service.isPlaying2())
        val loaded = mutableListOf<String>()
        var stopped = false
        // The callback records each loaded track's title and whether stop was reported, which the
        // NEXT, PREV and STOP checks read.
        service.setCallback(object : MusicPlayerService.PlaybackCallback {
            override fun onTrackLoaded(playable: MediaItem) { loaded += playable.title }
            override fun onBuffering() = Unit
            override fun onProgress(currentPosition: Long, duration: Long) = Unit
            override fun onPause() = Unit
            override fun onStop() { stopped = true }
        })
        // Each action goes through onStartCommand, as a notification button's intent would; takeIf
        // maps false to null, so need receives null until done holds.
        fun action(name: String, what: String, done: () -> Boolean) {
            service.onStartCommand(Intent(main, MusicPlayerService::class.java).setAction(name), 0, 1)
            AppRun.need(what) { done().takeIf { it } }
        }
        action("PLAY_PAUSE", "the track paused") { !service.isPlaying2() }
        action("PLAY_PAUSE", "the track playing") { service.isPlaying2() }
        // From First Light, NEXT loads Blue Hour and PREV goes back to First Light, following the
        // queue order checked in the play test.
        action("NEXT", "the next track, Blue Hour, loaded") { loaded.lastOrNull() == "Blue Hour" }
        action("PREV", "the previous track, First Light, loaded") { loaded.lastOrNull() == "First Light" }
        action("STOP", "the service stopped") { stopped && !service.isPlaying2() }
    }

    /** The service's end (Android destroys it once nothing binds or starts it) releases its player's engine. */
    @Test
    @Config(shadows = [PEPlayerStandIn.Proxy::class])
    fun theEndedServiceReleasesItsPlayer() {
        openDetail()
        click(R.id.aod_content_play)
        val service = music()
        // engine is the field itself, so it can be read again after onDestroy to see it cleared to
        // null.
        val engine = service.player.javaClass.getDeclaredField("dmpPlayer").apply { isAccessible = true }
        AppRun.idleUntil { engine.get(service.player) != null }
        assertTrue(engine.get(service.player) != null)
        // onDestroy is called directly rather than by unbinding or stopping the service.
        service.onDestroy()
        assertEquals(null, engine.get(service.player))
    }
}
