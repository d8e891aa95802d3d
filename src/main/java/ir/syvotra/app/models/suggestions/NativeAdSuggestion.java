/*
 * Native ad suggestions that can report through the creative's own tracker URLs instead of sending
 * a server state report. Doing and done check the creative first. If it has a non-empty tracker
 * list for that state and a suggestion id, every URL in the list is fired once. Otherwise the call
 * falls back to the parent's state report. Both paths share the parent's flags, so a state is
 * reported by one path at most once. Clicks are reported only through third-party tracking URLs.
 */
package ir.syvotra.app.models.suggestions;

import android.content.Context;

import ir.syvotra.app.models.creatives.NativeBaseCreativeModel;
import ir.syvotra.app.network.remote.AdRequester;

public abstract class NativeAdSuggestion<T extends NativeBaseCreativeModel> extends BaseAdSuggestion<T> {

    private void reportClick(Context context) {
        for (String item : getCreative().getThirdPartyTrackingUrls()) {
            AdRequester.reportTracker(item, context);
        }
    }

    /**
     * Private, so this does not replace the parent's reportDoing. Each path calls only its own
     * helper.
     */
    private void reportDoing(Context context) {
        for (String trackerUrl : getCreative().getDoingTrackers()) {
            AdRequester.reportTracker(trackerUrl, context);
        }
    }

    private void reportDone(Context context) {
        for (String trackerCode : getCreative().getDoneTrackers()) {
            AdRequester.reportTracker(trackerCode, context);
        }
    }

    /**
     * Treats a creative as an app install when it has a rating, even if that rating is 0.
     */
    public boolean isAppInstallation() {
        return
                getCreative() != null
                        && getCreative().getRate() != null;
    }

    public void reportAdIsClick(Context context) {
        // The flag is set before the creative is checked, so a click on a suggestion with no
        // creative or no tracking URLs is never reported later.
        if (!isClickReported()) {
            setClickIsReported(true);
            if (getCreative() != null && getCreative().getThirdPartyTrackingUrls() != null) {
                reportClick(context);
            }
        }
    }

    @Override
    public void reportAdIsDoing(Context context) {
        // Example: a creative whose doing tracker list is empty, or a suggestion with a null id,
        // takes the super path. That path sends the server state report, or sends nothing if the
        // id is null.
        if (getCreative() == null
                || getSuggestionId() == null
                || getCreative().getDoingTrackers() == null
                || getCreative().getDoingTrackers().size() == 0) {
            super.reportAdIsDoing(context);
        } else {
            // When trackers are used, no server state report is sent for this state.
            if (!isDoingReported()) {
                setDoingIsReported(true);
                reportDoing(context);
            }
        }
    }

    @Override
    public void reportAdIsDone(Context context) {
        if (getCreative() == null
                || getSuggestionId() == null
                || getCreative().getDoneTrackers() == null
                || getCreative().getDoneTrackers().size() == 0) {
            super.reportAdIsDone(context);
        } else {
            if (!isDoneReported()) {
                setDoneIsReported(true);
                reportDone(context);
            }
        }
    }
}
