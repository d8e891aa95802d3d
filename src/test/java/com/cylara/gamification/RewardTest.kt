package com.cylara.gamification

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.gamification.rewarddetail.RewardDetailRemoteDataSource
import app.gamification.rewarddetail.RewardDetailViewModel
import app.gamification2.PointRemoteDataSource
import com.cylara.AppRun
import com.cylara.core.helper.network.AppPreferences
import com.cylara.touch
import com.cylara.touchRow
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
        // The tab's label is awaited first so the tab layout exists before its second tab is
        // touched.
        app.await("دریافت جایزه")
        AppRun.touch(app.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        app.await("One month subscription")
        app.tapRow(app.view(R.id.rewardsList), "One month subscription")
        app.await("A month of the full catalogue.")
        assertTrue(app.texts().contains("25"))
        val apply = app.view<View>(R.id.btnStartGame)
        AppRun.touch(apply)
        // Polling until the button is disabled waits for the application to be handled; the
        // 25-point reward taken from 30 leaves 5.
        AppRun.idleUntil { !apply.isEnabled }
        assertFalse(apply.isEnabled)
        assertEquals(5L, s.points())
    }

    /** A member's points converted from the tab's header: the number's question, restored by a rotation, still converts. */
    @Test
    fun convertPointsAfterARotation() {
        val app = GamificationScreens(s)
        // Saved before the home opens so the screens read the session as a member's, not a
        // guest's.
        AppPreferences.preferences!!.saveBoolean("AUTH_IS_GUEST", false)
        app.open("cylara://gamification")
        app.await("دریافت جایزه")
        AppRun.touch(app.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        app.await("Every 5 points")
        // the header's first option, 10 points; the session has no operator number
        AppRun.touchRow(app.view<RecyclerView>(R.id.rewardsList), 0, R.id.btnBuy)
        AppRun.idleUntil { runCatching { app.dialog("MtnPhoneDialog") }.isSuccess }
        app.recreate()
        AppRun.need("the number's question again") { runCatching { app.dialog("MtnPhoneDialog").findViewById<EditText>(R.id.edtAmount) }.getOrNull() }
            .let { AppRun.touch(it); it.setText("09351112233") }
        AppRun.touch(app.dialog("MtnPhoneDialog").findViewById<View>(R.id.btnYes)!!)
        // Converting the 10-point option from 30 points leaves 20.
        AppRun.idleUntil { s.points() == 20L }
        assertEquals(20L, s.points())
    }

    @Test
    fun tooFewPointsOpenPackages() {
        // 100 points needed, 30 held
        val ticket = RewardDetailViewModel(RewardDetailRemoteDataSource(s.service), PointRemoteDataSource(s.service))
        ticket.fetchRewardDetail("1")
        // The click comes only after the detail has arrived, as it would on the screen.
        s.await(ticket.detail)
        ticket.onRewardClick()
        // The message names the shortfall: 100 needed minus 30 held gives 70.
        assertTrue(s.await(ticket.message).contains("70"))
        assertTrue(s.await(ticket.uri).toString().endsWith("/payment/packages/true"))
        // No request ending in /apply shows the shortage stopped the flow before any apply call.
        assertFalse(s.api.requests().any { it.endsWith("/apply") })
    }
}
