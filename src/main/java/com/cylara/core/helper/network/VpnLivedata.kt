/*
 * A live Boolean that is true while a network interface whose name contains tun, ppp or pptp is
 * up. A receiver for connectivity broadcasts is registered in onActive and removed in onInactive.
 * The check therefore runs again on each connectivity change only while there are active
 * observers, and each result becomes the new value.
 */
package com.cylara.core.helper.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import java.net.NetworkInterface
import java.util.Collections

class VpnLivedata(private val context: Context) : LiveData<Boolean>() {

    private val gpsSwitchStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            broadcastVpnObserver(isVpnConnected())
        }
    }

    private fun broadcastVpnObserver(bool: Boolean) {
        // The value is assigned directly, so this must run on the main thread; a receiver
        // registered without a handler is called there.
        value = bool
    }

    private fun isVpnConnected(): Boolean {
        val niList = NetworkInterface.getNetworkInterfaces()
        val arrInter = Collections.list(niList)
        for (iniList in arrInter) {
            if (iniList.isUp) {
                val name = iniList.name
                // This is a substring match, so names such as tun0 or ppp0 also count.
                if (name.contains("tun")
                    || name.contains("ppp")
                    || name.contains("pptp")
                ) {

                    return true
                }

            }
        }
        return false

    }

    private fun registerReceiver(): Intent? {

        return context.registerReceiver(
            gpsSwitchStateReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

    }

    private fun unregisterReceiver() {
        context.unregisterReceiver(gpsSwitchStateReceiver)

    }

    override fun onActive() {
        super.onActive()
        registerReceiver()
    }

    override fun onInactive() {
        super.onInactive()
        unregisterReceiver()
    }
}
