/*
 * Control layer for a native video player. The constructor resolves the control icons, preferring
 * drawables from the supplied icon set and falling back to bundled resources. setPlayerState maps
 * each player state to the visibility of the status text, play icon, overlay, mute button and
 * fullscreen button, then sizes the controls from the screen width. setMuted, pausePlayer and play
 * drive the player and keep the ad model's mute, paused and started flags in step with it. The
 * constructor sets none of the view fields or the player, so the caller must assign them before
 * these methods run.
 */
package ir.syvotra.app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ir.syvotra.app.models.responseModels.SdkConfigurationResponseModel;
import ir.syvotra.app.models.syvotraModel.SyvotraNativeVideoAdModel;
import ir.syvotra.app.nativeads.SyvotraNativeVideoBitmapDrawableSet;
import ir.syvotra.app.nativeads.SyvotraNativeVideoIconSet;
import ir.syvotra.app.nativeads.views.videoplayer.SyvotraNativeVideoPlayer;
import ir.syvotra.app.network.remote.AdRequester;

public final class VideoControlsOverlay {
    public final Drawable fullscreenDrawable;
    public final Drawable soundOffDrawable;
    public final Drawable soundOnDrawable;
    public final Drawable playDrawable;
    public final Drawable replayDrawable;
    public View overlayView;
    public SyvotraNativeVideoPlayer videoPlayer;
    public TextView statusText;
    public ImageView playIcon;
    public ImageView skipIcon;
    public ImageView muteButton;
    public ImageView fullscreenButton;
    public SyvotraNativeVideoAdModel videoAdModel;
    public final int screenWidth;

    public VideoControlsOverlay(Context context, SyvotraNativeVideoAdModel model, SyvotraNativeVideoIconSet iconSet) {
        // The full display width in pixels is read once from the system resources. Every control
        // size below is a fraction of it.
        this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        this.videoAdModel = model;
        SyvotraNativeVideoBitmapDrawableSet bitmapDrawableSet = new SyvotraNativeVideoBitmapDrawableSet(context, iconSet);
        // Each icon uses the icon set's bitmap when present and otherwise the bundled drawable.
        this.fullscreenDrawable = ((bitmapDrawableSet.getFullscreenBitmapDrawable() != null) ? bitmapDrawableSet.getFullscreenBitmapDrawable() : context.getResources().getDrawable(AppResources.drawable.ic_fullscreen));
        this.soundOffDrawable = ((bitmapDrawableSet.getSoundOffBitmapDrawable() != null) ? bitmapDrawableSet.getSoundOffBitmapDrawable() : context.getResources().getDrawable(AppResources.drawable.ic_sound_off));
        this.soundOnDrawable = ((bitmapDrawableSet.getSoundOnBitmapDrawable() != null) ? bitmapDrawableSet.getSoundOnBitmapDrawable() : context.getResources().getDrawable(AppResources.drawable.ic_sound_on));
        this.playDrawable = ((bitmapDrawableSet.getPlayBitmapDrawable() != null) ? bitmapDrawableSet.getPlayBitmapDrawable() : context.getResources().getDrawable(AppResources.drawable.ic_play));
        this.replayDrawable = ((bitmapDrawableSet.getReplayBitmapDrawable() != null) ? bitmapDrawableSet.getReplayBitmapDrawable() : context.getResources().getDrawable(AppResources.drawable.ic_replay));
        if (bitmapDrawableSet.getSkipBitmapDrawable() != null) {
            bitmapDrawableSet.getSkipBitmapDrawable();
            return;
        }
        context.getResources().getDrawable(AppResources.drawable.ic_skip);
    }

