/*
 * Makes the store pay vip-12m, captures the record it returns, and writes its productId and
 * purchaseToken into preferences as an interrupted sync. It then starts MainActivity again. The
 * pending sync must reach the server, which then lists vip-12m as bought, and both preference
 * values must end up empty.
 */
package com.cylara.payment

import android.content.Intent
import androidx.activity.ComponentActivity
import app.prefs.PreferenceStore.Companion.putString
import app.purchase.PurchaseRequest
import billing.client.BillingClient
import app.model.Record
import com.cylara.AppRun
import com.cylara.AppServerTest
import com.cylara.MainActivity
import com.cylara.core.helper.network.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.PaymentConfiguration
import payment.PaymentSecurityCheck

/** A store purchase whose sync was cut off is sent to the server when MainActivity starts again. */
@RunWith(RobolectricTestRunner::class)
class ResumePendingSyncTest : AppServerTest() {
    @Test
    fun mainActivityResumesThePendingSync() {
        val app = RuntimeEnvironment.getApplication()
        val store = BillingClient(app, PaymentConfiguration(PaymentSecurityCheck.Disabled))
        var record: Record? = null
        BillingClient.payNextPurchase("vip-12m")
        // purchase needs an ActivityResultRegistry, so a bare ComponentActivity is built only to
        // lend one. The item handler stores the returned record in record.
        store.purchase(Robolectric.buildActivity(ComponentActivity::class.java).setup().get().activityResultRegistry,
            PurchaseRequest("vip-12m")) { itemHandler = { record = it } }
        // A first MainActivity is started and finished before the preference writes, so only the
        // second start finds the pending values.
        AppRun.start(Intent(app, MainActivity::class.java)).finish()
        AppPreferences.preferences!!.putString("productId", record!!.productId)
        AppPreferences.preferences!!.putString("purchaseToken", record!!.purchaseToken)

        AppRun.start(Intent(app, MainActivity::class.java))
        AppRun.idleUntil { AppPreferences.preferences!!.getString("purchaseToken", "x") == "" }
        assertEquals(listOf("vip-12m"), PaymentStandIn.bought())
        assertEquals("", AppPreferences.preferences!!.getString("productId", "x"))
    }
}
