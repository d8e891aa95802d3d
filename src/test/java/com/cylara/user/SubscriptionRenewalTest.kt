package com.cylara.user

import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Subscriptions: the auto-renew switch is kept (v3/profile/subscription/renewal/{productId}/{status}). */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class SubscriptionRenewalTest {
    private val api = UserEnv.start { UserEnv.bought(it, "vod-premium") }

    @After
    fun stop() = api.stop()

    @Test
    fun autoRenewSwitchIsKept() {
        val vm = UserEnv.home()
        vm.updateSubscribeStatus("vod-premium", true)
        UserEnv.idleUntil { api.state().getAsJsonObject("user")?.getAsJsonObject("renewal")?.has("vod-premium") == true }
        vm.loadSubscriptions()
        assertTrue((UserEnv.await(vm.getSubscriptionsState()) as ViewData).data.single().isAutoRenewable)
    }
}
