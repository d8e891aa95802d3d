/*
 * Runs MainActivity under Robolectric against the REST server that AppRun starts once for the
 * class, and checks each VOD screen by the texts it shows and by the requests the server recorded.
 * A screen is reached either through the bottom navigation and taps, or by sending the nav host's
 * controller straight to a DeepLinks URI. The activity is built lazily when main is first read,
 * unless a test assigns started itself. Every wait goes through AppRun.idleUntil, and shows
 * asserts its texts after waiting, so a timeout fails with the texts that were on screen.
 */
package com.cylara.vod

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.config2.DeepLinks
import com.cylara.AppRun
import com.cylara.MainActivity
import com.cylara.R
import com.cylara.touch
import com.cylara.touchRow
import com.cylara.touchItem
import com.cylara.row
import com.cylara.player.download.DeviceStorageShadow
import com.cylara.player.download.MediaDownloadService
import com.cylara.player.download.utils.Utils
import com.cylara.vod.presentation.player.VODPlayerActivity
import com.google.android.exoplayer2.offline.Download
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The VOD screens as MainActivity shows them: its VOD tab, and the screens its deep links open, against the REST stand-in. */
@RunWith(RobolectricTestRunner::class)
class VodScreensTest {
    companion object {
        /**
         * The server is started once for the whole class and stopped after its last test. Each
         * test therefore checks only that its own request is among those recorded, never how many
         * there are.
         */
        @BeforeClass @JvmStatic fun server() { AppRun.startServer() }
        @AfterClass @JvmStatic fun stop() = AppRun.api.stop()
    }

    /**
     * Null until main is first read or a test assigns it; once set, every later read of main
     * returns the same activity.
     */
    private var started: MainActivity? = null
    private val main: MainActivity
        get() = started ?: Robolectric.buildActivity(MainActivity::class.java).setup().get().also { started = it }
    private val root: View get() = main.window.decorView

    /**
     * Sends the nav host straight to the screen a URI names, skipping the taps that would lead
     * there. Reading nav builds the activity first if needed.
     */
    private fun open(link: String) = nav.navController.navigate(Uri.parse(link))