    /**
     * Mute and fullscreen are hidden first. They reappear only in the PLAYING, MUTED and UNMUTED
     * states, and only when the ad model enables them.
     */
    public final void setPlayerState(PlayerState state) {
        Context context = this.videoPlayer.getContext();
        this.muteButton.setVisibility(View.INVISIBLE);
        this.fullscreenButton.setVisibility(View.INVISIBLE);
        switch (state) {
            case LOADING:
                // Loading and error states show only the status text, hiding the play icon and the
                // overlay.
                this.statusText.setText("در حال دریافت ویدیو ...");
                this.statusText.setTextColor(-1);
                this.statusText.setVisibility(View.VISIBLE);
                this.playIcon.setVisibility(View.INVISIBLE);
                this.overlayView.setVisibility(View.INVISIBLE);
                break;
            case ERROR:
                this.statusText.setText("بروز خطا در پخش ویدیو");
                this.statusText.setTextColor(-1);
                this.statusText.setVisibility(View.VISIBLE);
                this.playIcon.setVisibility(View.INVISIBLE);
                this.overlayView.setVisibility(View.INVISIBLE);
                break;
            case PAUSED:
                // The play icon is loaded from the SSP asset URL when the cached config has one.
                // Otherwise an empty string is passed, together with the resolved play drawable.
                SdkConfigurationResponseModel sdkConfig = SyvotraUtils.getCachedConfig();
                UiUtils.loadImage(this.playIcon, ((sdkConfig != null && sdkConfig.getSspAsset() != null)) ? sdkConfig.getSspAsset().getPlayVideoIconUrl() : "", playDrawable, true);
                this.playIcon.setVisibility(View.VISIBLE);
                this.statusText.setVisibility(View.INVISIBLE);
                this.overlayView.setVisibility(View.VISIBLE);
                break;
            case REPLAY:
                // Replay sets the resolved replay drawable directly and loads no remote icon.
                this.playIcon.setImageDrawable(replayDrawable);
                this.playIcon.setVisibility(View.VISIBLE);
                this.statusText.setVisibility(View.INVISIBLE);
                this.overlayView.setVisibility(View.VISIBLE);
                break;
            case PLAYING:
                this.playIcon.setVisibility(View.INVISIBLE);
                this.overlayView.setVisibility(View.INVISIBLE);
                this.statusText.setVisibility(View.INVISIBLE);
                // Playing hides every centre element. The side buttons then depend only on the ad
                // model's flags.
                if (this.videoAdModel != null && this.videoAdModel.isFullScreenBtnEnabled()) {
                    this.fullscreenButton.setVisibility(View.VISIBLE);
                }
                if (this.videoAdModel != null && this.videoAdModel.isMuteVideoBtnEnabled()) {
                    this.muteButton.setVisibility(View.VISIBLE);
                }
                break;
            case MUTED:
                // MUTED and UNMUTED only swap the mute icon and re-check the side buttons. The
                // play icon, overlay and status text stay as they were.
                this.muteButton.setImageDrawable(soundOffDrawable);
                if (this.videoAdModel != null && this.videoAdModel.isFullScreenBtnEnabled()) {
                    this.fullscreenButton.setVisibility(View.VISIBLE);
                }
                if (this.videoAdModel != null && this.videoAdModel.isMuteVideoBtnEnabled()) {
                    this.muteButton.setVisibility(View.VISIBLE);
                }
                break;
            case UNMUTED:
                this.muteButton.setImageDrawable(soundOnDrawable);
                if (this.videoAdModel != null && this.videoAdModel.isFullScreenBtnEnabled()) {
                    this.fullscreenButton.setVisibility(View.VISIBLE);
                }
                if (this.videoAdModel != null && this.videoAdModel.isMuteVideoBtnEnabled()) {
                    this.muteButton.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

        // Example: on a 1080-pixel-wide screen the play button is 1080/7 = 154 px square, and the
        // skip, fullscreen and mute buttons are 1080/12 = 90 px square.
        int size = this.screenWidth / 7;
        FrameLayout.LayoutParams playBtn = new FrameLayout.LayoutParams(size, size);
        size = this.screenWidth / 12;
        FrameLayout.LayoutParams skipBtn = new FrameLayout.LayoutParams(size, size);
        size = this.screenWidth / 12;
        FrameLayout.LayoutParams fullBtn = new FrameLayout.LayoutParams(size, size);
        size = this.screenWidth / 12;
        FrameLayout.LayoutParams muteBtn = new FrameLayout.LayoutParams(size, size);
        playBtn.gravity = Gravity.CENTER;
        skipBtn.gravity = 8388659;
        skipBtn.setMargins((int) DimensionUtils.dpToPx(context.getResources(), 8.0f), (int) DimensionUtils.dpToPx(context.getResources(), 8.0f), (int) DimensionUtils.dpToPx(context.getResources(), 8.0f), (int) DimensionUtils.dpToPx(context.getResources(), 8.0f));
        muteBtn.gravity = 8388693;
        fullBtn.gravity = 8388691;
        this.playIcon.setLayoutParams(playBtn);
        this.skipIcon.setLayoutParams(skipBtn);
        this.muteButton.setLayoutParams(muteBtn);
        this.fullscreenButton.setLayoutParams(fullBtn);
        this.playIcon.requestLayout();
        this.muteButton.requestLayout();
        this.fullscreenButton.requestLayout();
    }

    /**
     * Does nothing without a player. Otherwise the choice is stored on the ad model, applied to
     * the player, and shown through setPlayerState.
     */
    public final void setMuted(boolean mute) {
        if (this.videoPlayer != null) {
            this.videoAdModel.setMuteVideo(mute);
            PlayerState state;
            if (mute) {
                this.videoPlayer.muteVideo();
                state = PlayerState.MUTED;
            } else {
                this.videoPlayer.unMuteVideo();
                state = PlayerState.UNMUTED;
            }

            this.setPlayerState(state);
        }

    }

    public final boolean isPlaying() {
        return this.videoPlayer != null && this.videoPlayer.isPlaying();
    }

    /**
     * The paused flag recorded here is what play clears on resume.
     */
    public final void pausePlayer() {
        if (this.videoPlayer != null) {
            this.videoPlayer.pause();
            if (this.videoAdModel != null) {
                this.videoAdModel.setPaused(true);
            }
        }

    }

    /**
     * reportAdIsDoing is called each time play runs with a suggestion attached, resumes included,
     * before the player is touched.
     */
    public final void play() {
        if (videoAdModel != null && videoAdModel.getAdSuggestion() != null) {
            if (this.videoPlayer.getContext() != null) {
                videoAdModel.getAdSuggestion().reportAdIsDoing(videoPlayer.getContext());
            }
        }

        if (this.videoPlayer != null) {
            if (this.videoAdModel != null) {
                // Autoplay and mute are applied from the model before start, so an ad marked muted
                // begins silent and shows the MUTED icon.
                this.videoPlayer.setAutoPlay(this.videoAdModel.isAutoStartVideo());
                if (this.videoAdModel.isMuteVideo()) {
                    this.videoPlayer.muteVideo();
                    this.setPlayerState(PlayerState.MUTED);
                }
            }

            this.videoPlayer.start();
            // The first start sets the started flag, and later starts clear a recorded pause.
            // Example: play, pausePlayer, then play gives started true, then paused true, then
            // paused false.
            if (!this.videoAdModel.isVideoStarted()) {
                this.videoAdModel.setVideoStarted(true);
            } else if (this.videoAdModel.isPaused()) {
                this.videoAdModel.setPaused(false);
            }
        }

    }

    /**
     * Static helper that sends a tracking request with the player's context. A null URL is
     * skipped.
     */
    public static void sendTrackingUrl(VideoControlsOverlay overlay, String url) {
        if (url != null && overlay.videoPlayer.getContext() != null) {
            AdRequester.sendTrackingRequest(url, overlay.videoPlayer.getContext());
        }
    }
}
