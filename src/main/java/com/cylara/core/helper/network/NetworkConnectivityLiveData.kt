/*
 * Exposes whether a VPN-like tunnel is up as a LiveData<Boolean>. While the LiveData has active
 * observers, a broadcast receiver listens for connectivity-change broadcasts. Each broadcast
 * rescans the device's network interfaces and publishes the result. The value only changes when
 * such a broadcast arrives, and the receiver is unregistered once no observer is active.
 */
package com.cylara.core.helper.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import java.net.NetworkInterface

class NetworkConnectivityLiveData(
    private val context: Context
) : LiveData<Boolean>() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A receiver registered without a handler gets onReceive on the main thread, which is
            // what setValue requires.
            setVpnState(isVpnActive())
        }
    }

    private fun setVpnState(value: Boolean) = setValue(value)

    // an interface that is up and named like a tunnel (tun, ppp, pptp) means a VPN is active
    private fun isVpnActive(): Boolean {
        // Only interfaces that are up are checked, and names are matched by substring, so names
        // such as tun0 or ppp1 count; the first match returns true.
        NetworkInterface.getNetworkInterfaces().toList().forEach { networkInterface ->
            if (networkInterface.isUp) {
                when {
                    networkInterface.name.contains("tun") -> return true
                    networkInterface.name.contains("ppp") -> return true
                    networkInterface.name.contains("pptp") -> return true
                }
            }
        }
        return false
    }

    private fun registerNetworkReceiver(): Intent? {
        return context.registerReceiver(
            receiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    private fun unregisterNetworkReceiver() {
        return context.unregisterReceiver(receiver)
    }

    /**
     * Registering here and unregistering in onInactive keeps each registration paired with exactly
     * one unregister call.
     */
    override fun onActive() {
        super.onActive()
        registerNetworkReceiver()
    }

    override fun onInactive() {
        super.onInactive()
        unregisterNetworkReceiver()
    }
}
