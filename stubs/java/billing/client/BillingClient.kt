// Stand-in for the app store billing client (not served): no purchase is made unless a test's own call pays for one.
package billing.client

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import app.callbacks.CompletionHandler
import app.callbacks.ConnectionHandler
import app.callbacks.ItemStreamHandler
import app.connection.Connection
import app.model.Record
import app.purchase.PurchaseRequest
import java.util.UUID
import payment.PaymentConfiguration

class BillingClient(private val context: Context, private val config: PaymentConfiguration) {

    fun connect(callback: ConnectionHandler.() -> Unit): Connection {
        lateinit var handler: ConnectionHandler
        handler = ConnectionHandler { handler.disconnectedAction() }
        handler.apply(callback).connectedAction()
        return handler
    }

    /** The store's purchase screen: not paid (the user leaves it, startAction) unless [payNextPurchase] was called for this product. */
    fun purchase(registry: ActivityResultRegistry, request: PurchaseRequest, callback: ItemStreamHandler.() -> Unit) {
        val handlers = ItemStreamHandler().apply(callback)
        val paid = synchronized(paidProducts) { paidProducts.remove(request.productId) }
        if (!paid) {
            handlers.startAction()
            return
        }
        val token = UUID.randomUUID().toString()
        synchronized(issued) { issued[token] = request.productId }
        handlers.itemHandler(Record(request.productId, token))
    }

    fun consume(purchaseToken: String, callback: CompletionHandler.() -> Unit) {
        val handlers = CompletionHandler().apply(callback)
        val known = synchronized(issued) { issued.remove(purchaseToken) != null }
        if (known) handlers.completeAction() else handlers.errorHandler(IllegalStateException("No such purchase"))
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
