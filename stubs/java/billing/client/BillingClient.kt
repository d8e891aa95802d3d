// Stand-in for the app store billing client (not served): no purchase is made unless a test's own call pays for one.
package billing.client

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import app.purchase.PurchaseRequest
import billing.entity.Record
import java.util.UUID
import payment.PaymentConfiguration

class BillingClient(private val context: Context, private val config: PaymentConfiguration) {

    class ConnectionCallback {
        internal var connected: () -> Unit = {}
        internal var error: (Throwable) -> Unit = {}
        fun onConnected(block: () -> Unit) { connected = block }
        fun onError(block: (Throwable) -> Unit) { error = block }
    }

    class PurchaseCallback {
        var errorHandler: (Throwable) -> Unit = {}
        var itemHandler: (Record) -> Unit = {}
        /** The purchase was not made (the user left the store's screen). */
        var startAction: () -> Unit = {}
        var failureHandler: (Throwable) -> Unit = {}
    }

    class ConsumeCallback {
        var completeAction: () -> Unit = {}
        internal var error: (Throwable) -> Unit = {}
        fun onError(block: (Throwable) -> Unit) { error = block }
    }

    fun connect(callback: ConnectionCallback.() -> Unit): Connection {
        val connection = Connection()
        ConnectionCallback().apply(callback).connected()
        return connection
    }

    /** The store's purchase screen: not paid (the user leaves it, [PurchaseCallback.startAction]) unless [payNextPurchase] was called for this product. */
    fun purchase(registry: ActivityResultRegistry, request: PurchaseRequest, callback: PurchaseCallback.() -> Unit) {
        val handlers = PurchaseCallback().apply(callback)
        val paid = synchronized(paidProducts) { paidProducts.remove(request.productId) }
        if (!paid) {
            handlers.startAction()
            return
        }
        val token = UUID.randomUUID().toString()
        synchronized(issued) { issued[token] = request.productId }
        handlers.itemHandler(Record(request.productId, token))
    }

    fun consume(purchaseToken: String, callback: ConsumeCallback.() -> Unit) {
        val handlers = ConsumeCallback().apply(callback)
        val known = synchronized(issued) { issued.remove(purchaseToken) != null }
        if (known) handlers.completeAction() else handlers.error(IllegalStateException("No such purchase"))
    }

    companion object {
        private val paidProducts = mutableSetOf<String>()
        private val issued = mutableMapOf<String, String>()

        /** A test's own call: the user pays for the next purchase of [productId] in the store. */
        @JvmStatic
        fun payNextPurchase(productId: String) {
            synchronized(paidProducts) { paidProducts.add(productId) }
        }

        /** Whether the store issued [purchaseToken] for [productId] and it was not consumed yet. */
        @JvmStatic
        fun isIssued(productId: String, purchaseToken: String): Boolean =
            synchronized(issued) { issued[purchaseToken] == productId }
    }
}
