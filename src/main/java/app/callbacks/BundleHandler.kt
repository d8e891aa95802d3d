/*
 * Holds a Bundle callback and an Exception callback. onSuccess and onError replace them, and both
 * start as do-nothing defaults.
 */
package app.callbacks

import android.os.Bundle

class BundleHandler {

    fun onSuccess(block: (Bundle) -> Unit) {
        bundleHandler = block
    }

    fun onError(block: (Exception) -> Unit) {
        errorHandler = block
    }

    var bundleHandler: (Bundle) -> Unit = DefaultBundleHandler
    var errorHandler: (Exception) -> Unit = DefaultExceptionHandler

}
