/*
 * Polls a video ad's playback every 400 ms on the holder's handler, reposting itself until
 * playbackState.shownOnce is set. On each tick while the video plays short of its end, it moves
 * the progress bar and sends the VAST start and quartile URLs once each. It also sends at most one
 * due progress-tracking URL and records watched seconds and percentage. Once playback reaches the
 * creative's skip percentage it shows the close button. Reported flags live on the ad's
 * VastTrackingData, and sent progress entries are removed from its list, so later ticks do not
 * send them again.
 */
package ir.syvotra.app;

import android.view.View;

import ir.syvotra.app.models.responseModels.subModels.KeyValuePair;
import ir.syvotra.app.models.responseModels.subModels.VastTrackingData;
import ir.syvotra.app.network.remote.AdRequester;

import java.util.Iterator;
import java.util.List;

public final class VideoProgressTracker implements Runnable {
    public final VideoAdViewHolder controller;
    public final SyvotraAd ad;

    @Override
    public final void run() {

        VideoAdViewHolder controller = this.controller;
        SyvotraAd ad = this.ad;
        // Work is skipped when not playing, when the duration is 0, which avoids dividing by zero,
        // or once position reaches duration.
        if (controller.videoView.isPlaying() && controller.videoView.getDuration() != 0 && controller.videoView.getCurrentPosition() < controller.videoView.getDuration()) {
            int duration = controller.videoView.getDuration();
            if (duration != 0) {
                // Scales position to the bar's max in long arithmetic: 15000 ms of 60000 ms with
                // max 1000 gives 250.
                controller.progressView.setProgress((int) ((((long) controller.videoView.getCurrentPosition()) * ((long) controller.progressView.getMax())) / ((long) duration)));

                // Whole percent watched, rounded down: 15599 ms of 60000 ms gives 25.
                final int percentDone = (controller.videoView.getCurrentPosition() * 100) / duration;
                // Divided by 100 further down, this gives the position rounded down to a whole
                // percent: 25 * 60000 / 100 = 15000 ms.
                final int progress = percentDone * duration;
                UrlTracker urlTracker = controller.trackingState;
                if (ad != null &&
                        ad.getAd() != null &&
                        ad.getAd().getCreative() != null &&
                        ad.getAd().getCreative().getVastTrackingData() != null) {

                    VastTrackingData vastTrackingData = ad.getAd().getCreative().getVastTrackingData();
                    // percentDone is never negative here, so start URLs go out on the first
                    // playing tick. Setting the flag before sending makes each group report once.
                    if (percentDone >= 0 && !vastTrackingData.isStartTrackerReported()) {
                        vastTrackingData.setStartTrackerReported(true);
                        List<String> urlList = vastTrackingData.getStartTrackerUrls();
                        if (urlList != null) {
                            for (int i = 0; i < urlList.size(); i++) {
                                AdRequester.sendTrackingRequest(urlList.get(i), urlTracker.context);
                            }
                        }
                    }
                    // Thresholds are checked independently, so a first tick already past 50 sends
                    // start, first quartile and midpoint together.
                    if (percentDone >= 25 && !vastTrackingData.isFirstQuartileTrackerReported()) {
                        vastTrackingData.setFirstQuartileTrackerReported(true);
                        List<String> urlList = vastTrackingData.getFirstQuartileTrackerUrls();
                        if (urlList != null) {
                            for (int i = 0; i < urlList.size(); i++) {
                                AdRequester.sendTrackingRequest(urlList.get(i), urlTracker.context);
                            }
                        }
                    }
                    if (percentDone >= 50 && !vastTrackingData.isMidpointTrackerReported()) {
                        vastTrackingData.setMidpointTrackerReported(true);
                        List<String> urlList = vastTrackingData.getMidpointTrackerUrls();
                        if (urlList != null) {
                            for (int i = 0; i < urlList.size(); i++) {
                                AdRequester.sendTrackingRequest(urlList.get(i), urlTracker.context);
                            }
                        }
                    }
                    if (percentDone >= 75 && !vastTrackingData.isThirdQuartileTrackerReported()) {
                        vastTrackingData.setThirdQuartileTrackerReported(true);
                        List<String> urlList = vastTrackingData.getThirdQuartileTrackerUrls();
                        if (urlList != null) {
                            for (int i = 0; i < urlList.size(); i++) {
                                AdRequester.sendTrackingRequest(urlList.get(i), urlTracker.context);
                            }
                        }
                    }
                    // Compared against the time-based progress offsets below.
                    int progressMillis = progress / 100;
                    if (vastTrackingData.getProgressTrackingUrls() != null &&
                            vastTrackingData.getProgressTrackingUrls().size() > 0) {
                        // Entries are scanned in list order, and the first with a recognised key
                        // decides the tick. If its offset is not reached, the scan stops.
                        // Otherwise its URL is tracked and the entry removed. At most one progress
                        // URL is sent per tick, and an entry not yet due holds back those after
                        // it.
                        Iterator<KeyValuePair<String, String>> it = vastTrackingData.getProgressTrackingUrls().iterator();
                        while (it.hasNext()) {
                            KeyValuePair<String, String> keyValuePair = it.next();
                            if (keyValuePair != null &&
                                    keyValuePair.getFirst() != null) {
                                String[] split;
                                String groups;
                                // HH:MM:SS.mmm form: 00:01:30.500 gives 0 + 60000 + 30000 + 500 =
                                // 90500 ms.
                                if (keyValuePair.getFirst().matches("[0-9]{2}:[0-9]{2}:[0-9]{2}.[0-9]{3}")) {
                                    split = keyValuePair.getFirst().split("\\.");
                                    groups = split[0];
                                    String fraction = split[1];
                                    split = groups.split(":");
                                    int millis = Integer.parseInt(fraction);
                                    int hours = Integer.parseInt(split[0]) * 3600000;
                                    int minutes = Integer.parseInt(split[1]) * 60000;
                                    int seconds = Integer.parseInt(split[2]) * 1000;
                                    int totalMilliSeconds = (((hours + minutes) + seconds) + millis);
                                    if (progressMillis < totalMilliSeconds) {
                                        break;
                                    }
                                } else {
                                    // HH:MM:SS form, with the same arithmetic and no millisecond
                                    // part.
                                    if (keyValuePair.getFirst().matches("[0-9]{2}:[0-9]{2}:[0-9]{2}")) {
                                        groups = keyValuePair.getFirst();
                                        split = groups.split(":");
                                        int totalMilliSeconds = ((Integer.parseInt(split[0]) * 3600000) + (Integer.parseInt(split[1]) * 60000)) +
                                                (Integer.parseInt(split[2]) * 1000);
                                        if (progressMillis < totalMilliSeconds) {
                                            break;
                                        }
                                    } else if (!keyValuePair.getFirst().matches("[0-9]+%")) {
                                        // Keys matching none of the three forms, like null
                                        // entries, are passed over, and the scan moves to the next
                                        // entry.
                                        continue;
                                    } else {
                                        // The percent form compares against percentDone: "50%" is
                                        // sent once percentDone reaches 50.
                                        int percentage = Integer.parseInt(keyValuePair.getFirst().replace("%", ""));
                                        if (percentDone < percentage) {
                                            break;
                                        }
                                    }
                                }
                                urlTracker.trackUrl(keyValuePair.getSecond());
                                it.remove();
                                break;
                            }
                        }
                    }
                }
                // Watched time is recorded only until the ad is seen completely. doneSeconds is
                // the position in whole seconds, so 15599 ms gives 15.
                if (!(
                        controller.playbackState.seenCompletely ||
                        ad == null ||
                        ad.getAd() == null)) {
                    controller.playbackState.doneSeconds = controller.videoView.getCurrentPosition() / 1000;
                    controller.playbackState.donePercentage = percentDone;
                    // The close button appears once progress reaches the creative's skip percentage
                    // and is never hidden here.
                    if ((controller.closeButton.getVisibility() != View.VISIBLE &&
                            ad.getAd().getCreative() != null) &&
                            ad.getAd().getCreative().getSkipStartPercentage() != null &&
                            ad.getAd().getCreative().getSkipStartPercentage().getSkipStartPercentage() != null) {
                        BaseVideoView baseVideoView = controller.videoView;
                        // A skip start of 30 keeps the button hidden at 25 percent and shows it at
                        // 30.
                        if (baseVideoView != null && baseVideoView.isPlaying() &&
                                ad.getAd().getCreative().getSkipStartPercentage().getSkipStartPercentage() <= percentDone) {
                            controller.closeButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        // The repost sits outside the playing check, so a paused or finished video is still polled
        // until shownOnce is set.
        if (!this.controller.playbackState.shownOnce) {
            this.controller.handler.postDelayed(this, 400);
        }
    }

    public VideoProgressTracker(VideoAdViewHolder controller, List list, SyvotraAd adModel) {
        this.controller = controller;
        this.ad = adModel;
    }
}
