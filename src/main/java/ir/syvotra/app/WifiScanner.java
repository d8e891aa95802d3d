/*
 * Reacts to the Wi-Fi broadcasts its receiver passes in. A Wi-Fi state change while the receiver
 * reports Wi-Fi usable asks for a scan. A results-available broadcast replaces the stored networks
 * with the latest scan results. Scan requests are counted over the object's life, so at most the
 * first three reach the Wi-Fi manager. The stored list is guarded by the object's lock, and
 * callers get a copy.
 */
package ir.syvotra.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Starts Wi-Fi scans (at most a few a session) and keeps the networks seen; its receiver hands it the Wi-Fi broadcasts. */
final class WifiScanner implements WifiEventHandler {
    private static final int MAX_ATTEMPTS = 3;

    final AtomicInteger attempts = new AtomicInteger();
    final WifiStateReceiver receiver;
    boolean started;
    private final Context context;
    private final List<ScanResult> results = new ArrayList<>();

    WifiScanner(Context context) {
        // The application context is kept, not the context passed in, and the receiver is built
        // with the same one.
        this.context = context.getApplicationContext();
        this.receiver = new WifiStateReceiver(this.context);
    }

    @Override
    public void handleIntent(Intent intent) {
        // A state change while Wi-Fi is unusable matches neither branch and is ignored.
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction()) && receiver.isWifiUsable()) {
            scan();
        } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
            onScanResults();
        }
    }

    @SuppressWarnings("deprecation")
    void scan() {
        // The counter rises even for refused calls, so the fourth and every later call returns
        // here.
        if (attempts.incrementAndGet() > MAX_ATTEMPTS) return;
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wm != null) wm.startScan();
    }

    @SuppressLint("MissingPermission")
    synchronized void onScanResults() {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Clearing first means a failed or empty read leaves no networks from an earlier scan.
        results.clear();
        try {
            if (wm != null && wm.getScanResults() != null) results.addAll(wm.getScanResults());
        } catch (SecurityException ignored) {
            // Without the permission no networks are kept.
        }
    }

    synchronized List<ScanResult> getResults() {
        return new ArrayList<>(results);
    }
}
