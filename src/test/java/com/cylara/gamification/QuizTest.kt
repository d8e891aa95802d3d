package com.cylara.gamification

import android.view.View
import android.widget.RadioButton
import app.gamification2.PointRemoteDataSource
import com.cylara.AppRun
import com.cylara.touch
import gamification.question.QuestionRemoteDataSource
import gamification.question.QuestionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Quiz: timed questions from the stand-in, answers sent and scored there, the result dialog and its exit; leaving midway is asked first; too few points give a message and the packages link. */
@RunWith(RobolectricTestRunner::class)
class QuizTest : GamificationTest() {
    /** The quiz's detail opened by its link and its start tapped: the first question shown. */
    private fun started() = GamificationScreens(s).apply {
        open("cylara://gamification/game?type=2&id=q1")
        await("Five quick questions.")
        AppRun.touch(view<View>(R.id.btnStartGame))
        await("How many players does a football team field?")
    }

    @Test
    fun answersAreScoredOnTheServer() {
        val app = started()
        assertTrue(app.texts().containsAll(listOf("1/5", "9", "10", "11", "12")))
        val radios = listOf(R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5)
        // right, right, wrong, right, right
        listOf(2, 2, 1, 2, 1).forEachIndexed { i, answer ->
            app.await("${i + 1}/5")
            AppRun.touch(app.view<RadioButton>(radios[answer]))
            AppRun.touch(app.view<View>(R.id.btnNext))
        }
        app.await("You won")
        assertTrue(app.texts().contains("4"))
        // 30 - 20 to play + 50 for the win
        assertEquals(60L, s.points())
        AppRun.touch(app.dialog("resultDialog").findViewById<View>(R.id.btnExit)!!)
        AppRun.need("the game's detail again") { app.host.navController.currentDestination?.takeIf { it.id == R.id.gameDetailFragment } }
    }

    @Test
    fun leavingAskedFirst() {
        val app = started()
        AppRun.touch(app.view<View>(R.id.imgBack))
        app.await("Leave the game?")
        assertEquals(com.cylara.R.id.game_question, app.host.navController.currentDestination!!.id)
        AppRun.touch(app.dialog("exitDownloadDialog").findViewById<View>(R.id.btnExit)!!)
        AppRun.need("the game's detail again") { app.host.navController.currentDestination?.takeIf { it.id == R.id.gameDetailFragment } }
    }

    /** The leave question, restored by a rotation, still leaves the game. */
    @Test
    fun leavingAskedAlsoAfterARotation() {
        val app = started()
        AppRun.touch(app.view<View>(R.id.imgBack))
        app.await("Leave the game?")
        app.recreate()
        app.await("Leave the game?")
        AppRun.touch(app.dialog("exitDownloadDialog").findViewById<View>(R.id.btnExit)!!)
        AppRun.need("the game's detail again") { app.host.navController.currentDestination?.takeIf { it.id == R.id.gameDetailFragment } }
    }

    /** The result, restored by a rotation, still shows the score and its exit. */
    @Test
    fun resultShownAlsoAfterARotation() {
        val app = started()
        val radios = listOf(R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5)
        listOf(2, 2, 1, 2, 1).forEachIndexed { i, answer ->
            app.await("${i + 1}/5")
            AppRun.touch(app.view<RadioButton>(radios[answer]))
            AppRun.touch(app.view<View>(R.id.btnNext))
        }
        app.await("You won")
        app.recreate()
        app.await("You won")
        AppRun.touch(app.dialog("resultDialog").findViewById<View>(R.id.btnExit)!!)
        AppRun.need("the game's detail again") { app.host.navController.currentDestination?.takeIf { it.id == R.id.gameDetailFragment } }
    }

    @Test
    fun tooFewPointsOpenPackages() {
        val vm = QuestionViewModel(QuestionRemoteDataSource(s.service), PointRemoteDataSource(s.service), s.copyright(true))
        vm.fetchQuestions("q1", userPoint = 100, isQuiz = false)
        assertTrue(s.await(vm.message1).contains("70"))
        assertTrue(s.await(vm.shareUri).toString().endsWith("/payment/packages/true"))
        assertFalse(vm.hasLoadedQuestions)
        assertFalse(s.api.requests().any { it.startsWith("GET v3/gamification/questions") })
    }
}
