/*
 * Creates one MetrixAppLifecycleListener from the shared Lifecycle and ServerConfig and reuses it;
 * because construction subscribes to resume events, funnel tracking starts at the first get()
 * call.
 */
package ir.dorravo.session

import ir.dorravo.di.Lifecycle_Provider
import ir.dorravo.di.ServerConfig_Provider
import ir.dorravo.internal.utils.common.di.Provider

object MetrixAppLifecycleListener_Provider : Provider<MetrixAppLifecycleListener> {
    private lateinit var instance: MetrixAppLifecycleListener
    override fun get(): MetrixAppLifecycleListener {
        if (!::instance.isInitialized) {
            instance = MetrixAppLifecycleListener(Lifecycle_Provider.get(), ServerConfig_Provider.get())
        }
        return instance
    }
}
