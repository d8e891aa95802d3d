// Stand-in for Matomo's analytics Tracker (not served on Maven Central): keeps tracked hits in memory and sends nothing.
package org.matomo.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final String apiUrl;
    private final int siteId;
    private long dispatchInterval;
    private final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<>());

    Tracker(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public Tracker setDispatchInterval(long milliseconds) {
        this.dispatchInterval = milliseconds;
        return this;
    }

    /** Queues one hit; the stand-in never dispatches it to apiUrl. */
    public Tracker track(Map<String, String> hit) {
        hits.add(hit);
        Log.d("Tracker", "site " + siteId + " hit " + hit);
        return this;
    }
}
