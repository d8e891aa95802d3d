package ir.syvotra.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

/** Hears the Wi-Fi state and scan results and passes them to its scanner. */
final class WifiReceiver extends BroadcastReceiver {
    final Context context;
    WifiScanner listener;

    WifiReceiver(Context context) {
        this.context = context;
    }

    boolean isWifiEnabled() {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled();
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        WifiScanner l;
        synchronized (this) {
            l = listener;
        }
        if (l == null) return;
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction()) && isWifiEnabled()) {
            l.scan();
        } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
            l.onScanResults();
        }
    }
}
