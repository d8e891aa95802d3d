/*
 * Carries the caller's ResponseHandler setup block for a trial-subscription check.
 */
package billing2

import app.callbacks.ResponseHandler
import feature.BillingRequest

class TrialSubscriptionRequest(
    val callback: (ResponseHandler.() -> Unit)
) : BillingRequest
