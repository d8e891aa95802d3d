package com.cylara.gamification

import android.view.View
import com.cylara.AppRun
import com.cylara.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Game detail, reached from the game list's "questions and answers": price and status text; start opens the quiz. */
@RunWith(RobolectricTestRunner::class)
class GameDetailTest : GamificationTest() {
    @Test
    fun startOpensTheQuiz() {
        val app = GamificationScreens(s)
        app.open("cylara://gamification")
        app.await("سوال و جواب")
        app.tapRow(app.view(R.id.recyclerView), "سوال و جواب")
        app.await("General knowledge")
        app.tapRow(app.view(R.id.questionList), "General knowledge")
        app.await("Five quick questions.")
        assertTrue(app.texts().containsAll(listOf("General knowledge", "20", "شروع بازی")))
        AppRun.touch(app.view<View>(R.id.btnStartGame))
        app.await("How many players does a football team field?")
        assertEquals(com.cylara.R.id.game_question, app.host.navController.currentDestination!!.id)
    }
}
