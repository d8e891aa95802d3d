/*
 * Sends a tracking request for a URL using the context field, which neither constructor sets. A
 * null URL is ignored.
 */
package ir.syvotra.app;

import android.content.Context;

import ir.syvotra.app.network.remote.AdRequester;

public final class UrlTracker {
    public Context context;

    public UrlTracker() {
    }

    public final void trackUrl(String url) {
        if (url != null) {
            AdRequester.sendTrackingRequest(url, this.context);
        }
    }

    public UrlTracker(int unused) {
    }
}
