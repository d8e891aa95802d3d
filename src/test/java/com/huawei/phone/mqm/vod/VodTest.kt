package com.huawei.phone.mqm.vod

import android.widget.AbsListView
import com.cylara.R
import com.huawei.ott.controller.base.MemService
import com.huawei.ott.model.mem.request.SubscribeRequest
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.cylara.touchRow
import com.huawei.phone.mqm.player.core.PlayerCore
import com.huawei.phone.mqm.player.pin
import com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** VOD tab: the first configured category's titles from the middleware; a title opens its detail, whose favourite button adds it, a long introduction is opened by its arrow and an episode picked plays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class VodTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun catalogueListsTheCategoryAndATitleOpensItsDetail() {
        val main = run.main()
        run.tab(main, main.getString(R.string.label_vod))
        val grid = main.findViewById<AbsListView>(R.id.vod_gridview)!!
        val first = run.waitFor { grid.adapter?.takeIf { it.count > 1 }?.getView(0, null, grid) }
        assertTrue(run.texts(main).toString() + run.epg.requests(), first != null && "The Long Road" in com.cylara.AppRun.texts(first))
        run.tapGuard(900)
        run.touchRow(grid, 0, R.id.vod_layout)
        val detail = run.next(main) as PhoneVodDetailActivity
        val shown = run.waitFor { run.texts(detail).takeIf { "A drama about a journey home." in it } }
        assertTrue(run.texts(detail).toString() + run.epg.requests(), shown != null)
    }

    @Test
    fun detailFavouriteButtonAddsTheTitle() {
        val detail = com.huawei.phone.mqm.right.openVodDetail(run)
        val icon = detail.findViewById<android.widget.ImageView>(R.id.vod_detail_bottom_fav)!!
        // The title's detail is in once its small player asks for the parental PIN.
        run.waitFor(30000) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.password_edittext) }
        run.touch(detail.findViewById(R.id.vod_detail_bottom_fav_layout)!!)
        val marked = run.waitFor { icon.drawable?.let { org.robolectric.Shadows.shadowOf(it).createdFromResId }?.takeIf { it == R.drawable.icfavbtbfocus } }
        assertTrue(run.epg.requests().toString(), marked == R.drawable.icfavbtbfocus)
    }

    private fun popup() = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView

    private fun titles(grid: AbsListView) = (0 until grid.adapter.count).flatMap { com.cylara.AppRun.texts(grid.adapter.getView(it, null, grid)) }

    @Test
    fun catalogueFiltersSortsAndChangesCategoryAndASeriesShowsItsEpisodesAndRecommendations() {
        val main = run.main()
        run.tab(main, main.getString(R.string.label_vod))
        val grid = main.findViewById<AbsListView>(R.id.vod_gridview)!!
        val title = main.findViewById<android.widget.TextView>(R.id.main_top_title)!!
        run.waitFor { title.text.takeIf { it == "Movies" && grid.adapter != null } }
        // Filter by genre: of the category's titles, the comedy only.
        // The genres come a moment after the tab opens (the catalogue asks them): until then the window holds "All" only.
        run.need("the catalogue's GetGenreList") { run.epg.requests().takeIf { "/EPG/XML/GetGenreList" in it } }
        run.settle()
        run.touch(main.findViewById(R.id.filter_textview)!!)
        val genres = run.need("the filter popup") { popup() }.findViewById<android.view.ViewGroup>(R.id.vod_genre_layout)!!
        run.touch(run.need("Comedy among the genres") { (0 until genres.childCount).map { genres.getChildAt(it) }.firstOrNull { "Comedy" in com.cylara.AppRun.texts(it) } })
        assertTrue(run.epg.requests().toString(), run.waitFor { titles(grid).takeIf { it.contains("City Lights") && !it.contains("The Long Road") } } != null)
        // Another category from the title's list, then another order.
        run.tapGuard(600)
        run.touch(title)
        val categories = run.need("the category popup") { popup() }.findViewById<android.widget.ListView>(R.id.vod_title_list)!!
        run.touchRow(categories, 1)
        assertTrue(run.waitFor { titles(grid).takeIf { "Family Ties S1" in it && title.text == "Series" } } != null)
        val top = main.findViewById<android.view.ViewGroup>(R.id.vod_category_layout)!!.getChildAt(2)
        run.touch(top)
        assertTrue(run.waitFor { top.findViewById<android.view.View>(R.id.vod_category_item_textview)!!.takeIf { it.isSelected } } != null)
        assertTrue(run.waitFor { titles(grid).takeIf { "Family Ties S1" in it } } != null)
        // The series' detail: its episodes and the titles recommended with it.
        run.tapGuard(900)
        run.touchRow(grid, 0, R.id.vod_layout)
        val detail = run.next(main) as PhoneVodDetailActivity
        run.touch(detail.findViewById(R.id.epispdes_menu_layout)!!)
        val shown = run.waitFor { run.texts(detail).takeIf { it.containsAll(listOf("Season one.", "Family Ties S1 E1", "Family Ties S1 E2", "Deep Blue")) } }
        assertTrue(run.texts(detail).toString() + run.epg.requests(), shown != null)
        run.touch(detail.findViewById(R.id.recommend_menu_layout)!!)
        assertTrue(run.waitFor { detail.findViewById<android.support.v4.view.ViewPager>(R.id.vod_view_pager)!!.takeIf { it.currentItem == 2 } } != null)
        // A recommended title tapped: the detail shows it.
        val recommended = detail.findViewById<AbsListView>(R.id.vod_gridview)!!
        run.tapGuard(900)
        val deepBlue = (0 until recommended.adapter.count).first { "Deep Blue" in com.cylara.AppRun.texts(recommended.adapter.getView(it, null, recommended)) }
        run.touchRow(recommended, deepBlue, R.id.vod_layout)
        assertTrue(run.texts(detail).toString() + run.epg.requests(), run.waitFor { run.texts(detail).takeIf { "Life in the oceans." in it } } != null)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLongIntroductionIsCutToFourLinesAndTheArrowShowsItAllOrCutsItAgain() {
        val long = (1..80).joinToString(" ") { "word$it" }
        run.epg.data().getAsJsonArray("vods")[0].asJsonObject.addProperty("introduce", long)
        val detail = com.huawei.phone.mqm.right.openVodDetail(run)
        // The introduction is a page of the detail (VodIntroduceFragment), there once the pager has added it.
        val text = run.need("the introduction page", 30000) { detail.findViewById<android.widget.TextView>(R.id.movie_content) }
        val arrow = run.waitFor(30000) { detail.findViewById<android.view.View>(R.id.vod_introduce_arrow_layout)!!.takeIf { it.isShown && it.width > 0 } }
        assertTrue(text.text.toString(), arrow != null && text.text.endsWith("...") && text.lineCount <= 4)
        run.touch(arrow!!)
        assertEquals(long, run.waitFor { text.text.toString().takeIf { it == long } })
        // Below the whole introduction: the page scrolled to it.
        run.touch(arrow)
        assertTrue(text.text.toString(), run.waitFor { text.takeIf { it.text.endsWith("...") && it.lineCount <= 4 } } != null)
    }

    @Test
    fun anEpisodeTappedOnTheSeriesDetailsEpisodesPageShowsItAndPlaysIt() {
        // The series stands first in Movies (the VOD tab's first category), where the detail helper opens its first title.
        val vods = run.epg.data().getAsJsonArray("vods")
        val series = vods.first { it.asJsonObject["id"].asString == "5004" }
        series.asJsonObject.getAsJsonArray("categoryIds").add("10")
        vods.set(vods.indexOf(series), vods[0]).also { vods.set(0, series) }
        val detail = com.huawei.phone.mqm.right.openVodDetail(run) { MemService.getInstance().subscribe(SubscribeRequest("MOVIES", 0, 0)) }.also { pin(run) }
        // The detail's own start of the series (its ads' GetAdv, VodDetail and Play, then the small player) is through before the episode's: AdManager holds one start's ads, and a start resets them.
        assertTrue(run.epg.requests().toString(), run.waitFor(30000) { PlayerCore.getInstance()?.playable?.playUrl?.takeIf { it.startsWith(run.epg.baseUrl()) } } != null)
        run.touch(detail.findViewById(R.id.epispdes_menu_layout)!!) // as a finger does: the page menu lies between the small player and the pages
        val episodes = run.need("the series' episodes shown") { detail.findViewById<android.widget.ListView>(R.id.vod_episode_listview)?.takeIf { it.isShown && (it.adapter?.count ?: 0) > 2 } }
        run.tapGuard(1100) // the player starts nothing within a second of its last start (MainPlayer.checkStartPlayerTime)
        run.touchRow(episodes, 1)
        // The detail shows the episode picked (its ContentDetail) and plays it: its parental PIN, then Play of the episode.
        assertTrue(run.texts(detail).toString() + run.epg.requests(), run.waitFor { run.texts(detail).takeIf { "Episode two." in it } } != null)
        pin(run)
        val url = run.waitFor { PlayerCore.getInstance()?.playable?.playUrl?.takeIf { it.endsWith("/5006.m3u8") } }
        assertEquals(run.epg.requests().toString(), run.epg.baseUrl() + "/media/vod/5006.m3u8", url)
    }

    @Test
    fun aScrollToTheGridsLastRowAppendsTheNextPage() {
        // Movies gets 30 more titles: more than a page (21).
        val vods = run.epg.data().getAsJsonArray("vods")
        val movie = vods[0].asJsonObject
        for (n in 1..30) vods.add(movie.deepCopy().apply { addProperty("id", "${7000 + n}"); addProperty("name", "Page title $n") })
        val main = run.main()
        run.tab(main, main.getString(R.string.label_vod))
        val grid = main.findViewById<AbsListView>(R.id.vod_gridview)!!
        run.waitFor { grid.adapter?.takeIf { "Page title 19" in titles(grid) } }
        assertTrue(titles(grid).toString(), "Page title 20" !in titles(grid))
        grid.setSelection(grid.adapter.count - 1)
        run.settle()
        grid.fling(2000)
        val more = run.waitFor { titles(grid).takeIf { "Page title 30" in it } }
        assertTrue(titles(grid).toString() + run.epg.requests(), more != null)
    }
}
