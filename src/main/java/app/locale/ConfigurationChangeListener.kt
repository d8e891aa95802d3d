package app.locale

import android.content.ComponentCallbacks
import android.content.res.Configuration

/**
 * Proxy for ComponentCallbacks.
 *
 * @param [callback] called on onConfigurationChanged callback.
 */
internal class ConfigurationChangeListener(private val callback: (Configuration) -> Unit) : ComponentCallbacks {
    /**
     * Low-memory notices are ignored; only configuration changes reach the callback.
     */
    override fun onLowMemory() {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        callback.invoke(newConfig)
    }
}
