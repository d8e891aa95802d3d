/*
 * Carries the purchase type, SKU ids and result callback used by PurchaseHandler.
 */
package app.billing

import app.callbacks.ItemListHandler
import feature.BillingRequest
import feature.model.PurchaseType

class PurchaseRequest(
    val purchaseType: PurchaseType,
    val skuIds: List<String>,
    val callback: (ItemListHandler) -> Unit,
) : BillingRequest
