package com.cylara.gamification

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.cylara.AppRun
import com.cylara.touch
import com.google.android.material.tabs.TabLayout
import gamification.questionlist.FootballAdapter
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Football, reached from the game list: the matches in a tab per day, today's shown first; a match opens its prediction quiz. */
@RunWith(RobolectricTestRunner::class)
class FootballTest : GamificationTest() {
    @Test
    fun matchOpensItsQuiz() {
        val app = GamificationScreens(s)
        app.open("cylara://gamification")
        app.await("پیش")
        // The game list row is picked by its text, not by position.
        app.tapRow(app.view(R.id.recyclerView), "پیش")
        app.await("امروز")
        val days = app.view<TabLayout>(R.id.tabLayout)
        assertEquals("امروز", days.getTabAt(days.selectedTabPosition)!!.text)
        // the stand-in lays its match on today
        app.await("Derby: Reds - Blues")
        // Each day tab is a child fragment; the resumed one is the visible day, and its question
        // list holds the derby row.
        app.tapRow(app.screen().childFragmentManager.fragments.first { it.isResumed }.requireView().findViewById(R.id.questionList)!!, "Derby")
        app.await("Goals by the Reds")
        // Reds 2, Blues 1
        listOf(R.id.radio3, R.id.radio2).forEachIndexed { i, radio ->
            app.await("${i + 1}/2")
            AppRun.touch(app.view<RadioButton>(radio))
            AppRun.touch(app.view<View>(R.id.btnNext))
        }
        // 30 - 10 to play + 40 for both scores right
        AppRun.idleUntil { s.points() == 60L }
        assertEquals(60L, s.points())
        assertTrue(s.api.requests().contains("POST v3/gamification/questions/f1/answers"))
    }

    @Test
    fun matchKeepsItsEditWindowAndEditPrice() {
        val app = GamificationScreens(s)
        app.open("cylara://gamification/football")
        app.await("Derby: Reds - Blues")
        val list = app.screen().childFragmentManager.fragments.first { it.isResumed }.requireView().findViewById<RecyclerView>(R.id.questionList)!!
        // The match model is taken from the adapter's current list, so the values checked are
        // those the screen was given.
        val derby = (list.adapter as FootballAdapter).currentList.first { it.id == "f1" }
        // the stand-in's derby: its first edit step runs to 2999 at 5 points
        assertTrue(derby.isInEditPeriod())
        assertEquals("5", derby.priceForEdit)
    }

    @Test
    fun matchClosingTomorrowIsTomorrows() {
        // a second match, open since the derby opened, takes predictions until tomorrow's end
        s.api.route("GET", "v3/gamification/groups/{id}/games") { c ->
            val quizzes = c.state.getAsJsonObject("gamification").getAsJsonArray("quizzes")
            // The guard adds f2 only once, however many times the route runs; f2 is a deep copy of
            // f1 with a new id, title and a last chance at the end of tomorrow.
            if (quizzes.none { it.asJsonObject.get("id").asString == "f2" }) quizzes.add(quizzes.map { it.asJsonObject }.first { it.get("id").asString == "f1" }.deepCopy().apply {
                addProperty("id", "f2")
                addProperty("title", "Final: Greens - Golds")
                addProperty("last_chance", LocalDate.now().plusDays(1).atTime(23, 59, 59).toString())
            })
            null
        }
        s.points()
        val app = GamificationScreens(s)
        app.open("cylara://gamification/football")
        app.await("Derby: Reds - Blues")
        val days = app.view<TabLayout>(R.id.tabLayout)
        // Two tabs: the derby's day and the day the second match closes.
        assertEquals(2, days.tabCount)
        assertEquals("امروز", days.getTabAt(days.selectedTabPosition)!!.text)
        // The visible page must not show the second match, which belongs to the other day's tab.
        assertFalse(AppRun.texts(app.screen().childFragmentManager.fragments.first { it.isResumed }.requireView()).any { it.contains("Final") })
    }
}
