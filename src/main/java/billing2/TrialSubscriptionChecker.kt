/*
 * Runs the trial-subscription check against the billing service and reports the outcome to the
 * request's callback. It first checks the service's feature config for CHECK_TRIAL_SUBSCRIPTION,
 * then calls checkTrialSubscription with the app's package name and passes the bundle through the
 * BillingBundles validators and parser. Success and RemoteException are delivered on the main
 * thread, while the feature-off error is delivered on whatever thread execute runs on.
 */
package billing2

import android.content.Context
import android.os.RemoteException
import app.billing2.BazaarNotUpdatedException
import app.callbacks.ResponseHandler
import app.executor.MainThreadExecutor2
import com.android.vending.billing.IInAppBillingService
import feature.BillingFeature
import feature.BillingRequestHandler
import feature.FeatureFlags

class TrialSubscriptionChecker(
    private val context: Context,
    private val mainThread: MainThreadExecutor2<() -> Unit>
) : BillingRequestHandler<TrialSubscriptionRequest> {

    override fun execute(billingService: IInAppBillingService, request: TrialSubscriptionRequest) {
        try {

            val isFeatureActive =
                FeatureFlags.isEnabled(billingService.getFeatureConfig(), BillingFeature.CHECK_TRIAL_SUBSCRIPTION)

            if (!isFeatureActive) {
                val responseHandler = ResponseHandler().apply(request.callback)
                val exception = BazaarNotUpdatedException()
                responseHandler.errorHandler(exception)
                return
            }

            val bundle = billingService.checkTrialSubscription(context.packageName)

            if (bundle == null) {
                // A null bundle ends the call without invoking the callback at all.
                return
            }

            // A failing validator has already posted its own error, so returning here on null does
            // not report twice; a null from parsing returns silently.
            val trailResponse = bundle.let { validateResponseBundle(it, mainThread, request.callback) }
                ?.let { validateTrialBundle(it, mainThread, request.callback) }
                ?.let { parseTrialSubscription(it) }
                ?: return

            mainThread {
                val responseHandler = ResponseHandler().apply(request.callback)
                responseHandler.successHandler(trailResponse)
            }
        } catch (exception: RemoteException) {
            mainThread {
                val responseHandler = ResponseHandler().apply(request.callback)
                responseHandler.errorHandler(exception)
            }
        }
    }


}
