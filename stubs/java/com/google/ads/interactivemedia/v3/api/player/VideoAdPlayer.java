// Stand-in for the IMA SDK's ad player interface (not on Maven Central): the members the app's ad player implements.
package com.google.ads.interactivemedia.v3.api.player;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;

public interface VideoAdPlayer {
    void addCallback(VideoAdPlayerCallback callback);

    void removeCallback(VideoAdPlayerCallback callback);

    void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo);

    void playAd(AdMediaInfo adMediaInfo);

    void pauseAd(AdMediaInfo adMediaInfo);

    void stopAd(AdMediaInfo adMediaInfo);

    void release();

    VideoProgressUpdate getAdProgress();

    int getVolume();

    interface VideoAdPlayerCallback {
        void onAdProgress(AdMediaInfo adMediaInfo, VideoProgressUpdate update);

        void onContentComplete();

        void onError(AdMediaInfo adMediaInfo);

        void onEnded(AdMediaInfo adMediaInfo);
    }
}
