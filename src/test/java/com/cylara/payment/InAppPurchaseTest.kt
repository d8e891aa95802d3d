/*
 * Writes a one-item product list into preferences and opens the product paywall by deep link. It
 * then tells the store to pay the next purchase of vip-3m and presses submit. The test waits until
 * the server lists vip-3m as bought and the saved purchaseToken is empty, then checks that
 * productId is empty too, which marks the purchase as registered and consumed.
 */
package com.cylara.payment

import android.view.View
import com.cylara.AppRun
import com.cylara.touch
import com.cylara.AppServerTest
import com.cylara.core.helper.network.AppPreferences
import app.prefs.PreferenceStore.Companion.putString
import billing.client.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Paywall of the stored products: the user pays in the store, the server registers it, the purchase is consumed. */
@RunWith(RobolectricTestRunner::class)
class InAppPurchaseTest : AppServerTest() {
    @Test
    fun paidPurchaseIsRegisteredAndConsumed() {
        // MainActivity is started before the preference write below, which dereferences
        // AppPreferences.preferences with !!.
        AppRun.start(android.content.Intent(RuntimeEnvironment.getApplication(), com.cylara.MainActivity::class.java))
        AppPreferences.preferences!!.putString("AVAILABLE_PRODUCTS",
            """[{"id":"vip-3m","title":"VIP three months","duration":"90 days","price":"300000","realPrice":300000.0}]""")
        val (_, host) = PaymentStandIn.open("cylara://payment/productPackages", R.id.payment_product_packages)
        val screen = PaymentStandIn.screen(host)
        AppRun.idleUntil { AppRun.texts(screen).contains("VIP three months") }
        assertTrue(AppRun.texts(screen).contains("VIP three months"))

        BillingClient.payNextPurchase("vip-3m")
        AppRun.touch(screen.findViewById<View>(R.id.btnSubmit)!!)
        // The default "x" makes a missing key differ from an emptied one, so an absent token does
        // not end the wait.
        AppRun.idleUntil { PaymentStandIn.bought().contains("vip-3m") && AppPreferences.preferences!!.getString("purchaseToken", "x") == "" }
        assertEquals(listOf("vip-3m"), PaymentStandIn.bought())
        assertEquals("", AppPreferences.preferences!!.getString("productId", "x"))
    }
}
