package com.cylara.gamification

import app.game.model.QuestionsResponse
import app.gamification2.PointRemoteDataSource
import gamification.question.QuestionRemoteDataSource
import gamification.question.QuestionViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Quiz: timed questions from the stand-in, answers sent and scored there; too few points give a message and the packages link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuizTest {
    private val s = GamificationStandIn()

    @After
    fun tearDown() = s.stop()

    private fun viewModel() = QuestionViewModel(QuestionRemoteDataSource(s.service), PointRemoteDataSource(s.service), s.copyright(true))

    @Test
    fun answersAreScoredOnTheServer() {
        val vm = viewModel()
        vm.fetchQuestions("q1", userPoint = 20, isQuiz = false)
        s.idle()
        assertEquals("1/5", runBlocking { vm.currentStateFlow.first() })
        assertEquals("How many players does a football team field?", runBlocking { vm.currentQuestionStateFlow.first() }!!.content)
        // right, right, wrong, right, right
        listOf(2, 2, 1, 2, 1).forEach { vm.answer(it); s.idle(100) }
        val result: QuestionsResponse = s.await(vm.quizResponse)
        assertEquals("4", result.correctAnswersCount)
        assertEquals(true, result.isWinner)
        // 30 - 20 to play + 50 for the win
        assertEquals(60L, s.points())
    }

    @Test
    fun tooFewPointsOpenPackages() {
        val vm = viewModel()
        vm.fetchQuestions("q1", userPoint = 100, isQuiz = false)
        assertTrue(s.await(vm.message1).contains("70"))
        assertTrue(s.await(vm.shareUri).toString().endsWith("/payment/packages/true"))
        assertFalse(vm.hasLoadedQuestions)
        assertFalse(s.api.requests().any { it.startsWith("GET v3/gamification/questions") })
    }
}
