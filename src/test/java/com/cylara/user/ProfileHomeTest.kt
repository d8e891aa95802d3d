package com.cylara.user

import com.cylara.AppRun
import com.cylara.touch
import com.cylara.shown
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Profile home (MainActivity's profile tab): phone, space (recordings kept by live), bought subscription, favourites kept by VOD. */
@RunWith(RobolectricTestRunner::class)
class ProfileHomeTest : UserTest({
    it.add("favorites", com.google.gson.JsonObject().apply { addProperty("m2", true) })
    UserEnv.bought(it, "vod-premium")
}) {
    @Test
    fun profileTabShowsPhoneSpaceSubscriptionsAndFavourites() {
        val activity = UserEnv.profile()
        UserEnv.see(activity, "Favorites")
        UserEnv.see(activity, "Premium films")
        AppRun.shown(UserEnv.holding(activity, "Summer Laughs")) // the favourite's card shows whole
        val texts = AppRun.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf(UserEnv.PHONE, "Premium films", "10/")))
        assertTrue(api.requests().containsAll(listOf("GET v3/profile/space", "GET v3/profile/user/subscription/list")))
    }

    /** Payments open (`v3/payment/status`): the profile's "buy subscription" opens all packages. */
    @Test
    fun buySubscriptionOpensThePackages() {
        val activity = UserEnv.profile()
        AppRun.touch(UserEnv.shownId(activity, R.id.buy_subscription))
        UserEnv.idleUntil { api.requests().contains("GET v3/payment/products") }
        assertTrue(api.requests().contains("GET v3/payment/status"))
    }
}