    private val nav get() = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)

    /**
     * Waits until every text is on screen. The assertion after the wait fails with the full list
     * of texts seen.
     */
    private fun shows(vararg texts: String) {
        AppRun.idleUntil { AppRun.texts(root).containsAll(texts.toList()) }
        assertTrue(AppRun.texts(root).toString(), AppRun.texts(root).containsAll(texts.toList()))
    }

    @Test
    fun homeTabShowsRowsFromTheStart() {
        // Starts from AppRun.launcher() instead, and stores the activity AppRun.next returns so
        // that main does not build a second one.
        started = AppRun.next(AppRun.launcher()) as MainActivity
        // The "New releases" row lies below the slide and the genres' pictures, past the screen's edge: a finger drags the home to it.
        AppRun.row(AppRun.need("the VOD home") { root.findViewById<RecyclerView>(R.id.vod_home_recycler_view) }, 2)
        shows("Genres", "New releases", "The Long Road")
        assertTrue(AppRun.api.requests().any { it.startsWith("GET v3/vodaod/video/home/") })
        // The "more" of the genres row.
        var row = ArrayList<View>().also { root.findViewsWithText(it, "Genres", View.FIND_VIEWS_WITH_TEXT) }.first()
        // Climbs from the label up through its parents until one holds the row's show_more_list
        // button.
        while (row.findViewById<View>(R.id.show_more_list) == null) row = row.parent as View
        AppRun.touch(row.findViewById(R.id.show_more_list)!!)
        // The genre cards are checked only after navigation has reached the genres destination.
        AppRun.idleUntil { nav.navController.currentDestination?.id == R.id.vod_genres }
        shows("Drama", "Comedy")
    }

    @Test
    fun listOfARowGenresAndCategories() {
        // Each showMoreLink carries a row id, a list kind and a title. The kind decides whether
        // the screen lists contents, genres or categories.
        open(DeepLinks.showMoreLink("row-family", "VOD_LIST", "Family"))
        shows("Summer Laughs", "Paper Boats")
        open(DeepLinks.showMoreLink("genres", "GENRE_LIST", "Genres"))
        shows("Drama", "Comedy")
        // The categories row's "more": the category cards, a tap lists the category's contents.
        open(DeepLinks.showMoreLink("row-cats", "CATEGORY_LIST", "Categories"))
        shows("New releases", "Family")
        tap("Family")
        shows("Summer Laughs", "Paper Boats")
        assertTrue(AppRun.api.requests().any { it.startsWith("POST v3/vodaod/categories/cat-family/contents/") })
    }

    @Test
    fun filterAppliedToTheList() {
        open(DeepLinks.showMoreLink("row-new", "VOD_LIST", "New releases"))
        shows("City Lights", "Summer Laughs")
        // Opens the filter panel; seeing "Comedy" shows that its genre chips are there.
        AppRun.touch(root.findViewById(R.id.vod_list_filter)!!)
        shows("Comedy")
        val chips = ArrayList<View>().also { root.findViewsWithText(it, "Comedy", View.FIND_VIEWS_WITH_TEXT) }
        AppRun.touch(chips.first())
        // The first touch must toggle the chip on; apply later sends it along with the other
        // choices.
        assertTrue((chips.first() as Chip).isChecked)
        // Country stays on its first entry (Iran); the years run to the last one.
        val end = root.findViewById<AutoCompleteTextView>(R.id.vod_filter_end_date)!!
        // The last end year is picked by adapter position: count minus one.
        AppRun.touchItem(end, end.adapter.count - 1)
        AppRun.touch(root.findViewById(R.id.vod_filter_apply)!!)
        shows("Paper Boats")
        // Only Paper Boats may remain. The two other titles from the unfiltered list must be gone,
        // and a failure lists every text seen.
        assertFalse(AppRun.texts(root).toString(), AppRun.texts(root).any { it == "City Lights" || it == "Summer Laughs" })
    }

    @Test
    fun detailFavouriteAndPlayWithoutPackage() {
        open(DeepLinks.vodDetail("m2"))
        shows("Summer Laughs")
        AppRun.touch(root.findViewById(R.id.vod_content_detail_bookmark)!!)
        // The first touch on the bookmark adds a favourite and the second removes it. Waiting for
        // each request keeps the second touch from coming before the first request is recorded.
        AppRun.idleUntil { "POST v3/profile/favorite-management/m2/add" in AppRun.api.requests() }
        AppRun.touch(root.findViewById(R.id.vod_content_detail_bookmark)!!)
        AppRun.idleUntil { "POST v3/profile/favorite-management/m2/delete" in AppRun.api.requests() }
        AppRun.touch(root.findViewById(R.id.txtRate)!!)
        // A timed idle of 2000 lets the rating dialog come up. It is then found by its tag
        // "rating" in the child fragment manager of the nav host's current fragment.
        AppRun.idleUntil(2000)
        val rating = (nav.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("rating") as DialogFragment).requireView()
        AppRun.touch(rating.findViewById<RatingBar>(R.id.rating)!!, across = 0.7f) // the fourth of five stars
        AppRun.touch(rating.findViewById(R.id.confirm)!!)
        AppRun.idleUntil { "POST v3/vodaod/contents/rate" in AppRun.api.requests() }
        assertTrue("POST v3/vodaod/contents/rate" in AppRun.api.requests())
        AppRun.touch(root.findViewById(R.id.vod_content_play)!!)
        // m2 needs a package nobody bought: the product packages screen opens with it.
        shows("Premium films")
    }

    @Test
    fun playOpensTheVodPlayer() {
        open(DeepLinks.vodDetail("m1"))
        shows("The Long Road")
        AppRun.touch(root.findViewById(R.id.vod_content_play)!!)
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps the first non-null
        // one in the local started and does not ask twice.
        AppRun.idleUntil { started = shadowOf(main).nextStartedActivity; started != null }
        assertEquals(VODPlayerActivity::class.java.name, started?.component?.className)
        // Pressing play also sends a play request for m1.
        assertTrue("POST v3/frequents/play/0/m1" in AppRun.api.requests())
    }

    @Test
    fun seriesPlaysItsEpisodesWithNextPreviousAndThePlaylist() {
        open(DeepLinks.vodDetail("s1"))
        shows("City Lights 1")
        AppRun.touch(root.findViewById(R.id.vod_content_play)!!)
        // AppRun.next hands back the player activity started from main, so its views and
        // videoPlayer can be driven directly.
        val player = AppRun.next(main) as VODPlayerActivity
        val playing = { player.videoPlayer.getCurrentItem()?.mediaId }
        val title = { player.findViewById<TextView>(R.id.titleView)!!.text.toString() }
        // The test waits until the player is actually playing the first episode before it presses
        // next.
        AppRun.idleUntil { player.videoPlayer.isPlaying() && playing() == "s1e1" }
        assertEquals("s1e1", playing())
        AppRun.touch(player.findViewById(R.id.next)!!)
        // The title view may change after the current item does. So the wait is on the shown title
        // matching the current item's title, and the media id is asserted after it.
        AppRun.idleUntil { title() == player.videoPlayer.getCurrentItem()?.title }
        assertEquals("s1e2", playing())
        assertEquals(player.videoPlayer.getCurrentItem()?.title, title())
        AppRun.touch(player.findViewById(R.id.prev)!!)
        // There is no wait after prev, so the current item must change within the touch itself.
        assertEquals("s1e1", playing())
        // The playlist drawer lists the episodes; a tap plays the one picked.
        AppRun.touch(player.findViewById(R.id.btnList)!!)
        // A drawer slides open as it is drawn, and Robolectric draws no frames: the screen is drawn until the drawer stands open.
        val drawer = player.findViewById<DrawerLayout>(R.id.drawer)!!
        val screen = player.window.decorView
        // The bitmap is the size of the window, so a single draw covers every view, the drawer
        // included.
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        // Each try draws the window once. takeIf returns null while the end drawer is not yet
        // open, so need keeps drawing.
        AppRun.need("the playlist drawer open") { screen.draw(frame); drawer.takeIf { it.isDrawerOpen(Gravity.END) } }
        val rows = player.findViewById<RecyclerView>(R.id.playListRv)!!
        // Row 1 is the second episode, so tapping it brings s1e2 back.
        AppRun.touchRow(rows, 1)
        assertEquals("s1e2", playing())
    }

    @Test
    @Config(shadows = [DeviceStorageShadow::class])
    fun downloadFromTheDetail() {
        open(DeepLinks.vodDetail("m1"))
        shows("The Long Road")
        AppRun.touch(root.findViewById(R.id.imgDownload)!!)
        // Download first asks for confirmation, and the positive button is pressed only once the
        // dialog is showing.
        AppRun.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        AppRun.touch((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // The download service runs the action the app sent it, as Android would.
        AppRun.idleUntil {
            generateSequence { shadowOf(main.application).nextStartedService }
                .forEach { Robolectric.buildService(MediaDownloadService::class.java, it).create().startCommand(0, 1) }
            Utils.getDownloadItem(main, "m1") != null
        }
        assertTrue(AppRun.api.requests().any { it.startsWith("POST v3/frequents/download/") && it.endsWith("/m1") })
        assertEquals(Download.STATE_DOWNLOADING, Utils.getDownloadItem(main, "m1")!!.state)
        // Removes m1 from the download manager so its download does not stay behind after the
        // test.
        Utils.getDownloadManager(main).removeDownload("m1")
    }

    @Test
    fun seasonsListTheirEpisodes() {
        // Opens s1's seasons with 2 as the second argument. The first season lists two episodes,
        // and the second season lists one.
        open(DeepLinks.seasonList("s1", 2))
        val episodes = { root.findViewById<RecyclerView>(R.id.episodeList)?.adapter?.itemCount }
        AppRun.idleUntil { episodes() == 2 }
        assertEquals(2, episodes())
        // Index 1 is the second season. Its episode list is awaited by item count, going from 2 to
        // 1.
        root.findViewById<Spinner>(R.id.seasonSpinner)!!.setSelection(1)
        AppRun.idleUntil { episodes() == 1 }
        assertEquals(1, episodes())
        shows("Season 2")
    }

    /**
     * Finds the first view showing the text, then climbs its parents to the nearest one with a
     * click listener, since a card's label need not be clickable itself. The v!! fails the test if
     * no view up the chain has a listener.
     */
    private fun tap(text: String) {
        var v: View? = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        AppRun.touch(v!!)
    }

    @Test
    fun genreCardsOpenTheGenresMoviesAndSeries() {
        open(DeepLinks.genres("Genres"))
        shows("Drama", "Comedy")
        assertTrue("GET v3/vodaod/video/genres" in AppRun.api.requests())
        tap("Drama")
        shows("Movies", "Series", "The Long Road")
        assertTrue(AppRun.api.requests().any { it.startsWith("GET v3/vodaod/lists/drama/movies/") })
        // Touching the view of tab 1 switches to the second tab, where the genre's series are
        // listed.
        AppRun.touch(root.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view)
        shows("City Lights")
        tap("City Lights")
        // The tapped card leads to the detail destination, where the series' description is shown.
        AppRun.idleUntil { nav.navController.currentDestination?.id == R.id.vod_detail }
        shows("A detective series.")
    }

    @Test
    fun crewDetailShowsTheirWorks() {
        open(DeepLinks.crewDetail("c1"))
        shows("Sara Karimi", "Actor.", "The Long Road")
    }

    private fun search(query: String) {
        // Opens the search tab from the bottom navigation and waits for its search_action to
        // exist.
        AppRun.touch(main.binding.btmNavMain.findViewById(R.id.tab_search)!!)
        AppRun.idleUntil { root.findViewById<View>(R.id.search_action) != null }
        // The query is set between two touches of search_action. The results are awaited through
        // their show_more_list button.
        AppRun.touch(root.findViewById(R.id.search_action)!!)
        root.findViewById<AutoCompleteTextView>(R.id.search_text_input)!!.setText(query)
        AppRun.touch(root.findViewById(R.id.search_action)!!)
        AppRun.idleUntil { root.findViewById<View>(R.id.show_more_list) != null }
    }

    @Test
    fun searchResultOpensTheDetail() {
        search("city")
        var card: View? = ArrayList<View>().also { root.findViewsWithText(it, "City Lights", View.FIND_VIEWS_WITH_TEXT) }.first()
        // As in tap, the click goes to the nearest parent of the title that has a listener.
        while (card != null && !card.hasOnClickListeners()) card = card.parent as? View
        AppRun.touch(card!!)
        AppRun.idleUntil { nav.navController.currentDestination?.id == R.id.vod_detail }
        shows("A detective series.")
    }

    @Test
    fun searchMoreOpensTheVodList() {
        search("city")
        // The results' more button opens the VOD list. The request for more results carries the
        // query "city" in its path.
        AppRun.touch(root.findViewById(R.id.show_more_list)!!)
        shows("City Lights")
        assertTrue(AppRun.api.requests().any { it.startsWith("GET v3/common/search/more/city/") })
    }
}
