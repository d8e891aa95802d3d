package com.huawei.phone.mqm.search

import android.widget.EditText
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.cylara.touchRow
import com.huawei.phone.mqm.search.activity.SearchActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search from the main screen's top bar: a word typed and searched finds the catalogue's titles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SearchTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    /** The search screen, from the main screen's top bar. */
    private fun search(main: android.app.Activity) = run.next(main.also { main -> run.touch(main.findViewById(R.id.search)!!) }) as SearchActivity

    @Test
    fun aSearchedWordShowsTheTitlesFound() {
        val main = run.main()
        val search = search(main)
        search.findViewById<EditText>(R.id.et_search_input)!!.setText("Long")
        run.touch(search.findViewById(R.id.search_button)!!)
        val found = run.waitFor { run.texts(search).takeIf { "The Long Road" in it } }
        assertTrue(run.texts(search).toString() + run.epg.requests(), found != null)
        // The clear button beside the field empties the word.
        run.touch(search.findViewById(R.id.clear)!!)
        assertTrue(run.waitFor { search.findViewById<EditText>(R.id.et_search_input)!!.takeIf { it.text.isEmpty() } } != null)
    }

    @Test
    fun suggestionsWhileTypingThenRecentAndHotSearches() {
        val main = run.main()
        val search = search(main)
        search.findViewById<EditText>(R.id.et_search_input)!!.setText("fam")
        // The client asks for suggestions once the text has stood 300 ms.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val suggestions = search.findViewById<android.widget.ListView>(R.id.autokey_listview)!!
        val first = run.need("3 suggestions") { suggestions.adapter.takeIf { it.count == 3 }?.getView(0, null, suggestions) }
        assertTrue(com.cylara.AppRun.texts(first).toString(), "Family Ties S1" in com.cylara.AppRun.texts(first))
        run.touchRow(suggestions, 0)
        assertTrue(run.waitFor { run.texts(search).takeIf { "(3)" in it } } != null)
        // Searched once: the next search screen offers the word as a recent search and as a hot keyword.
        val again = search(main)
        val words = run.waitFor { run.texts(again).takeIf { "family ties s1" in it } }
        assertTrue(run.texts(again).toString(), words != null && "Family Ties S1" in words)
        // The recent searches' clear icon deletes them and hides their section.
        run.touch(again.findViewById(R.id.clear_history_img)!!)
        assertTrue(run.waitFor { again.findViewById<android.view.View>(R.id.history_search)!!.takeIf { !it.isShown } } != null)
        // A hot keyword tapped searches it.
        val hot = again.findViewById<android.view.ViewGroup>(R.id.hot_search)!!
        run.touch((0 until hot.childCount).map { hot.getChildAt(it) as android.widget.TextView }.first { it.text.toString().equals("Family Ties S1", true) })
        assertTrue(run.waitFor { run.texts(again).takeIf { "(3)" in it } } != null)
    }

    @Test
    fun leavingRightAfterTypingAsksNoSuggestions() {
        val main = run.main()
        run.touch(main.findViewById(R.id.search)!!)
        // Built here rather than by run.next: leaving ends the screen, as Android does after finish.
        val screen = org.robolectric.Robolectric.buildActivity(SearchActivity::class.java, org.robolectric.Shadows.shadowOf(main).nextStartedActivity).setup()
        val search = screen.get()
        search.findViewById<EditText>(R.id.et_search_input)!!.setText("fam")
        // Back before the text has stood 300 ms.
        run.touch(search.findViewById(R.id.search_back)!!)
        assertTrue(search.isFinishing)
        screen.pause().stop().destroy()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        run.settle()
        assertTrue(run.epg.requests().toString(), run.epg.requests().none { it.endsWith("/QueryHotKey") })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a common phone's screen: in Robolectric's 320x470 dp one a title's row is taller than the results below the bar
    fun aTitleFoundByTheKeyboardsSearchOpensItsDetail() {
        val search = search(run.main())
        val input = search.findViewById<EditText>(R.id.et_search_input)!!
        input.setText("Long")
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val list = run.waitFor { search.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<android.widget.ListView>(R.id.search_result_list) }
            .firstOrNull { (it.adapter?.count ?: 0) > 0 } }
        assertTrue(run.epg.requests().toString(), list != null)
        run.touchRow(list!!, 0)
        val detail = run.next(search) as com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity
        val shown = run.waitFor { run.texts(detail).takeIf { "A drama about a journey home." in it } }
        assertTrue(run.texts(detail).toString() + run.epg.requests(), shown != null)
    }
}
