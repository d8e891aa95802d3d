package ir.syvotra.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Starts Wi-Fi scans (at most a few a session) and keeps the networks seen. */
final class WifiScanner {
    private static final int MAX_ATTEMPTS = 3;

    final AtomicInteger attempts = new AtomicInteger();
    final WifiReceiver receiver;
    boolean started;
    private final Context context;
    private final List<ScanResult> results = new ArrayList<>();

    WifiScanner(Context context) {
        this.context = context.getApplicationContext();
        this.receiver = new WifiReceiver(this.context);
    }

    @SuppressWarnings("deprecation")
    void scan() {
        if (attempts.incrementAndGet() > MAX_ATTEMPTS) return;
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wm != null) wm.startScan();
    }

    @SuppressLint("MissingPermission")
    synchronized void onScanResults() {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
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
