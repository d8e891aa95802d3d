/*
 * Packs only a purchase request's dynamic price token into an Android Bundle.
 */
package app.purchase

import android.os.Bundle

fun PurchaseRequest.toBundle(): Bundle {
    return Bundle().apply {
        putString("DYNAMIC_PRICE_TOKEN", dynamicPriceToken)
    }
}
