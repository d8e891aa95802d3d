// Stand-in for Matomo's MatomoApplication (not served on Maven Central): an Application holding one lazily built Tracker.
package org.matomo.sdk.extra;

import android.app.Application;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;

public abstract class MatomoApplication extends Application {
    private Tracker tracker;

    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = onCreateTrackerConfig().build();
        }
        return tracker;
    }

    public abstract TrackerBuilder onCreateTrackerConfig();
}
