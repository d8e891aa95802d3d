package com.cylara.gamification

import app.gamehistory.GameHistoryViewModel
import app.gamification.GameType
import app.gamification.di.WinnersRemoteDataSource
import app.gamification.di.WinnersViewModel
import gamification.question.AnswerRequestBody
import gamification.questionlist.QuestionListRemoteDataSource
import kotlinx.coroutines.runBlocking
import network.result.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Winners of a game and the game history: a game the user won joins both. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WinnersAndHistoryTest {
    private val s = GamificationStandIn()

    @After
    fun tearDown() = s.stop()

    @Test
    fun wonGameShowsInWinnersAndHistory() {
        val empty = GameHistoryViewModel(QuestionListRemoteDataSource(s.service))
        empty.fetchHistoryList(GameType.QUESTION)
        assertEquals(emptyList<String>(), (s.await(empty.history) as Result.Success).value.map { it.id })

        runBlocking { s.service.answerQuestions("q1", AnswerRequestBody(mapOf("q1-1" to 11L, "q1-2" to 366L, "q1-3" to 60L))) }

        val winners = WinnersViewModel(WinnersRemoteDataSource(s.service))
        winners.fetchWinnersList("q1")
        assertEquals(listOf("98912***4567", "guest"), (s.await(winners.winners) as Result.Success).value.map { it.msisdn })

        val history = GameHistoryViewModel(QuestionListRemoteDataSource(s.service))
        history.fetchHistoryList(GameType.QUESTION)
        assertEquals(listOf("General knowledge"), (s.await(history.history) as Result.Success).value.map { it.title })
    }
}
