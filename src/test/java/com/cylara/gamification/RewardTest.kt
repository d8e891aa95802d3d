package com.cylara.gamification

import app.gamification.redeem.RedeemRemoteDataSource
import app.gamification.rewarddetail.RewardDetailRemoteDataSource
import app.gamification.rewarddetail.RewardDetailViewModel
import app.gamification2.PointRemoteDataSource
import gamification.reward.RewardListRemoteDataSource
import gamification.reward.RewardListViewModel
import network.result.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rewards: the list, then a detail applied for; short points give a message and the packages link, no reward. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RewardTest {
    private val s = GamificationStandIn()

    @After
    fun tearDown() = s.stop()

    @Test
    fun applyForReward() {
        val list = RewardListViewModel(RewardListRemoteDataSource(s.service), RedeemRemoteDataSource(s.service), PointRemoteDataSource(s.service))
        val rewards = s.await(list.rewardList) as Result.Success
        assertEquals(listOf("Cinema ticket", "One month subscription"), rewards.value.map { it.title })

        // 100 points needed, 30 held
        val ticket = RewardDetailViewModel(RewardDetailRemoteDataSource(s.service), PointRemoteDataSource(s.service))
        ticket.fetchRewardDetail("1")
        s.await(ticket.detail)
        ticket.onRewardClick()
        assertTrue(s.await(ticket.message).contains("70"))
        assertTrue(s.await(ticket.uri).toString().endsWith("/payment/packages/true"))
        assertFalse(s.api.requests().any { it.endsWith("/apply") })

        val month = RewardDetailViewModel(RewardDetailRemoteDataSource(s.service), PointRemoteDataSource(s.service))
        month.fetchRewardDetail("2")
        s.await(month.detail)
        month.onRewardClick()
        s.await(month.rewardClaimed)
        assertEquals(5L, s.points())
        assertEquals(true, kotlinx.coroutines.runBlocking { s.service.getRewardDetail("2") }.isParticipant)
    }
}
