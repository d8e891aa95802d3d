package com.cylara.gamification

import app.gamification.GameType
import gamification.gamedetail.GameDetailRemoteDataSource
import gamification.gamedetail.GameDetailViewModel
import gamification.question.QuestionRemoteDataSource
import network.result.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Game detail: price and status text from the stand-in; start opens the quiz at the game's price. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameDetailTest {
    private val s = GamificationStandIn()

    @After
    fun tearDown() = s.stop()

    @Test
    fun startOpensTheQuiz() {
        val vm = GameDetailViewModel(GameDetailRemoteDataSource(s.service), QuestionRemoteDataSource(s.service))
        vm.fetchGameDetail(GameType.QUESTION.value, "q1", refresh = false)
        val detail = (s.await(vm.gameDetailStateLive) as Result.Success).value
        assertEquals("General knowledge", detail.title)
        assertEquals("20", detail.displayPrice)
        assertEquals("شروع بازی" to false, vm.getPlayButtonState())
        vm.onPlayClick()
        assertEquals("cylara://gamification/question?id=q1&neededPoint=20&editMode=false", s.await(vm.playUriLive).toString())
    }
}
