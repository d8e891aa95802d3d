/*
 * Immutable purchase request; payload and dynamic price token default to null.
 */
package app.purchase

data class PurchaseRequest(
    val productId: String,
    val payload: String? = null,
    val dynamicPriceToken: String? = null,
)
