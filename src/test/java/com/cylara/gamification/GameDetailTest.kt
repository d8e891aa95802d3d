package com.cylara.gamification

import android.view.View
import com.cylara.AppRun
import com.cylara.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.LocalDate
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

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
        // The detail must show the game's title, its price of 20 and the start label together.
        assertTrue(app.texts().containsAll(listOf("General knowledge", "20", "شروع بازی")))
        AppRun.touch(app.view<View>(R.id.btnStartGame))
        app.await("How many players does a football team field?")
        // The destination id comes from the app module's R, since the question screen is declared
        // in MainActivity's graph.
        assertEquals(com.cylara.R.id.game_question, app.host.navController.currentDestination!!.id)
    }

    @Test
    fun endedMatchDoesNotOpen() {
        // the derby's last chance passed yesterday, and the user never joined it
        s.api.route("GET", "v3/gamification/games/{typeGame}/{id}") { c ->
            c.state.getAsJsonObject("gamification").getAsJsonArray("quizzes").map { it.asJsonObject }.first { it.get("id").asString == "f1" }
                .addProperty("last_chance", LocalDate.now().minusDays(1).atTime(23, 59, 59).toString())
            null
        }
        s.points()
        val app = GamificationScreens(s)
        // Opens the detail directly by type and id, without passing through the list.
        app.open("cylara://gamification/game?type=1&id=f1")
        app.await("این بازی به پایان رسیده است")
        AppRun.touch(app.view<View>(R.id.btnStartGame))
        // Waits until the latest toast carries the exact closing message.
        AppRun.need("the message that the match is over") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "فرصت شرکت در مسابقه تمام شده است!" } }
        // Start must not navigate away; the detail stays the current destination.
        assertEquals(R.id.gameDetailFragment, app.host.navController.currentDestination!!.id)
    }
}
