/*
 * Bundle callback whose invoke forwards to handle, which does nothing.
 */
package app.callbacks

import android.os.Bundle

object DefaultBundleHandler : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        handle(it)
    }

    fun handle(it: Bundle) {}

}
