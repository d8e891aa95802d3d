/*
 * Polls a native video player every 500 ms while it plays and turns the playback position into a
 * percentage, which is sent to the progress listener and stored on the ad model. From that
 * percentage and from the position it fires VAST start, quartile and custom progress tracking
 * URLs. Each milestone is guarded by a reported flag kept in the shared tracking data, and custom
 * progress entries are removed once sent. The loop continues by re-posting itself on the player's
 * handler.
 */
package ir.syvotra.app;

import ir.syvotra.app.models.responseModels.subModels.KeyValuePair;
import ir.syvotra.app.models.responseModels.subModels.VastTrackingData;
import ir.syvotra.app.nativeads.SyvotraNativeVideoAdProgressListener;
import ir.syvotra.app.nativeads.views.videoplayer.SyvotraNativeVideoPlayer;
import ir.syvotra.app.network.remote.AdRequester;

import java.util.Iterator;
import java.util.List;

public final class VideoProgressTracker2 implements Runnable {
    public final SyvotraNativeVideoPlayer player;

    @Override
    public void run() {
        // Returning here also ends the loop, because the re-post at the end is skipped; a fresh
        // post is needed to restart it.
        if (player.handler == null || !player.isPrepared || player.player == null || !player.player.isPlaying()) {
            return;
        }

        int currentPosition = player.player.getCurrentPosition();
        int total = player.player.getDuration();

        // Clamps the position to the duration, so time offsets are never compared against a
        // position past the end.
        if (currentPosition > total) {
            currentPosition = total;
        }


        if (player.progressCallback != null) {
            // The callback is cast to NativeVideoProgressCallback; its overlay supplies the player
            // and ad model used below.
            NativeVideoProgressCallback callback = (NativeVideoProgressCallback) player.progressCallback;
            VideoControlsOverlay overlay = callback.overlay;
            int percentage;
            if (overlay.player != null && overlay.player.isPrepared() && overlay.player.getDuration() != 0) {
                // The percentage comes from the overlay's player: 15000 ms of 60000 ms gives
                // 15000/60000*100 = 25. A zero duration or an unprepared player yields 0, which
                // avoids dividing by zero.
                percentage = (int) ((float) overlay.player.getCurrentPosition() / overlay.player.getDuration() * 100.0F);
            } else {
                percentage = 0;
            }

            SyvotraNativeVideoAdProgressListener progressListener = callback.progressListener;
            if (progressListener != null) {
                // The suggestion id and percentage are reported on every tick, before the playing
                // check below.
                progressListener.onNativeAdProgress(
                        overlay.adModel.getAdSuggestion().getSuggestionId().toString(), percentage);
            }

            if (overlay.player.isPlaying()) {
                overlay.adModel.setCurrentPercentage(percentage);
                if (overlay.adModel.getAdSuggestion() != null && overlay.adModel.getAdSuggestion().getCreative() != null
                        && overlay.adModel.getAdSuggestion().getCreative().getVastTrackingData() != null) {
                    VastTrackingData trackingData = overlay.adModel.getAdSuggestion().getCreative().getVastTrackingData();

                    // Start fires on the first tick that reaches this block with a non-empty start
                    // list. The flag is set even when the context is null and nothing is sent, so
                    // it is not retried.
                    if (percentage >= 0 && !trackingData.isStartTrackerReported()
                            && trackingData.getStartTrackerUrls() != null
                            && !trackingData.getStartTrackerUrls().isEmpty()) {
                        List<String> startTrackerUrls = trackingData.getStartTrackerUrls();
                        if (startTrackerUrls != null && overlay.player.getContext() != null) {
                            for (int i = 0; i < startTrackerUrls.size(); i++) {
                                AdRequester.sendTrackingRequest(startTrackerUrls.get(i), overlay.player.getContext());
                            }
                        }
                        overlay.adModel.getAdSuggestion().getCreative().getVastTrackingData().setStartTrackerReported(true);
                    }

                    // Each quartile fires once the percentage reaches its threshold; if the first
                    // tick seen already shows 25, start and first quartile fire together.
                    if (percentage >= 25 && !trackingData.isFirstQuartileTrackerReported()
                            && trackingData.getFirstQuartileTrackerUrls() != null
                            && !trackingData.getFirstQuartileTrackerUrls().isEmpty()) {
                        List<String> firstQuartileTrackerUrls = trackingData.getFirstQuartileTrackerUrls();
                        if (firstQuartileTrackerUrls != null && overlay.player.getContext() != null) {
                            for (int i = 0; i < firstQuartileTrackerUrls.size(); i++) {
                                AdRequester.sendTrackingRequest(firstQuartileTrackerUrls.get(i),
                                        overlay.player.getContext());
                            }
                        }
                        overlay.adModel.getAdSuggestion().getCreative().getVastTrackingData()
                                .setFirstQuartileTrackerReported(true);
                    }

                    // Midpoint follows the same pattern at 50 percent.
                    if (percentage >= 50 && !trackingData.isMidpointTrackerReported()
                            && trackingData.getMidpointTrackerUrls() != null
                            && !trackingData.getMidpointTrackerUrls().isEmpty()) {
                        List<String> midpointTrackerUrls = trackingData.getMidpointTrackerUrls();
                        if (midpointTrackerUrls != null && overlay.player.getContext() != null) {
                            for (int i = 0; i < midpointTrackerUrls.size(); i++) {
                                AdRequester.sendTrackingRequest(midpointTrackerUrls.get(i),
                                        overlay.player.getContext());
                            }
                        }
                        overlay.adModel.getAdSuggestion().getCreative().getVastTrackingData()
                                .setMidpointTrackerReported(true);
                    }

                    // Third quartile follows the same pattern at 75 percent.
                    if (percentage >= 75 && !trackingData.isThirdQuartileTrackerReported()
                            && trackingData.getThirdQuartileTrackerUrls() != null
                            && !trackingData.getThirdQuartileTrackerUrls().isEmpty()) {
                        List<String> thirdQuartileTrackerUrls = trackingData.getThirdQuartileTrackerUrls();
                        if (thirdQuartileTrackerUrls != null && overlay.player.getContext() != null) {
                            for (int i = 0; i < thirdQuartileTrackerUrls.size(); i++) {
                                AdRequester.sendTrackingRequest(thirdQuartileTrackerUrls.get(i),
                                        overlay.player.getContext());
                            }
                        }
                        overlay.adModel.getAdSuggestion().getCreative().getVastTrackingData()
                                .setThirdQuartileTrackerReported(true);
                    }

                    if (trackingData.getProgressTrackingUrls() != null
                            && !trackingData.getProgressTrackingUrls().isEmpty()) {
                        // An explicit iterator lets sent entries be removed during the walk;
                        // entries that are not yet due stay in the list for later ticks.
                        Iterator<KeyValuePair<String, String>> iterator = trackingData.getProgressTrackingUrls()
                                .iterator();
                        while (iterator.hasNext()) {
                            KeyValuePair<String, String> pair = iterator.next();
                            if (pair != null && pair.getFirst() != null) {
                                // offsets are HH:MM:SS.mmm, HH:MM:SS or a percentage
                                if (pair.getFirst().matches("[0-9]{2}:[0-9]{2}:[0-9]{2}.[0-9]{3}")) {
                                    // Example: "00:01:30.500" gives 0*3600000 + 1*60000 + 30*1000
                                    // + 500 = 90500 ms, and the tracker fires once the clamped
                                    // position exceeds 90500.
                                    String[] parts = pair.getFirst().split("\\.");
                                    String[] timeParts = parts[0].split(":");
                                    int millis = Integer.parseInt(parts[1]);
                                    if (currentPosition <= Integer.parseInt(timeParts[0]) * 3600000
                                            + (Integer.parseInt(timeParts[1]) * 60000
                                            + (Integer.parseInt(timeParts[2]) * 1000 + millis))) {
                                        continue;
                                    }
                                } else if (pair.getFirst().matches("[0-9]{2}:[0-9]{2}:[0-9]{2}")) {
                                    String[] timeParts = pair.getFirst().split(":");
                                    // Without milliseconds, "00:00:10" is 10000 ms and fires once
                                    // the position passes 10000.
                                    if (currentPosition <= Integer.parseInt(timeParts[0]) * 3600000
                                            + (Integer.parseInt(timeParts[1]) * 60000
                                            + Integer.parseInt(timeParts[2]) * 1000)) {
                                        continue;
                                    }
                                } else if (!pair.getFirst().matches("[0-9]+%")
                                        || percentage < Integer.parseInt(pair.getFirst().replace("%", ""))) {
                                    // A "40%" entry fires when the percentage is at least 40; a
                                    // value matching none of the three formats is skipped on every
                                    // tick and never removed.
                                    continue;
                                }
                                // Reporting goes through the overlay, then the entry is removed so
                                // it fires only once.
                                VideoControlsOverlay.reportTrackerUrl(overlay, pair.getSecond());
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        }

        if (player.handler != null) {
            // Reschedules itself after 500 ms while the handler exists; setting the handler to
            // null stops the loop.
            player.handler.postDelayed(this, 500);
        }
    }

    public VideoProgressTracker2(SyvotraNativeVideoPlayer player) {
        this.player = player;
    }
}
