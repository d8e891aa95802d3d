/*
 * When the native video player reports ready, stores its duration on the overlay's ad model and
 * switches the overlay to PLAYING. Nothing changes when the player reports no underlying player.
 */
package ir.syvotra.app;

import ir.syvotra.app.nativeads.SyvotraNativeVideoAdCompletionListener;
import ir.syvotra.app.nativeads.views.videoplayer.SyvotraNativeVideoPlayer;

public final class NativeVideoPlayerListener implements NativeVideoPlayerReadyListener {
    public final VideoControlsOverlay holder;
    public final SyvotraNativeVideoAdCompletionListener completionListener;

    public final void onVideoPlayerReady(SyvotraNativeVideoPlayer syvotraNativeVideoPlayer) {
        if (syvotraNativeVideoPlayer.hasPlayer()) {
            VideoControlsOverlay videoControlsOverlay = this.holder;
            // The duration is written before the state change to PLAYING.
            videoControlsOverlay.adModel.setVideoDuration(syvotraNativeVideoPlayer.getDuration());
            videoControlsOverlay.setPlayerState(PlayerState.PLAYING);
        }
    }

    public NativeVideoPlayerListener(VideoControlsOverlay holder, SyvotraNativeVideoAdCompletionListener completionListener) {
        this.holder = holder;
        this.completionListener = completionListener;
    }
}
