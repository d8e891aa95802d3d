package com.cylara.gamification

import android.view.View
import app.gamification.GameType
import com.cylara.AppRun
import com.cylara.gamification.question.QuestionFragment
import com.cylara.touch
import com.google.android.material.tabs.TabLayout
import gamification.question.AnswerRequestBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Game history, reached by "my games" of a game list: a tab per game type, each listing the games played. */
@RunWith(RobolectricTestRunner::class)
class GameHistoryTest : GamificationTest() {
    @Test
    fun playedGamesByType() {
        // Answering q1 through the service beforehand gives the history a played quiz to list.
        runBlocking { s.service.answerQuestions("q1", AnswerRequestBody(mapOf("q1-1" to 11L))) }
        val app = GamificationScreens(s)
        app.open("cylara://gamification/games/2")
        app.await("General knowledge")
        AppRun.touch(app.view<View>(R.id.txtMyGames))
        app.await("سوال و جواب")
        val tabs = app.view<TabLayout>(R.id.tabLayout)
        // Tab order is fixed: the football tab first, the quiz tab second.
        assertEquals(listOf("فوتبال", "سوال و جواب"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(1, tabs.selectedTabPosition)
        app.await("General knowledge")
        // a played quiz opens as the quiz game it is
        app.tapRow(app.screen().childFragmentManager.fragments.first { it.isResumed }.requireView().findViewById(R.id.questionList)!!, "General knowledge")
        // Waits until the current screen is a QuestionFragment; need fails if it never is.
        val question = AppRun.need("the question screen") { app.screen() as? QuestionFragment }
        assertEquals(GameType.QUESTION.value, question.requireArguments().getString("type"))
    }

    @Test
    fun playedGamesStayListedAfterARotation() {
        runBlocking { s.service.answerQuestions("q1", AnswerRequestBody(mapOf("q1-1" to 11L))) }
        val app = GamificationScreens(s)
        app.open("cylara://gamification/games/2")
        app.await("General knowledge")
        AppRun.touch(app.view<View>(R.id.txtMyGames))
        app.await("سوال و جواب")
        app.await("General knowledge")
        // Recreating the activity stands for a rotation; the selected tab and the listed game must
        // come back.
        app.recreate()
        assertEquals(1, app.view<TabLayout>(R.id.tabLayout).selectedTabPosition)
        app.await("General knowledge")
    }
}
