// Stand-in for the media player library's ExoPlayer (not served): a plain player that decodes nothing; it goes
// idle -> buffering -> ready on prepare, and its position advances with the clock while it plays.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A player that decodes nothing: prepare posts the move from buffering to ready to the main
 * looper, and the position counts elapsed clock time while it plays. Unlike ExoPlayer, it never
 * reaches the ended state, so the position keeps growing.
 */
public interface ExoPlayer extends Player {
    void setMediaSource(com.google.android.exoplayer2.source.MediaSource mediaSource);

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The factory is ignored here, unlike ExoPlayer's builder, which uses it to make the media
         * sources.
         */
        public Builder setMediaSourceFactory(com.google.android.exoplayer2.source.MediaSource.Factory factory) {
            return this;
        }

        public ExoPlayer build() {
            return new PlainPlayer();
        }
    }

    final class PlainPlayer implements ExoPlayer {
        private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
        private final Handler handler = new Handler(Looper.getMainLooper());
        private MediaItem mediaItem;
        private int state = STATE_IDLE;
        private boolean playWhenReady;
        private long basePosition;
        private long playingSince = -1;

        @Override
        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(Listener listener) {
            listeners.remove(listener);
        }

        @Override
        public void setMediaItem(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
            basePosition = 0;
            playingSince = -1;
            setState(STATE_IDLE);
        }

        @Override
        public void setMediaSource(com.google.android.exoplayer2.source.MediaSource mediaSource) {
            setMediaItem(mediaSource.getMediaItem());
        }

        @Override
        public void prepare() {
            if (mediaItem == null) return;
            setState(STATE_BUFFERING);
            handler.post(() -> {
                if (state == STATE_BUFFERING) {
                    setState(STATE_READY);
                    updatePlaying();
                }
            });
        }

        @Override
        public void play() {
            playWhenReady = true;
            updatePlaying();
        }

        @Override
        public void pause() {
            playWhenReady = false;
            updatePlaying();
        }

        @Override
        public void stop() {
            playWhenReady = false;
            updatePlaying();
            setState(STATE_IDLE);
        }

        @Override
        public void release() {
            stop();
            listeners.clear();
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void seekTo(long positionMs) {
            basePosition = Math.max(0, positionMs);
            if (playingSince >= 0) playingSince = SystemClock.elapsedRealtime();
        }

        @Override
        public long getCurrentPosition() {
            return basePosition + (playingSince >= 0 ? SystemClock.elapsedRealtime() - playingSince : 0);
        }

        /** Unknown: nothing is decoded, so the stand-in never learns the media's length. */
        @Override
        public long getDuration() {
            return C_TIME_UNSET;
        }

        @Override
        public boolean isPlaying() {
            return playingSince >= 0;
        }

        @Override
        public int getPlaybackState() {
            return state;
        }

        private void setState(int newState) {
            if (state == newState) return;
            state = newState;
            for (Listener l : listeners) l.onPlaybackStateChanged(newState);
        }

        private void updatePlaying() {
            boolean playing = playWhenReady && state == STATE_READY;
            if (playing == isPlaying()) return;
            if (playing) {
                playingSince = SystemClock.elapsedRealtime();
            } else {
                basePosition = getCurrentPosition();
                playingSince = -1;
            }
            for (Listener l : listeners) l.onIsPlayingChanged(playing);
        }
    }

    long C_TIME_UNSET = Long.MIN_VALUE + 1;
}
