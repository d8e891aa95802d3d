/*
 * Tests the tablet layout's screens after log-in: recommendations, the VOD detail, live TV, the
 * paged area behind the more tab, favourites and history editing, search with its popups and
 * suggestions, the EULA dialog and the exit prompt. Each test seeds or reads run.epg's data,
 * drives the screen through PhoneRun's touch helpers and polls with waitFor; the assertions treat
 * a null result as failure and usually report the screen's texts and run.epg's request log. The
 * private helpers shows, row, tickAndDelete, search and results wrap the common waits, and the
 * page extension picks a section by its title string. Results from child activities are passed
 * back with receiveResult because Robolectric does not deliver them.
 */
package com.huawei.phone.mqm.tablet

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.support.v4.view.ViewPager
import android.widget.TextView
import com.cylara.R
import com.huawei.ott.controller.base.MemService
import com.huawei.ott.model.http.SessionService
import com.huawei.ott.model.mem.node.BookmarkType
import com.huawei.ott.model.mem.node.ContentType
import com.huawei.ott.model.mem.request.BMMgmtRequest
import com.huawei.ott.model.mem.request.GetBMRequest
import com.huawei.ott.model.mem.request.GetFavoRequest
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.cylara.touchRow
import com.cylara.row
import com.cylara.slide
import com.huawei.phone.mqm.commom.HorizListView
import com.huawei.phone.mqm.live.tablet.TabletItemDetailActivity
import com.cylara.shown
import com.huawei.phone.mqm.login.EULADialog
import com.huawei.phone.mqm.main.TabletMainActivity
import com.huawei.phone.mqm.mytv.openMyTvWithAFavouriteAndABookmark
import com.huawei.phone.mqm.search.activity.SearchActivityPad
import com.huawei.phone.mqm.search.view.SearchPulDownlPop
import com.huawei.phone.mqm.vod.activity.PadVodDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The tablet's screens opened from the tablet main screen, each showing the middleware stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "sw720dp-w1280dp-h720dp-land")
class TabletScreensTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    /**
     * True once any text on the screen contains text, and false when waitFor gives up.
     */
    private fun shows(screen: android.app.Activity, text: String) =
        run.waitFor { text.takeIf { run.texts(screen).any { text in it } } } != null

    /** The position of the first row showing [text] of the list [id] in [screen], once there. */
    private fun row(screen: android.app.Activity, id: Int, text: String) = run.waitFor {
        // Each row's view is built from the adapter instead of reading the list's children, so
        // rows that have not been laid out are searched too. For example, if only adapter item 2
        // shows the text, the answer is 2. null keeps waitFor polling while the list is missing,
        // empty or lacks the text.
        screen.findViewById<AdapterView<*>>(id)?.let { list -> (0 until (list.adapter?.count ?: 0))
            .firstOrNull { text in com.cylara.AppRun.texts(list.adapter.getView(it, null, list as ViewGroup)) } }
    }

    @Test
    fun recommendedRowsShowTheTitlesAndOneOpensItsDetail() {
        // The subscriber has played The Long Road, so "you may also like" (the first tab) offers the titles of its category.
        run.epg.data().getAsJsonArray("subscribers").map { it.asJsonObject }.first { it["userId"].asString == "989120000001" }
            .add("played", com.google.gson.JsonArray().apply { add("5001") })
        val main = run.login() as TabletMainActivity
        // City Lights must appear in the first tab's grid.
        assertTrue(run.epg.requests().toString(), row(main, R.id.my_grid_view, "City Lights") != null)
        // After "everyone is watching" (tested with the buy button), a tab for each category of the configured one: the last, Documentaries.
        val tabs = run.waitFor { main.findViewById<AdapterView<*>>(R.id.horiz_tab_list_view)?.takeIf { it.adapter?.count ?: 0 == 5 } }
        // waitFor gives null unless the tab list reaches exactly 5 entries.
        assertTrue(run.epg.requests().toString(), tabs != null)
        // Index 4 is the fifth and last tab.
        run.touchRow(tabs!!, 4)
        val title = row(main, R.id.my_grid_view, "Deep Blue")
        assertTrue(run.epg.requests().toString(), title != null)
        run.tapGuard(900)
        // The touch goes to the vod_layout child of the row at title's position.
        run.touchRow(main.findViewById(R.id.my_grid_view)!!, title!!, R.id.vod_layout)
        val detail = run.next(main) as PadVodDetailActivity
        // "Life in the oceans." is Deep Blue's description, so it shows the right title opened.
        val shown = shows(detail, "Life in the oceans.")
        assertTrue(run.texts(detail).toString() + run.epg.requests(), shown)
    }

    @Test
    fun aTitleRecommendedInTheDetailOpensInIt() {
        val detail = openPadDetail(run)
        // The titles recommended with The Long Road (QueryDynamicRecmFilm): City Lights, in its category.
        val row = detail.findViewById<HorizListView>(R.id.recommend_content_gallerylayout)!!.contentView
        // The recommendation row's laid-out children are searched, and the one whose texts include
        // City Lights is kept.
        val other = run.waitFor { (0 until row.childCount).map { row.getChildAt(it) }.firstOrNull { "City Lights" in com.cylara.AppRun.texts(it) } }
        assertTrue(run.texts(detail).toString() + run.epg.requests(), other != null)
        run.tapGuard(600)
        run.touch(other!!)
        // The same detail activity reloads with the tapped title, so its description and name
        // change in place.
        assertTrue(run.texts(detail).toString(), shows(detail, "A comedy in the big city."))
        assertEquals("City Lights", detail.findViewById<TextView>(R.id.pad_vod_detail_name)!!.text.toString())
    }

    @Test
    fun theDetailsFavouriteIconTappedWithAFingerAddsTheTitle() {
        val detail = openPadDetail(run)
        val icon = detail.findViewById<View>(R.id.pad_detail_fav_img)!!
        run.tapGuard(900)
        run.touch(icon)
        // Marked once the stand-in's FavoriteManagement has kept it.
        assertTrue(run.epg.requests().toString(), run.waitFor { icon.isSelected.takeIf { it } } == true)
        // The favourite list must then hold only id 5001.
        assertEquals(listOf("5001"), MemService.getInstance().getFavorite(GetFavoRequest(ContentType.VOD)).favoriteList.map { it.id })
    }

    @Test
    fun liveTvListsTheChannelsAndAProgrammeOpensItsDetail() {
        val main = run.login() as TabletMainActivity
        run.tab(main, main.getString(R.string.label_live_tv))
        val listed = shows(main, "Sport Live")
        assertTrue(run.texts(main).toString() + run.epg.requests(), listed)
        // The grid view's requests (the channels' locks too) answer before the list view is picked, as a user sees the grid first.
        run.settle()
        run.tapGuard(900)
        // This switches from the grid view to the list view, which has the programme guide.
        run.touch(main.findViewById(R.id.live_view_change_btn)!!)
        // The channel's programmes, once the currency rate is known (asked 3 s after log-in).
        val guide = run.need("the guide's programmes and the currency rate") { main.findViewById<AdapterView<*>>(R.id.playbill_list)
            ?.takeIf { (it.adapter?.count ?: 0) > 0 && SessionService.getInstance().session.currencyRate != 0 } }
        run.tapGuard(900)
        // The last programme in the guide is tapped, and its PlayBill name is read from the
        // adapter item so the detail can be checked for it.
        val last = guide.adapter.count - 1
        run.touchRow(guide, last)
        val detail = run.next(main) as TabletItemDetailActivity
        val name = (guide.adapter.getItem(last) as com.huawei.ott.model.mem.node.PlayBill).name
        val shown = shows(detail, name)
        assertTrue(run.texts(detail).toString() + name, shown)
    }

    @Test
    fun myTvPagesListTheSubscribersState() {
        val main = run.login("09120000003", "pass12") as TabletMainActivity
        run.tab(main, main.getString(R.string.label_more))
        // Pages are indexes into R.array.mytv_title: 1 shows the favourites grid, 2 the history, 4
        // the bills that need QueryBill, and 5 the subscribed packages.
        run.page(main, 1)
        assertTrue(main.findViewById<View>(R.id.mytvgo_favorite_list) is android.widget.GridView)
        run.page(main, 2)
        run.page(main, 4)
        assertTrue(run.waitFor { run.epg.requests().takeIf { "/EPG/XML/QueryBill" in it } } != null)
        run.page(main, 5)
        run.touch(main.findViewById(R.id.mytvgo_subPackageTv)!!)
        val packages = main.findViewById<AdapterView<*>>(R.id.subPackageList)!!
        // Exactly one subscribed package must be listed.
        run.need("the subscribed package") { packages.adapter?.takeIf { it.count == 1 } }
        run.touchRow(packages, 0)
        val content = run.next(main) as com.huawei.phone.mqm.mytv.TabPackageContentActivity
        run.tapGuard(600)
        // The button shows the package's channels, which include Sport Live.
        run.touch(content.findViewById(R.id.mytv_subchannelBtn)!!)
        assertTrue(run.texts(content).toString() + run.epg.requests(), shows(content, "Sport Live"))
    }

    @Test
    fun theFavouritesAndHistoryEditsDeleteTheTickedTitles() {
        val main = run.login() as TabletMainActivity
        // This adds the favourite Deep Blue and the bookmark City Lights that the two deletions
        // below look for.
        run.openMyTvWithAFavouriteAndABookmark(main)
        val memService = MemService.getInstance()
        run.page(main, 1)
        tickAndDelete(main, R.id.mytv_edit_btn, R.id.mytvgo_favorite_list, R.id.delete_checkbox, "Deep Blue")
        // A null list and an empty list both count as every favourite being deleted.
        assertTrue(memService.getFavorite(GetFavoRequest(ContentType.VOD)).favoriteList.isNullOrEmpty())
        run.page(main, 2)
        tickAndDelete(main, R.id.history_edit_btn, R.id.history_list, R.id.history_delete_checkbox, "City Lights")
        assertTrue(memService.getBookMark(GetBMRequest(BookmarkType.VOD_BOOKMARK.value, 1)).bookmarkList.isNullOrEmpty())
    }

    @Test
    fun aRowSlidLeftInTheHistoryPopupShowsItsDeleteWhichDeletesTheBookmark() {
        val main = run.login() as TabletMainActivity
        val memService = MemService.getInstance()
        // This adds a VOD bookmark for 5002, City Lights, before the popup opens.
        memService.manageBookmark(BMMgmtRequest("5002", "ADD", 300, BookmarkType.VOD_BOOKMARK.value))
        run.touch(main.findViewById(R.id.history)!!)
        val list = run.need("City Lights in the history popup") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<android.widget.ListView>(R.id.history_list)
            ?.takeIf { it.childCount > 0 && "City Lights" in com.cylara.AppRun.texts(it.getChildAt(0)) } }
        val row = list.getChildAt(0)
        // The delete button stays hidden until the row is slid.
        assertFalse(row.findViewById<View>(R.id.pop_delBtn)!!.isShown)
        // A finger slid left along the row.
        run.touch(run.slide(row, R.id.pop_delBtn))
        // The row is gone once the popup's adapter holds nothing.
        assertTrue(run.epg.requests().toString(), run.waitFor { list.adapter.takeIf { it.count == 0 } } != null)
        assertTrue(memService.getBookMark(GetBMRequest(BookmarkType.VOD_BOOKMARK.value, 1)).bookmarkList.isNullOrEmpty())
    }

    /** The page's edit button, the tick of the cell showing [title] in the grid [list], then done: the cell goes. */
    private fun tickAndDelete(main: TabletMainActivity, edit: Int, list: Int, tick: Int, title: String) {
        // The cell must be there before the edit mode starts, and its position is looked up again
        // below.
        assertTrue(row(main, list, title) != null)
        run.touch(main.findViewById(edit)!!)
        // run.row gives the laid-out cell at that position. Its tick box must be visible, which
        // the edit tap above brings about.
        val box = run.row(main.findViewById(list)!!, row(main, list, title)!!).findViewById<View>(tick)!!
        assertTrue(box.visibility == View.VISIBLE)
        run.touch(box)
        // The same button, tapped again, ends the edit and deletes the ticked cells.
        run.touch(main.findViewById(edit)!!)
        val grid = main.findViewById<AdapterView<*>>(list)!!
        // The grid is empty once the one ticked cell has gone.
        assertTrue(run.epg.requests().toString(), run.waitFor { grid.adapter.takeIf { it.count == 0 } } != null)
    }

    /** Searches [word] from the tablet main screen's top bar: the search screen. */
    private fun search(main: TabletMainActivity, word: String): SearchActivityPad {
        run.touch(main.findViewById(R.id.search)!!)
        // The input bar, once the tap has opened it (it clears the word).
        val go = run.need("the search button") { main.findViewById<View>(R.id.search_input_btn)?.takeIf { it.isShown && it.width > 0 } }
        main.findViewById<EditText>(R.id.input_search)!!.setText(word)
        run.touch(go)
        // 600 ms of looper time passes before the search screen is expected to have started.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        return run.next(main) as SearchActivityPad
    }

    /** The grid of the search screen's page [page] (0 VOD, 1 Live TV), once it lists something. */
    private fun results(search: SearchActivityPad, page: Int) = run.waitFor {
        // The fragments are told apart by their "position" argument, not by their order in the
        // fragment manager. A grid with no items gives null, so waitFor keeps polling.
        search.supportFragmentManager.fragments.firstOrNull { it.arguments?.getInt("position") == page }
            ?.view?.findViewById<AdapterView<*>>(R.id.search_result_grid)?.takeIf { (it.adapter?.count ?: 0) > 0 }
    }

    @Test
    fun searchOpensTheTabletResultsAndATitleRatedInItsDetailShowsItsNewScoreThere() {
        val search = search(run.login() as TabletMainActivity, "Long")
        assertTrue(run.texts(search).toString() + run.epg.requests(), shows(search, "The Long Road"))
        val grid = results(search, 0)!!
        run.tapGuard(900)
        run.touchRow(grid, 0)
        val detail = run.next(search) as PadVodDetailActivity
        assertTrue(run.texts(detail).toString() + run.epg.requests(), shows(detail, "A drama about a journey home."))
        // The right half of the fourth star: 8 of 10, sent to the middleware.
        run.tapGuard(900)
        run.touch(detail.findViewById(R.id.vod_score_btn)!!)
        // A width above 0 means the popup's star has been laid out, so its left and width can be
        // used.
        val stars = run.need("the star popup") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.takeIf { it.findViewById<View>(R.id.s4)?.width ?: 0 > 0 } }
        val star = stars.findViewById<View>(R.id.s4)!!
        // A down event at star.left plus three quarters of its width falls in the fourth star's
        // right half. The y of 10 keeps the touch inside the row.
        stars.findViewById<View>(R.id.star_layout)!!.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, star.left + star.width * 0.75f, 10f, 0))
        run.touch(stars.findViewById(R.id.vod_rate_send)!!)
        run.waitFor { run.epg.requests().takeIf { "/EPG/XML/ScoreContent" in it } }
        run.settle() // its answer reaches the detail, which hands the new score back
        // Back in the results, the title shows its new mean score.
        detail.onBackPressed()
        shadowOf(search).receiveResult(detail.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        val title = grid.adapter.getView(0, null, grid)
        // The grid's first cell, rebuilt from the adapter, must show the new score as 8.0.
        assertTrue(com.cylara.AppRun.texts(title).toString(), "8.0" in com.cylara.AppRun.texts(title))
    }

    @Test
    fun aWordSearchedOnTheSearchScreenListsItsProgrammesOnTheLiveTvTab() {
        val search = search(run.login() as TabletMainActivity, "Long")
        val input = search.findViewById<EditText>(R.id.et_search_input)!!
        input.setText("News at Nine")
        // The new word is submitted through the keyboard's search action instead of a button.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        run.tapGuard(600)
        // Child 1 of the category bar is the Live TV tab.
        run.touch(search.findViewById<ViewGroup>(R.id.search_category_layout)!!.getChildAt(1))
        val programmes = results(search, 1)
        // Both conditions are required: the Live TV grid lists something, and the pager is on page
        // 1.
        assertTrue(run.epg.requests().toString(), programmes != null && search.findViewById<ViewPager>(R.id.view_pager)!!.currentItem == 1)
        assertTrue("News at Nine" in com.cylara.AppRun.texts(programmes!!.adapter.getView(0, null, programmes as ViewGroup)))
        // The back button closes the search screen.
        val back = search.findViewById<View>(R.id.search_back)!!
        assertTrue(back.isShown && back.width > 0)
        run.touch(back)
        // The back button must finish the search screen.
        assertTrue(search.isFinishing)
    }

    @Test
    fun theSearchPopupSearchesARecentSearchTappedThenDeletesThemAndSearchesAHotKeywordTapped() {
        val main = run.login() as TabletMainActivity
        // Searched once: the word is a recent search and a hot keyword.
        val first = search(main, "Long")
        assertTrue(shows(first, "The Long Road"))
        // Only the search screen is finished, so the main screen stays and can take the next tap.
        first.finish()
        // The recent search tapped in the popup searches it again.
        run.touch(main.findViewById(R.id.search)!!)
        val recent = run.need("the recent searches popup") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as? SearchPulDownlPop }.contentView
        run.touch(recent.findViewById<ViewGroup>(R.id.history_list)!!.getChildAt(0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        val second = run.next(main) as SearchActivityPad
        assertTrue(run.texts(second).toString(), shows(second, "The Long Road"))
        second.finish()
        run.touch(main.findViewById(R.id.search)!!)
        // Only a popup whose content differs from the first one counts, so the wait skips the
        // popup already seen.
        val popup = run.need("the hot searches popup") { (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as? SearchPulDownlPop)?.contentView?.takeIf { it != recent } }
        val history = popup.findViewById<ViewGroup>(R.id.history_list)!!
        // One recent search is expected, since "Long" was searched twice.
        assertTrue(history.isShown && history.childCount == 1)
        run.touch(popup.findViewById(R.id.delete)!!)
        // The delete button hides the recent searches.
        assertTrue(!history.isShown)
        val hot = run.need("the hot searches") { popup.findViewById<AdapterView<*>>(R.id.hot_search_list)!!.takeIf { (it.adapter?.count ?: 0) > 0 } }
        run.touchRow(hot, 0)
        // 600 ms of looper time passes after the hot keyword tap, as after a search typed in the
        // bar.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        val again = run.next(main) as SearchActivityPad
        assertTrue(run.texts(again).toString() + run.epg.requests(), shows(again, "The Long Road"))
    }

    @Test
    fun theSearchScreenOpenedWithoutAWordClearsTheRecentSearchesAndSearchesASuggestionTapped() {
        val main = run.login() as TabletMainActivity
        // The word is kept as a recent search once its results come.
        search(main, "Long").also { results(it, 0) }.finish()
        // An empty word opens the search screen with the recent searches and hot keywords.
        val search = search(main, "")
        // With an empty word, the search screen shows the recent searches block.
        val recent = search.findViewById<View>(R.id.history_search)!!
        assertTrue(run.texts(search).toString(), run.waitFor { recent.takeIf { it.isShown && "Long" in com.cylara.AppRun.texts(it) } } != null)
        // Clearing the recent searches hides their block at once.
        run.touch(search.findViewById(R.id.clear_history_img)!!)
        assertFalse(recent.isShown)
        val input = search.findViewById<EditText>(R.id.et_search_input)!!
        input.requestFocus()
        input.setText("fam")
        // 300 ms of looper time lets the suggestions for "fam" load.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val suggestions = search.findViewById<android.widget.ListView>(R.id.autokey_listview)!!
        // "fam" must give exactly 3 suggestions, and the first is tapped.
        run.need("3 suggestions") { suggestions.adapter.takeIf { it.count == 3 } }
        run.touchRow(suggestions, 0)
        val grid = results(search, 0)!!
        // Every result cell is built and searched, so the test does not depend on Family Ties S1's
        // position in the grid.
        assertTrue((0 until grid.adapter.count).any { "Family Ties S1" in com.cylara.AppRun.texts(grid.adapter.getView(it, null, grid as ViewGroup)) })
    }

    @Test
    fun aSubscriberWhoHasNotSignedTheLatestEulaSignsItInTheDialogAfterLogIn() {
        // 09120000004 has not signed the latest EULA, so the dialog shows over the login screen.
        val login = run.loginScreen("09120000004", "eula1234")
        val eula = run.need("the EULA dialog") { ShadowDialog.getLatestDialog() as? EULADialog }
        val page = shadowOf(eula.findViewById<WebView>(R.id.eula_webview_pad)!!)
        // The agreement is loaded as data into the WebView, and its text is read from the shadow's
        // last loadDataWithBaseURL call.
        assertTrue(run.waitFor { page.lastLoadDataWithBaseURL?.data?.takeIf { "End User Licence Agreement 3.0" in it } } != null)
        run.touch(eula.findViewById(R.id.agree)!!)
        // Agreeing goes on from the login screen to the tablet main screen.
        assertTrue(run.next(login) is TabletMainActivity)
        val me = run.epg.data().getAsJsonArray("subscribers").map { it.asJsonObject }.first { it["userId"].asString == "989120000004" }
        // the stand-in's thread writes the subscriber while the client's calls go on: read the one field, not the whole object
        assertTrue("EULA 3 not signed", run.waitFor { me["signedEULA"]?.asString?.takeIf { it == "3" } } != null)
    }

    @Test
    fun backOnTheMainScreenAsksAndItsOkLogsOutAndClosesTheClient() {
        val main = run.login() as TabletMainActivity
        // Back on the main screen asks before closing.
        main.onBackPressed()
        run.need("the prompt dialog") { ShadowDialog.getShownDialogs().filterIsInstance<com.huawei.phone.mqm.utils.CustomDialog>().lastOrNull() }
            .let { run.touch(it.findViewById(R.id.positiveButton)!!) }
        // The screen must finish and Logout must reach run.epg; the request log is the failure
        // message.
        assertTrue(run.epg.requests().toString(), run.waitFor { main.takeIf { it.isFinishing } } != null && "/EPG/XML/Logout" in run.epg.requests())
    }

    @Test
    fun theEulaDialogsAgreeSignsNothingOnceItsBoxIsUncheckedAndCancelClosesIt() {
        run.loginScreen("09120000004", "eula1234")
        val eula = run.need("the EULA dialog") { ShadowDialog.getLatestDialog() as? EULADialog }
        val box = eula.findViewById<android.widget.CheckBox>(R.id.check)!!
        // The box starts checked.
        assertTrue(box.isChecked)
        run.touch(box)
        // With the box unticked, agree is tapped and cancel then closes the dialog.
        run.touch(eula.findViewById(R.id.agree)!!)
        run.touch(eula.findViewById(R.id.cancel)!!)
        assertFalse(eula.isShowing)
        // settle lets any pending request run before the test checks that SignEULA was never sent.
        run.settle()
        assertFalse("/EPG/XML/SignEULA" in run.epg.requests())
    }
}

/** Opens the MyTV page titled [title] (MyTV's tab open), once the page shown has its requests answered (as [PhoneRun.tab]). */
internal fun PhoneRun.page(main: TabletMainActivity, title: Int) {
    // title indexes the string array, so the order of mytv_title decides which page opens.
    val name = main.resources.getStringArray(R.array.mytv_title)[title]
    val titles = main.findViewById<LinearLayout>(R.id.my_tv_layout)!!
    // The page shown first has its requests answered before the tap.
    settle()
    tapGuard(600)
    // The title tapped is the first child whose texts contain name; first throws
    // NoSuchElementException if no child has it.
    touch((0 until titles.childCount).map { titles.getChildAt(it) }.first { name in com.cylara.AppRun.texts(it) })
    // The requests of the page just opened are answered before the caller's checks.
    settle()
}
