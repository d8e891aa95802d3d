package com.cylara.gamification

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.cylara.AppRun
import com.cylara.touch
import com.cylara.touchRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Redeem: an item bought with points after confirming; points converted to credit, the guest first asked for an operator number. */
@RunWith(RobolectricTestRunner::class)
class RedeemTest : GamificationTest() {
    @Test
    fun redeemAndConvertPoints() {
        val app = GamificationScreens(s)
        app.open("cylara://gamification/redeem")
        app.await("One week package")
        app.tapRow(app.view(R.id.redeemList), "One week package", R.id.btnBuy)
        AppRun.touch(app.dialog("MakeRedeemDialog").findViewById<View>(R.id.btnYes)!!)
        // The balance is read from the server, so the test waits for the purchase to land: the
        // package takes 20 of the 30 starting points, leaving 10.
        AppRun.idleUntil { s.points() == 10L }
        assertEquals(10L, s.points())

        // the header's first option, 10 points; the guest's session has no operator number
        app.await("Every 5 points")
        AppRun.touchRow(app.view<RecyclerView>(R.id.redeemList), 0, R.id.btnBuy)
        // dialog() throws while no fragment holds the tag, so runCatching turns the lookup into a
        // condition to poll.
        AppRun.idleUntil { runCatching { app.dialog("MtnPhoneDialog") }.isSuccess }
        val phone = app.dialog("MtnPhoneDialog")
        phone.findViewById<EditText>(R.id.edtAmount)!!.let { AppRun.touch(it); it.setText("09351112233") }
        AppRun.touch(phone.findViewById<View>(R.id.btnYes)!!)
        // Converting the header's 10-point option uses the remaining 10 points, leaving 0.
        AppRun.idleUntil { s.points() == 0L }
        assertEquals(0L, s.points())
        assertTrue(s.api.requests().contains("POST v3/gamification/convert-for-number"))
    }

    /** The redeem question and the number's question, each restored by a rotation, ask the same and act when confirmed. */
    @Test
    fun questionsStayAfterARotation() {
        val app = GamificationScreens(s)
        app.open("cylara://gamification/redeem")
        app.await("One week package")
        app.tapRow(app.view(R.id.redeemList), "One week package", R.id.btnBuy)
        val asked = AppRun.texts(app.dialog("MakeRedeemDialog"))
        // recreate() rebuilds the activity as a rotation does; the texts captured just before are
        // compared with the restored dialog's to show the same question came back.
        app.recreate()
        assertEquals(asked, AppRun.need("the redeem question again") { runCatching { AppRun.texts(app.dialog("MakeRedeemDialog")) }.getOrNull() })
        AppRun.touch(app.dialog("MakeRedeemDialog").findViewById<View>(R.id.btnYes)!!)
        AppRun.idleUntil { s.points() == 10L }
        assertEquals(10L, s.points())

        app.await("Every 5 points")
        AppRun.touchRow(app.view<RecyclerView>(R.id.redeemList), 0, R.id.btnBuy)
        AppRun.idleUntil { runCatching { app.dialog("MtnPhoneDialog") }.isSuccess }
        app.recreate()
        // The restored dialog may not be attached yet right after recreate(), so the lookup is
        // retried until the field is found.
        AppRun.need("the number's question again") { runCatching { app.dialog("MtnPhoneDialog").findViewById<EditText>(R.id.edtAmount) }.getOrNull() }
            .let { AppRun.touch(it); it.setText("09351112233") }
        AppRun.touch(app.dialog("MtnPhoneDialog").findViewById<View>(R.id.btnYes)!!)
        AppRun.idleUntil { s.points() == 0L }
        assertEquals(0L, s.points())
    }
}
