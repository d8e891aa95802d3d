/*
 * Supplies one shared EventCourier: the first get call builds it from the instances handed out by
 * the other providers and caches it, and each later call returns that cached object.
 */
package ir.dorravo.messaging

import ir.dorravo.UserConfiguration_Provider
import ir.dorravo.di.ServerConfig_Provider
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.session.LastSessionHolder_Provider
import ir.dorravo.session.SessionIdProvider_Provider
import ir.dorravo.utils.NetworkInfoHelper_Provider

object EventCourier_Provider : Provider<EventCourier> {
    private var instance: EventCourier? = null

    override fun get() = instance ?: EventCourier(
        PostOffice_Provider.get(),
        SessionIdProvider_Provider.get(),
        ServerConfig_Provider.get(),
        UserConfiguration_Provider.get(),
        LastSessionHolder_Provider.get(),
        NetworkInfoHelper_Provider.get()
    ).also { instance = it }
}
