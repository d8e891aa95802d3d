/*
 * Reports the device's current network as a NetworkType. Each read asks the system connectivity
 * service for the active network's transports. NetworkInfoHelper_Provider hands out one shared
 * helper, built lazily with the storage provider's context.
 */
package ir.dorravo.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import ir.dorravo.di.MetrixStorage_Provider
import ir.dorravo.internal.utils.common.di.Provider

enum class NetworkType { NONE, WIFI, MOBILE, UNKNOWN }

/** The kind of network the device is on now. */
class NetworkInfoHelper(private val context: Context) {
    val networkType: NetworkType
        get() {
            // A missing or unexpected connectivity service yields UNKNOWN rather than an
            // exception.
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return NetworkType.UNKNOWN
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return NetworkType.NONE
            return when {
                // Wi-Fi is tested first, so a network that has both Wi-Fi and cellular transports
                // reports WIFI.
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
                else -> NetworkType.UNKNOWN
            }
        }
}

object NetworkInfoHelper_Provider : Provider<NetworkInfoHelper> {
    private val instance by lazy { NetworkInfoHelper(MetrixStorage_Provider.context) }
    override fun get() = instance
}
