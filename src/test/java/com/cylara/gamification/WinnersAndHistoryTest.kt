/*
 * Sends a set of answers for game q1 straight to the service, then opens the game's detail and the
 * home's history through the app and finds the win in both.
 */
package com.cylara.gamification

import android.view.View
import com.cylara.AppRun
import com.cylara.touch
import gamification.question.AnswerRequestBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Winners of a game (from its detail) and the points history (from the home's history button): a game the user won joins both. */
@RunWith(RobolectricTestRunner::class)
class WinnersAndHistoryTest : GamificationTest() {
    @Test
    fun wonGameShowsInWinnersAndPointsHistory() {
        // Answering before the activity starts means the screens load data that already includes
        // the win.
        runBlocking { s.service.answerQuestions("q1", AnswerRequestBody(mapOf("q1-1" to 11L, "q1-2" to 366L, "q1-3" to 60L))) }
        val app = GamificationScreens(s)
        app.open("cylara://gamification/game?type=2&id=q1")
        app.await("Five quick questions.")
        AppRun.touch(app.view<View>(R.id.txtMoreDetail))
        app.await("guest")
        assertTrue(app.texts().contains("98912***4567"))

        app.open("cylara://gamification")
        app.await("History")
        AppRun.touch(app.view<View>(R.id.history))
        app.await("Won General knowledge")
        // The history shows 20 spent to play and 50 earned for the win.
        assertTrue(app.texts().containsAll(listOf("Spent", "20", "General knowledge", "Earned", "50")))
    }
}
