/*
 * Checks and parses the Bundle returned by the billing service's trial-subscription call. Each
 * validator returns the same bundle when it passes, or null after posting an error to the caller's
 * ResponseHandler on the main thread, so they chain with ?.let and the chain stops at the first
 * failure. parseTrialSubscription then reads the trial data string and parses it into a Response2.
 */
package billing2

import android.os.Bundle
import app.billing2.BazaarResponseException
import app.callbacks.ResponseHandler
import app.executor.MainThreadExecutor2
import app.model.Response2

internal fun validateResponseBundle(
    bundle: Bundle,
    mainThread: MainThreadExecutor2<() -> Unit>,
    callback: (ResponseHandler.() -> Unit)
): Bundle? {
    return bundle.validateResponseCode(mainThread, callback)
}

internal fun validateTrialBundle(
    bundle: Bundle,
    mainThread: MainThreadExecutor2<() -> Unit>,
    callback: (ResponseHandler.() -> Unit)
): Bundle? {
    return bundle.validateTrialData(mainThread, callback)
}

internal fun parseTrialSubscription(bundle: Bundle): Response2? {
    // A missing key gives null here, and parse is then not called.
    val data = bundle.getString("CHECK_TRIAL_SUBSCRIPTION_DATA")
    return data?.let {
        Response2.parse(it)
    }
}

private fun Bundle.validateResponseCode(
    mainThread: MainThreadExecutor2<() -> Unit>,
    callback: (ResponseHandler.() -> Unit)
): Bundle? {
    // The value is read untyped, so a missing key gives null, which is not equal to 0 and is
    // reported as a failure too.
    val responseCode = get("RESPONSE_CODE")
    // Any response code other than 0 is reported as a failure
    if (responseCode != 0) {
        mainThread {
            // A fresh ResponseHandler is built from the callback inside the posted block, so the
            // callback's handlers run on the main thread.
            val responseHandler = ResponseHandler().apply(callback)
            val exception = BazaarResponseException()
            responseHandler.errorHandler(exception)
        }
        return null
    }
    return this
}

private fun Bundle.validateTrialData(
    mainThread: MainThreadExecutor2<() -> Unit>,
    callback: (ResponseHandler.() -> Unit)
): Bundle? {
    val checkTrialData = containsKey("CHECK_TRIAL_SUBSCRIPTION_DATA")
    if (!checkTrialData) {
        mainThread {
            val responseHandler = ResponseHandler().apply(callback)
            val exception = IllegalStateException("Missing data from the received result")
            responseHandler.errorHandler(exception)
        }
        return null
    }
    return this
}
