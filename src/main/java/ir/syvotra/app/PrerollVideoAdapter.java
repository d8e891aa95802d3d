/*
 * Implements the IMA VideoAdPlayer contract on a plain VideoView. loadAd stores the ad media,
 * playAd sets its URL and wires the listeners, and startPlayback starts the player along with a
 * 250 ms progress timer. Content completion, ad end and ad errors are fanned out to every
 * registered callback. pauseAd saves the position so the next start resumes there, and both pause
 * and stop cancel the timer. Callbacks receive the mediaInfo saved by loadAd, so loadAd should run
 * before playAd.
 */
package ir.syvotra.app;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

public final class PrerollVideoAdapter implements VideoAdPlayer {
    public final VideoView videoView;
    /**
     * Position in ms saved by pauseAd; startPlayback seeks here when it is positive, and
     * notifyAdEnded resets it to 0.
     */
    public int savedPosition;
    /**
     * Holds the registered IMA callbacks, cast back when iterated; duplicates are kept, so a
     * callback added twice is notified twice.
     */
    public final ArrayList callbacks;
    /**
     * Set only by loadAd, and passed to every onError and onEnded notification.
     */
    public AdMediaInfo mediaInfo;
    public final AudioManager audioManager;
    /**
     * Ad length in ms, captured from the player in startPlayback; it stays 0 until then, so early
     * progress reports carry a zero duration.
     */
    public int duration;
    /**
     * Non-null while tracking runs; startPlayback creates it, and pauseAd and stopAd cancel and
     * clear it.
     */
    public Timer progressTimer;

    public static void onPrepared(PrerollVideoAdapter adapter, MediaPlayer mp) {
        adapter.startPlayback(mp);
    }

    /**
     * This forwarder reports content completion, not ad end.
     */
    public static void onCompleted(PrerollVideoAdapter adapter, MediaPlayer mp) {
        adapter.notifyContentCompleted();
    }

    public static void onEnded(PrerollVideoAdapter adapter, MediaPlayer mp) {
        adapter.notifyAdEnded(mp);
    }

    /**
     * Returning true tells MediaPlayer the error was handled, so its completion listener is not
     * also called.
     */
    public static boolean onError(PrerollVideoAdapter adapter, MediaPlayer mp, int what, int extra) {
        adapter.notifyAdError(mp, what, extra);
        return true;
    }

