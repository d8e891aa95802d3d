/*
 * Lifecycle listener that switches a video ad's mute button icon and fires the ad's VAST tracking
 * URLs. onAdShown shows the sound-off icon and sends the mute trackers, while onAdClosed shows
 * sound-on and sends the unmute trackers. Each request uses the context from the holder's tracking
 * state.
 */
package ir.syvotra.app;

import ir.syvotra.app.network.remote.AdRequester;

import java.util.List;

public final class MuteTrackerListener implements AdLifecycleListener {
    public final VideoAdViewHolder holder;
    public final SyvotraAd ad;

    @Override
    public void onAdShown() {
        holder.muteButton.setImageResource(R.drawable.ic_sound_off);

        // Each link of the ad, creative and tracking data chain is null-checked, so a missing
        // piece only skips tracking; the icon has already changed by then.
        if (ad != null && ad.getAd() != null && ad.getAd().getCreative() != null && ad.getAd().getCreative().getVastTrackingData() != null) {
            List<String> muteTrackerUrls = ad.getAd().getCreative().getVastTrackingData().getMuteTrackerUrls();
            if (muteTrackerUrls != null) {
                // Every URL in the list gets one request; an empty list sends nothing.
                for (int i = 0; i < muteTrackerUrls.size(); i++) {
                    AdRequester.sendTrackingRequest(muteTrackerUrls.get(i), holder.trackingState.context);
                }
            }
        }
    }

    @Override
    public void onAdClosed() {
        holder.muteButton.setImageResource(R.drawable.ic_sound_on);

        // Same null-safe chain as onAdShown, but reading the unmute list instead.
        if (ad != null && ad.getAd() != null && ad.getAd().getCreative() != null && ad.getAd().getCreative().getVastTrackingData() != null) {
            List<String> unmuteTrackerUrls = ad.getAd().getCreative().getVastTrackingData().getUnmuteTrackerUrls();
            if (unmuteTrackerUrls != null) {
                for (int i = 0; i < unmuteTrackerUrls.size(); i++) {
                    AdRequester.sendTrackingRequest(unmuteTrackerUrls.get(i), holder.trackingState.context);
                }
            }
        }
    }

    public MuteTrackerListener(VideoAdViewHolder holder, SyvotraAd ad) {
        this.holder = holder;
        this.ad = ad;
    }
}
