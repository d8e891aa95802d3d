/*
 * Asks the billing service for SKU details for a PurchaseRequest and reports the outcome through
 * the request's callback on the main thread. The returned bundle passes through checkResponseCode,
 * checkDetails and parseDetails in that order. Each report builds a new ItemListHandler, lets the
 * caller configure it through the callback, then calls its list or error handler.
 */
package app.billing

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import app.callbacks.ItemListHandler
import app.executor.MainThreadExecutor2
import com.android.vending.billing.IInAppBillingService
import feature.BillingRequestHandler
import java.util.ArrayList

class PurchaseHandler(
    private val context: Context,
    private val mainThread: MainThreadExecutor2<() -> Unit>,
) : BillingRequestHandler<PurchaseRequest> {
    override fun execute(billingService: IInAppBillingService, request: PurchaseRequest) {
        try {
            val bundle = Bundle()
            bundle.putStringArrayList("ITEM_ID_LIST", ArrayList(request.skuIds))
            val skuDetails = billingService.getSkuDetails(
                3,
                context.packageName,
                request.purchaseType.type,
                bundle
            )
            // A null at any step stops the chain; the check functions have already posted their
            // own error, so nothing more is sent here.
            val result =
                skuDetails?.let { checkResponseCode(it, mainThread, request.callback) }
                    ?.let {
                        checkDetails(
                            it,
                            mainThread,
                            request.callback
                        )
                    }
                    ?.let {
                        parseDetails(it)
                    }

            if (result != null) {
                mainThread.execute {
                    val listHandler = ItemListHandler()
                    request.callback(listHandler)
                    listHandler.listHandler(result)
                }
            }

        } catch (e: RemoteException) {
            // A RemoteException from the service call goes to the error handler instead of the
            // list handler.
            mainThread.execute {
                val listHandler = ItemListHandler()
                request.callback(listHandler)
                listHandler.errorHandler(e)
            }
        }
    }
}
