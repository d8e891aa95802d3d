/*
 * Runs one kind of BillingRequest against the store's in-app billing service.
 */
package feature

import com.android.vending.billing.IInAppBillingService

interface BillingRequestHandler<T : BillingRequest> {
    fun execute(billingService: IInAppBillingService, request: T)
}
