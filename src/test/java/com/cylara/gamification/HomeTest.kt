package com.cylara.gamification

import app.gamification2.GamificationPresenter_Factory
import app.gamification2.PointRemoteDataSource
import network.result.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Gamification home: the user's points from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeTest {
    private val s = GamificationStandIn()

    @After
    fun tearDown() = s.stop()

    @Test
    fun showsPoints() {
        val vm = GamificationPresenter_Factory.newInstance(PointRemoteDataSource(s.service))
        vm.fetchPoint()
        assertEquals(30L, (s.await(vm.point) as Result.Success).value.point)
    }
}
