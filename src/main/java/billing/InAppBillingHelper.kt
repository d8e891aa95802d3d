/*
 * Runs an in-app purchase from start to server confirmation. purchaseProduct connects the billing
 * client if needed and opens the purchase screen; each returned record is saved to preferences and
 * sent to the backend. A successful sync consumes the token and clears the saved pair, while
 * failed syncs retry from a shared counter before a toast reports failure. resumePendingSync
 * re-sends a saved pair. The connection is shared across calls and dropped when a bound activity
 * is destroyed.
 */
package billing

import billing.client.BillingClient
import app.connection.Connection
import app.connection.ConnectionState
import app.model.Record
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.prefs.PreferenceStore.Companion.putString
import app.purchase.PurchaseRequest
import com.cylara.core.entity.RestErrorResponse
import com.cylara.core.helper.network.AppPreferences
import com.cylara.payment.R
import com.cylara.payment.data.remote.InAppBillingRemoteDataSource
import com.cylara.payment.domain.InAppBilling
import com.cylara.payment.domain.model.AvailableProductItem
import com.cylara.payment.domain.model.CafeBazaarPurchaseRequest
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.result.Result
import payment.PaymentConfiguration
import payment.PaymentSecurityCheck

class InAppBillingHelper @Inject constructor(
    private val application: Application,
    private val remoteDataSource: InAppBillingRemoteDataSource,
) : InAppBilling {

    private var connection: Connection? = null

    // Remaining attempts to sync a purchase with the server
    private var retryCount = 3

    /**
     * The three lazies form a chain, so the client, its options and the security check are built
     * together on first use by purchase or consume.
     */
    private val billingConfig by lazy { PaymentSecurityCheck.Enable(localBase64Key) }
    private val purchaseOptions by lazy { PaymentConfiguration(billingConfig) }
    private val billingClient by lazy { BillingClient(application, purchaseOptions) }

    fun purchaseProduct(
        item: AvailableProductItem,
        activity: ComponentActivity,
        payment_plan_id: String? = null
    ) {
        // The payload is payment_plan_id when given, otherwise the stored phone number, otherwise
        // an empty string.
        val userID = payment_plan_id ?: (AppPreferences.preferences?.getString("user_phone_number", "") ?: "")
        // Each call adds another observer, so repeated purchases on one activity register several,
        // each of which only disconnects on destroy.
        bindLifecycle(activity)

        val purchase = PurchaseRequest(productId = item.id, payload = userID)
        // An existing connection is reused only in the Connected state; otherwise a new one
        // replaces the field and the screen opens from its onConnected callback.
        if (connection?.state == ConnectionState.Connected) {
            launchProductPurchaseScreen(purchase, activity)
        } else {
            connection = billingClient.connect {
                onConnected {
                    launchProductPurchaseScreen(purchase, activity)

                }
                onError {
                    postToast(it.message)
                }
            }
        }
    }

    private fun launchProductPurchaseScreen(purchase: PurchaseRequest, activity: ComponentActivity) {
        // Of the handlers, only itemHandler leads to a server sync; the others just show a
        // message.
        billingClient.purchase(activity.activityResultRegistry, purchase) {
            errorHandler = {
                postToast(it.message)
            }
            itemHandler = {
                syncPurchase(it)
            }
            startAction = {
                postToast(application.getString(R.string.payment_canceled))
            }
            failureHandler = {
                postToast(it.message)
            }
        }

    }

    private fun syncPurchase(record: Record) {
        // Kept so that an unfinished sync can be resumed later
        AppPreferences.preferences?.putString("productId", record.productId)
        AppPreferences.preferences?.putString("purchaseToken", record.purchaseToken)

        syncPurchaseWithServer(record.productId, record.purchaseToken)
    }

    private fun syncPurchaseWithServer(productId: String, purchaseToken: String) {
        // The coroutine is not tied to any activity; each retry calls this method again and so
        // launches a new coroutine.
        GlobalScope.launch {
            val userID = AppPreferences.preferences?.getString("user_phone_number", "") ?: ""

            val purchaseRequest =
                CafeBazaarPurchaseRequest(
                    msisdn = userID,
                    packageId = productId,
                    id = purchaseToken,
                    apiKey = developerPayload
                )

            val response = remoteDataSource.syncCafeBazaarPurchaseWithServer(purchaseRequest)

            when (response) {
                is Result.Success -> {
                    // The counter is restored only here, before consuming.
                    retryCount = 3
                    consumeProduct(purchaseToken)
                }
                is Result.Failure -> {
                    // Starting from 3, a server that always fails gets the first request plus
                    // three retries, four in all, before onSyncError; the counter then stays at 0
                    // until a later success.
                    if (retryCount > 0) {
                        retryCount--
                        syncPurchaseWithServer(productId, purchaseToken)
                    } else {
                        onSyncError(response.error)
                    }
                }
            }
        }
    }

    private fun onSyncError(error: RestErrorResponse?) {
        postToast(application.getString(R.string.consume_failed))
    }

    private fun consumeProduct(purchaseToken: String) {
        billingClient.consume(purchaseToken) {
            // The saved pair is cleared only on completion, so a failed consume leaves it for
            // resumePendingSync, which re-sends the sync.
            completeAction = {
                AppPreferences.preferences?.putString("productId", "")
                AppPreferences.preferences?.putString("purchaseToken", "")

                postToast(application.getString(R.string.consum_succeed))
            }
            onError {
                Log.i("khodaya", "raha kon ${it.message}")
            }
        }
    }

    override fun resumePendingSync() {
        val productId = AppPreferences.preferences?.getString("productId", "") ?: ""
        val purchaseToken = AppPreferences.preferences?.getString("purchaseToken", "") ?: ""

        // Empty strings, as written after a completed consume or when nothing was saved, mean no
        // pending sync.
        if (productId.isNotEmpty() && purchaseToken.isNotEmpty()) syncPurchaseWithServer(productId, purchaseToken)
    }

    private fun bindLifecycle(activity: ComponentActivity) {
        // Only ON_DESTROY has an effect; it drops the shared connection so the next purchase
        // reconnects.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    connection?.disconnect()
                    connection = null
                }
                else -> Unit
            }
        })
    }

    private fun postToast(message: String?) {
        // Sync results arrive on a GlobalScope coroutine, so the toast is posted to the main
        // looper, and runCatching swallows any exception thrown while showing it.
        Handler(Looper.getMainLooper()).post {
            runCatching {
                Toast.makeText(application, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        /**
         * These constants feed the security check and the apiKey of every server sync request.
         */
        const val localBase64Key = "YOUR_BAZAAR_RSA_PUBLIC_KEY"
        const val developerPayload = "YOUR_APP_KEY"
    }
}
