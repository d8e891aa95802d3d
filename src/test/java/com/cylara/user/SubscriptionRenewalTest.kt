package com.cylara.user

import com.cylara.AppRun
import com.cylara.touch
import androidx.appcompat.widget.SwitchCompat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Subscriptions: from the profile's "Subscriptions", the auto-renew switch turned on and off is kept by the server. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionRenewalTest : UserTest({
    UserEnv.bought(it, "vod-premium")
    val user = stubs.api.ApiStandIn::class.java.getResourceAsStream("/stubs/api/user.json")!!.reader().use { r -> com.google.gson.JsonParser.parseReader(r).asJsonObject }
    user.add("renewal", com.google.gson.JsonObject().apply { addProperty("vod-premium", true) })
    it.add("user", user)
}) {
    @Test
    fun autoRenewSwitchIsKept() {
        val activity = UserEnv.profile()
        AppRun.touch(UserEnv.holding(activity, "Subscriptions"))
        UserEnv.see(activity, "Auto-renew")
        val switch = activity.findViewById<SwitchCompat>(R.id.user_subscription_auto_subscribe_switch)!!
        // each toggle is posted and kept by the server
        for (turn in 1..2) {
            AppRun.touch(switch)
            val on = switch.isChecked
            UserEnv.idleUntil {
                api.requests().contains("POST v3/profile/subscription/renewal/vod-premium/$on") &&
                    api.state().getAsJsonObject("user").getAsJsonObject("renewal").get("vod-premium").asBoolean == on
            }
        }
    }
}
