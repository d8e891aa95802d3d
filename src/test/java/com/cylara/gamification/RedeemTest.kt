package com.cylara.gamification

import app.gamification.redeem.RedeemRemoteDataSource
import app.gamification.redeem.RedeemViewModel
import app.gamification2.PointRemoteDataSource
import network.result.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Redeem: the items and options from the stand-in; a number not on the operator is refused, another number converts points to credit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RedeemTest {
    private val s = GamificationStandIn()

    @After
    fun tearDown() = s.stop()

    @Test
    fun convertPointsToCredit() {
        val vm = RedeemViewModel(RedeemRemoteDataSource(s.service), PointRemoteDataSource(s.service))
        assertEquals(listOf("One week package", "One month package"), (s.await(vm.redeemList) as Result.Success).value.map { it.title })
        assertEquals(30L, s.await(vm.redeemResult).first!!.point)

        // the guest's session has no operator number
        vm.convertPoint(10)
        assertEquals("The number is not on the operator", s.await(vm.message))
        assertEquals(30L, s.points())

        vm.convertPoint(10, "989351112233")
        assertEquals("با موفقیت انجام شد", s.await(vm.message) { it != "The number is not on the operator" })
        assertEquals(20L, s.points())
    }
}
