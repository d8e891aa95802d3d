/*
 * Calls the in-app billing remote data source directly, twice, for vip-1m. With an invented token
 * the call must fail and the server must keep no purchases. With the token from a record the store
 * issued after being told to pay, the call must succeed and the server must register vip-1m.
 */
package com.cylara.payment

import androidx.activity.ComponentActivity
import app.purchase.PurchaseRequest
import billing.client.BillingClient
import app.model.Record
import com.cylara.AppServerTest
import com.cylara.payment.data.remote.InAppBillingRemoteDataSource
import com.cylara.payment.domain.model.MyketPurchaseRequest
import kotlinx.coroutines.runBlocking
import network.result.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.PaymentConfiguration
import payment.PaymentSecurityCheck

/** Store activation: a made-up token is refused; a token the store issued activates the product. */
@RunWith(RobolectricTestRunner::class)
class StoreActivationTest : AppServerTest() {
    @Test
    fun activationNeedsATokenFromTheStore() = runBlocking {
        val source = InAppBillingRemoteDataSource()
        val refused = source.syncMyketWithServer(MyketPurchaseRequest("09121234567", "vip-1m", "made-up", "key"))
        assertTrue(refused is Result.Failure)
        assertTrue(PaymentStandIn.bought().isEmpty())

        var record: Record? = null
        BillingClient.payNextPurchase("vip-1m")
        // record is filled by the item handler; the !! on the next call assumes purchase delivered
        // it before returning.
        BillingClient(RuntimeEnvironment.getApplication(), PaymentConfiguration(PaymentSecurityCheck.Disabled)).purchase(
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get().activityResultRegistry,
            PurchaseRequest("vip-1m")) { itemHandler = { record = it } }
        val activated = source.syncMyketWithServer(MyketPurchaseRequest("09121234567", "vip-1m", record!!.purchaseToken, "key"))
        assertTrue(activated is Result.Success)
        assertEquals(listOf("vip-1m"), PaymentStandIn.bought())
    }
}