    @Override
    public final void addCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
        this.callbacks.add(callback);
    }

    /**
     * Only stores the media info; nothing loads until playAd, and the pod info is ignored.
     */
    @Override
    public final void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        this.mediaInfo = adMediaInfo;
    }

    @Override
    public final void playAd(AdMediaInfo adMediaInfo) {
        // Preparation is asynchronous, so startPlayback runs once the VideoView's player is ready.
        this.videoView.setVideoURI(Uri.parse(adMediaInfo.getUrl()));
        this.videoView.setOnPreparedListener(this::startPlayback);
        this.videoView.setOnErrorListener(new MediaErrorListener(this));
        // This replaces the constructor's completion listener, so after playAd a finished video
        // reports ad end instead of content completion.
        this.videoView.setOnCompletionListener(this::notifyAdEnded);
    }

    @Override
    public final VideoProgressUpdate getAdProgress() {
        // The position comes live from the VideoView, while the duration is the value cached by
        // startPlayback.
        long currentPosition = this.videoView.getCurrentPosition();
        return new VideoProgressUpdate(currentPosition, this.duration);
    }

    @Override
    public final void pauseAd(AdMediaInfo adMediaInfo) {
        Log.i("PrerollVideoAdapter", "pauseAd");
        // The next startPlayback seeks back to this saved position.
        this.savedPosition = this.videoView.getCurrentPosition();
        Log.i("PrerollVideoAdapter", "stopAdTracking");

        // A cancelled Timer cannot be rescheduled, so the field is cleared to let startPlayback
        // create a new one.
        if (this.progressTimer != null) {
            Timer timer;
            timer = this.progressTimer;
            timer.cancel();
            this.progressTimer = null;
        }

    }

    @Override
    public final void stopAd(AdMediaInfo adMediaInfo) {
        Log.i("PrerollVideoAdapter", "stopAd");
        Log.i("PrerollVideoAdapter", "stopAdTracking");

        // This is the same tracking teardown as pauseAd, but savedPosition is left as it was.
        if (this.progressTimer != null) {
            Timer timer;
            timer = this.progressTimer;
            timer.cancel();
            this.progressTimer = null;
        }

    }

    @Override
    public final int getVolume() {
        AudioManager audioManager = this.audioManager;

        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        return currentVolume / maxVolume;
    }

    @Override
    public final void removeCallback(VideoAdPlayerCallback callback) {
        // ArrayList.remove drops only the first matching entry, and removing an absent callback
        // changes nothing.
        this.callbacks.remove(callback);
    }

    public final void onPlaybackCompleted(MediaPlayer mp) {
        notifyContentCompleted();
    }

    /**
     * Notifies every registered callback, in registration order, that the content finished.
     */
    public final void notifyContentCompleted() {
        Log.i("PrerollVideoAdapter", "notifyImaOnContentCompleted");

        Iterable<VideoAdPlayerCallback> callbacks;
        callbacks = this.callbacks;

        Iterator<VideoAdPlayerCallback> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            VideoAdPlayerCallback callback = iterator.next();
            callback.onContentComplete();
        }
    }

    /**
     * Logs a named message only for codes -1010 and -110, then reports onError to every callback
     * whatever the code; extra is never read, and the result is always true.
     */
    public final boolean notifyAdError(MediaPlayer mp, int what, int extra) {
        String error;

        Log.i("PrerollVideoAdapter", "notifyImaSdkAboutAdError");
        if (what != -1010) {
            if (what == -110) {
                error = "notifyImaSdkAboutAdError: MEDIA_ERROR_TIMED_OUT";
                Log.e("PrerollVideoAdapter", error);
            }
        } else {
            error = "notifyImaSdkAboutAdError: MEDIA_ERROR_UNSUPPORTED";
            Log.e("PrerollVideoAdapter", error);
        }

        for (Object callback : this.callbacks) {
            ((VideoAdPlayerCallback) callback).onError(this.mediaInfo);
        }

        return true;
    }

    /**
     * Example: after pauseAd at 4200 ms, the next prepare seeks to 4200 before starting; with
     * savedPosition 0, playback starts from the beginning.
     */
    public final void startPlayback(MediaPlayer mp) {
        this.duration = mp.getDuration();

        if (savedPosition > 0) {
            mp.seekTo(savedPosition);
        }

        mp.start();
        Log.i("PrerollVideoAdapter", "startAdTracking");

        // If a timer already exists, it is kept, so repeated prepares never stack a second timer.
        if (this.progressTimer != null) {
            return;
        }

        progressTimer = new Timer();
        AdProgressTask task = new AdProgressTask(this);

        // AdProgressTask first runs after 250 ms and then every 250 ms on the Timer's own
        // background thread, not the UI thread.
        progressTimer.schedule(task, 250, 250);
    }

    public final void notifyAdEnded(MediaPlayer mp) {
        // Clearing the resume point makes the next ad start at 0.
        savedPosition = 0;
        Log.i("PrerollVideoAdapter", "notifyImaSdkAboutAdEnded");
        savedPosition = 0;

        for (Object callback : callbacks) {
            ((VideoAdPlayerCallback) callback).onEnded(mediaInfo);
        }
    }

    /**
     * Until playAd replaces it, the completion listener reports content completion rather than ad
     * end.
     */
    public PrerollVideoAdapter(VideoView videoView, AudioManager audioManager) {
        this.callbacks = new ArrayList();
        this.videoView = videoView;
        this.videoView.setOnCompletionListener(new VideoCompletionListener(this));
        this.audioManager = audioManager;
    }

    @Override
    public final void release() {
    }
}
