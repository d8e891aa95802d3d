package com.cylara.gamification

import app.gamelist.GameListRemoteDataSource
import app.gamelist.GameListViewModel
import network.result.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Game list: the games (the first only without copyright status) and the watch-time cards from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameListTest {
    private val s = GamificationStandIn()

    @After
    fun tearDown() = s.stop()

    @Test
    fun gamesAndWatchTimes() {
        val vm = GameListViewModel(GameListRemoteDataSource(s.service), s.copyright(true))
        vm.fetchGameList()
        assertEquals(listOf(1, 2, 3), s.await(vm.gameList).map { it.id })
        // A watch-time result other than Result.Success fails here through the cast.
        val watch = s.await(vm.watchTimeList) as Result.Success
        assertEquals(listOf("Watch a film", "Watch live TV"), watch.value.map { it.title })

        val limited = GameListViewModel(GameListRemoteDataSource(s.service), s.copyright(false))
        limited.fetchGameList()
        assertEquals(listOf(1), s.await(limited.gameList).map { it.id })
    }
}
