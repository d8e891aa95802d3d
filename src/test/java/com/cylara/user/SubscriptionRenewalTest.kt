package com.cylara.user

import com.cylara.AppRun
import com.cylara.touch
import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.cylara.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Subscriptions: from the profile's "Subscriptions", the auto-renew switch turned on and off is kept by the server; each row shows its own. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionRenewalTest : UserTest({
    /**
     * bought replaces purchases with a token list holding only vod-premium; the loop below appends
     * the plans to that same list.
     */
    UserEnv.bought(it, "vod-premium")
    /**
     * user.json is read fresh and edited here; adding it at the end replaces whatever data.json
     * held under user.
     */
    val user = stubs.api.ApiStandIn::class.java.getResourceAsStream("/stubs/api/user.json")!!.reader().use { r -> com.google.gson.JsonParser.parseReader(r).asJsonObject }
    user.add("renewal", com.google.gson.JsonObject().apply { addProperty("vod-premium", true) })
    // seven more auto-renewing subscriptions, more than the screen shows
    val player = stubs.api.ApiStandIn::class.java.getResourceAsStream("/stubs/api/player.json")!!.reader().use { r -> com.google.gson.JsonParser.parseReader(r).asJsonObject }
    /**
     * products is edited in place, so the copies end up in the player object added below.
     */
    val products = player.getAsJsonObject("products")
    for (n in 1..7) {
        // deepCopy keeps each plan apart from vod-premium, and only id and title are changed, e.g.
        // plan-3 titled Plan 3.
        products.add("plan-$n", products["vod-premium"].deepCopy().asJsonObject.apply { addProperty("id", "plan-$n"); addProperty("title", "Plan $n") })
        it.getAsJsonObject("purchases").getAsJsonArray(UserEnv.TOKEN).add("plan-$n")
        user.getAsJsonObject("renewal").addProperty("plan-$n", true)
    }
    it.add("player", player)
    it.add("user", user)
}) {
    @Test
    fun autoRenewSwitchIsKept() {
        val activity = UserEnv.profile()
        AppRun.touch(UserEnv.holding(activity, "Subscriptions"))
        UserEnv.see(activity, "Auto-renew")
        // The requests awaited below are for vod-premium, so this first switch with that id is
        // vod-premium's.
        val switch = activity.findViewById<SwitchCompat>(R.id.user_subscription_auto_subscribe_switch)!!
        // each toggle is posted and kept by the server
        for (turn in 1..2) {
            AppRun.touch(switch)
            // Read after the touch. Seeded on, the first turn expects false and the second true.
            val on = switch.isChecked
            UserEnv.idleUntil {
                // The path ends in the new value, so each turn waits for its own request as well
                // as the stored flag.
                api.requests().contains("POST v3/profile/subscription/renewal/vod-premium/$on") &&
                    api.state().getAsJsonObject("user").getAsJsonObject("renewal").get("vod-premium").asBoolean == on
            }
        }
    }

    @Test
    fun aRowScrolledIntoViewShowsItsOwnAutoRenew() {
        val activity = UserEnv.profile()
        AppRun.touch(UserEnv.holding(activity, "Subscriptions"))
        UserEnv.see(activity, "Auto-renew")
        val list = activity.findViewById<RecyclerView>(R.id.user_subscription_recycler_view)!!
        // Row 0 is kept as a view so the test can follow it after it is reused.
        val first = AppRun.row(list, 0)
        val switch = first.findViewById<SwitchCompat>(R.id.user_subscription_auto_subscribe_switch)!!
        // On, because vod-premium was seeded as auto-renewing.
        assertTrue(switch.isChecked)
        // the first subscription's auto-renew turned off
        AppRun.touch(switch)
        // Waits until the off state is stored before the list is moved.
        UserEnv.idleUntil { !api.state().getAsJsonObject("user").getAsJsonObject("renewal").get("vod-premium").asBoolean }
        // dragged up until the first row's view shows another subscription
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        // Repeats a drag from y 400 up to 200 until the adapter places the first view at a later
        // position, meaning it now shows another plan.
        UserEnv.idleUntil {
            touch(MotionEvent.ACTION_DOWN, 400f); touch(MotionEvent.ACTION_MOVE, 200f); touch(MotionEvent.ACTION_UP, 200f)
            list.getChildAdapterPosition(first) > 0
        }
        // it shows that subscription's auto-renew, on, and reports nothing of its own
        assertTrue(switch.isChecked)
        // Binding the reused row must not have turned vod-premium back on.
        assertFalse(api.state().getAsJsonObject("user").getAsJsonObject("renewal").get("vod-premium").asBoolean)
        // Exactly one renewal request in total: the single touch that turned vod-premium off.
        assertEquals(listOf("POST v3/profile/subscription/renewal/vod-premium/false"), api.requests().filter { "subscription/renewal" in it })
    }
}
