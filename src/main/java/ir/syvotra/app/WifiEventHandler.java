package ir.syvotra.app;

import android.content.Intent;

/** What WifiStateReceiver hands each Wi-Fi broadcast to. */
public interface WifiEventHandler {
    void handleIntent(Intent intent);
}
