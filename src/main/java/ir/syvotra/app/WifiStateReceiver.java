/*
 * Broadcast receiver that hands each received intent to an assigned WifiEventHandler, plus Wi-Fi
 * helpers built on the application context's WifiManager.
 */
package ir.syvotra.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

public final class WifiStateReceiver extends BroadcastReceiver {
    public final Context context;
    public WifiEventHandler wifiHandler;

    public WifiStateReceiver(Context context) {
        this.context = context;
    }

    public final WifiManager.WifiLock createWifiLock() {
        return this.getWifiManager().createWifiLock(2, "SampleAds");
    }

    public final WifiManager getWifiManager() {
        return (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Wi-Fi counts as usable when it is enabled or when scanning is always available.
     */
    public final boolean isWifiUsable() {
        WifiManager wifiManager = this.getWifiManager();
        return wifiManager.isWifiEnabled() | wifiManager.isScanAlwaysAvailable();
    }

    @Override
    public final void onReceive(Context receiverContext, Intent intent) {
        // The handler field must be assigned before broadcasts arrive. A NullPointerException from
        // the call is caught below.
        try {
            this.wifiHandler.handleIntent(intent);
        } catch (NullPointerException ex) {
            Logger.logError("Error occurred in WifiManagerProxy : ".concat(ex.getMessage()));
        }
    }
}
