/*
 * Restarts an ad activity's video ad when it is not playing, then pings each replay tracker URL
 * from the ad's VAST tracking data. Nothing happens if the activity has no ad, the ad is not a
 * video, there is no video view, or playback is already running.
 */
package ir.syvotra.app;

import androidx.annotation.NonNull;

import ir.syvotra.app.advertiser.SyvotraAdActivity;
import ir.syvotra.app.models.responseModels.subModels.VastTrackingData;
import ir.syvotra.app.network.remote.AdRequester;

import java.util.List;

public final class ReplayVideoRunnable implements Runnable {

    public final SyvotraAdActivity activity;

    public ReplayVideoRunnable(@NonNull final SyvotraAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The isPlaying check stops a run during playback from restarting the video or sending
        // extra replay pings.
        if (activity.ad != null &&
                activity.ad.isVideoAd() &&
                activity.videoAdManager.videoView != null &&
                !activity.videoAdManager.videoView.isPlaying()) {
            // Clears the seen-completely flag before restarting the video.
            activity.videoAdManager.playbackState.seenCompletely = false;
            // The restart happens before any tracker calls, so the video replays even when the ad
            // has no tracking data.
            activity.startShowingVideo(true);
            final UrlTracker tracker = activity.videoAdManager.trackingState;
            final SyvotraAd ad = activity.ad;
            // report the replay to every replay tracker url
            if (ad != null && ad.getAd() != null && ad.getAd().getCreative() != null
                    && ad.getAd().getCreative().getVastTrackingData() != null) {
                final VastTrackingData vastTrackingData = ad.getAd().getCreative().getVastTrackingData();
                if (vastTrackingData.getReplayTrackerUrls() != null
                        && vastTrackingData.getReplayTrackerUrls().size() > 0) {
                    final List<String> replayTrackerUrls = vastTrackingData.getReplayTrackerUrls();
                    if (replayTrackerUrls != null) {
                        // Makes one callUrl per URL in list order; duplicate URLs are each called,
                        // and an empty list sends nothing.
                        for (int i = 0; i < replayTrackerUrls.size(); i++) {
                            // Requests use the context held by the video manager's tracking state.
                            AdRequester.callUrl(replayTrackerUrls.get(i), tracker.context);
                            // Each tracked URL is also printed to standard output.
                            System.out.println("WebServices.callUrl(" + replayTrackerUrls.get(i) + ")");
                        }
                    }
                }
            }
        }
    }
}
