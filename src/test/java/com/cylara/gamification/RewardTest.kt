package com.cylara.gamification

import android.view.View
import app.gamification.rewarddetail.RewardDetailRemoteDataSource
import app.gamification.rewarddetail.RewardDetailViewModel
import app.gamification2.PointRemoteDataSource
import com.cylara.AppRun
import com.cylara.touch
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rewards: the home's "get prize" tab, a reward's detail with its timer, applied for; short points give a message and the packages link, no reward. */
@RunWith(RobolectricTestRunner::class)
class RewardTest : GamificationTest() {
    @Test
    fun applyForReward() {
        val app = GamificationScreens(s)
        app.open("cylara://gamification")
        app.await("دریافت جایزه")
        AppRun.touch(app.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        app.await("One month subscription")
        app.tapRow(app.view(R.id.rewardsList), "One month subscription")
        app.await("A month of the full catalogue.")
        assertTrue(app.texts().contains("25"))
        val apply = app.view<View>(R.id.btnStartGame)
        AppRun.touch(apply)
        AppRun.idleUntil { !apply.isEnabled }
        assertFalse(apply.isEnabled)
        assertEquals(5L, s.points())
    }

    @Test
    fun tooFewPointsOpenPackages() {
        // 100 points needed, 30 held
        val ticket = RewardDetailViewModel(RewardDetailRemoteDataSource(s.service), PointRemoteDataSource(s.service))
        ticket.fetchRewardDetail("1")
        s.await(ticket.detail)
        ticket.onRewardClick()
        assertTrue(s.await(ticket.message).contains("70"))
        assertTrue(s.await(ticket.uri).toString().endsWith("/payment/packages/true"))
        assertFalse(s.api.requests().any { it.endsWith("/apply") })
    }
}
