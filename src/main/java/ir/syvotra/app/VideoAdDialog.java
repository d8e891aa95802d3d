/*
 * Full-screen dialog that plays a native video ad. onCreate builds a black root holding a hidden
 * content layer with the video view, a loading-dots indicator, a bottom-left progress ring, a
 * top-right sound toggle and a top-left logo, then wires the player listeners and sets the video
 * URI. The prepared flag, stored through setVideoReady, gates startPlayback, which starts the
 * video and only then shows the content layer. A main-looper handler drives progress updates, and
 * volume-up presses unmute a muted player.
 */
package ir.syvotra.app;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.syvotra.app.advertiser.views.DilatingDotsProgressBar;
import ir.syvotra.app.advertiser.views.DonutProgress;
import ir.syvotra.app.models.suggestions.NativeVideoAdSuggestion;

public final class VideoAdDialog extends Dialog {
    public RelativeLayout contentLayout;
    public Handler handler;
    public final NativeVideoAdSuggestion video;
    public VideoPlayerView videoView;
    public DonutProgress progress;
    public ImageView equalizerButton;
    /**
     * Stays false until setVideoReady records preparation. While it is false, startPlayback does
     * nothing.
     */
    public boolean prepared = false;

    /**
     * Static setter that returns the value it stored, so a caller can assign and test in one
     * expression.
     */
    public static boolean setVideoReady(VideoAdDialog dialog, boolean prepared) {
        dialog.prepared = prepared;
        return prepared;
    }

    public VideoAdDialog(Context context, NativeVideoAdSuggestion video) {
        // The fullscreen, no-title theme is fixed at construction, before the window is created.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.video = video;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which runs later in this method.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);

        RelativeLayout rootLayout = new RelativeLayout(getContext());
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Black behind the video.
        rootLayout.setBackgroundColor(Color.BLACK);

        this.contentLayout = new RelativeLayout(getContext());
        this.contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Kept invisible so no control or video frame shows until startPlayback reveals the layer
        // after preparation.
        this.contentLayout.setVisibility(View.INVISIBLE);

        // An 8 dp size converted to pixels configures the loading dots.
        ViewStyleConfig dotsConfig = new ViewStyleConfig(DimensionUtils.dpToPx(this.getContext().getResources(), 8.0f));
        DilatingDotsProgressBar loadingIndicator = new DilatingDotsProgressBar(getContext(), null, 0, dotsConfig);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadingIndicator.setPadding(
                (int) ViewDimens.toPixels(this, 8.0f),
                (int) ViewDimens.toPixels(this, 8.0f),
                (int) ViewDimens.toPixels(this, 8.0f),
                (int) ViewDimens.toPixels(this, 8.0f));
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingIndicator.setLayoutParams(loadingParams);

        this.videoView = new VideoPlayerView(getContext());
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.videoView.setLayoutParams(videoParams);
        this.videoView.setVisibility(View.VISIBLE);

        this.contentLayout.addView(this.videoView);
        // Added after the video view, so the indicator draws on top of it.
        this.contentLayout.addView(loadingIndicator);
        // The dots are shown at once so loading is visible from the start.
        loadingIndicator.showNow();

        // The info listener is handed the indicator, so player info events can act on the loading
        // dots.
        this.videoView.setOnInfoListener(new VideoInfoListener(loadingIndicator));

        AdConfig config = new AdConfig(0, 0, -1,
                DimensionUtils.getTwoDpInPixels(getContext().getResources()),
                DimensionUtils.getTwoDpInPixels(getContext().getResources()),
                DimensionUtils.spToPx(getContext().getResources(), 12.0f),
                -1, Color.rgb(35, 31, 32));
        // Progress starts at 0 and is advanced by the updater posted below.
        this.progress = new DonutProgress(getContext(), null, 0, config);
        this.progress.setProgress(0);

        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                (int) ViewDimens.toPixels(this, 34f),
                (int) ViewDimens.toPixels(this, 34f));
        progressParams.setMargins(
                (int) ViewDimens.toPixels(this, 10f),
                (int) ViewDimens.toPixels(this, 10f),
                (int) ViewDimens.toPixels(this, 10f),
                (int) ViewDimens.toPixels(this, 10f));
        // Pins the progress ring to the bottom-left corner.
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        this.progress.setLayoutParams(progressParams);
        this.contentLayout.addView(this.progress);

        this.equalizerButton = new ImageView(getContext());
        RelativeLayout.LayoutParams equalizerParams = new RelativeLayout.LayoutParams(
                (int) ViewDimens.toPixels(this, 34f),
                (int) ViewDimens.toPixels(this, 34f));
        // Pins the sound button to the top-right corner.
        equalizerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        equalizerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        equalizerParams.setMargins(
                (int) DimensionUtils.dpToPx(this.getContext().getResources(), 12.0f),
                (int) ViewDimens.toPixels(this, 12f),
                (int) ViewDimens.toPixels(this, 12f),
                (int) ViewDimens.toPixels(this, 12f));
        this.equalizerButton.setLayoutParams(equalizerParams);
        this.equalizerButton.setPadding(0, 0, 0, 0);
        this.equalizerButton.setScaleType(ImageView.ScaleType.FIT_XY);

        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // The ringer mode chooses the initial sound icon: silent and vibrate show sound-off, and
        // normal shows sound-on. Any other mode leaves the button with no image.
        if (audioManager != null) {
            int ringerMode = audioManager.getRingerMode();
            switch (ringerMode) {
                case AudioManager.RINGER_MODE_SILENT:
                case AudioManager.RINGER_MODE_VIBRATE:
                    this.equalizerButton.setImageResource(R.drawable.ic_sound_off);
                    break;
                case AudioManager.RINGER_MODE_NORMAL:
                    this.equalizerButton.setImageResource(R.drawable.ic_sound_on);
                    break;
            }

            this.contentLayout.addView(this.equalizerButton);

            ImageView ssp = new ImageView(getContext());
            RelativeLayout.LayoutParams sspParams = new RelativeLayout.LayoutParams(
                    (int) ViewDimens.toPixels(this, 34f),
                    (int) ViewDimens.toPixels(this, 34f));
            // Pins the logo to the top-left corner.
            sspParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            sspParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            sspParams.setMargins(
                    (int) DimensionUtils.dpToPx(this.getContext().getResources(), 8.0f),
                    (int) ViewDimens.toPixels(this, 8f),
                    (int) ViewDimens.toPixels(this, 8f),
                    (int) ViewDimens.toPixels(this, 8f));
            ssp.setLayoutParams(sspParams);
            ssp.setPadding(0, 0, 0, 0);
            ssp.setScaleType(ImageView.ScaleType.FIT_XY);
            // The logo image is fetched from the SSP logo URL supplied by the SDK utilities.
            UiUtils.loadImage(ssp, SyvotraUtils.getSspLogoUrl(), null, true);
            ssp.setBackgroundColor(Color.TRANSPARENT);
            ssp.setVisibility(View.VISIBLE);
            this.contentLayout.addView(ssp);

            rootLayout.addView(this.contentLayout);
            this.setContentView(rootLayout);
        }

        // The handler is bound to the main looper, so the progress updater it posts runs on the UI
        // thread.
        this.handler = new Handler(Looper.getMainLooper());

        if (this.progress != null) {
            this.progress.setProgress(0);
        }

        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            // The first progress update is scheduled 400 ms after creation.
            this.handler.postDelayed(new VideoProgressUpdater(this), 400L);
        }

        // Without a video view or an ad model there is nothing to play, so the dialog closes
        // before any listener is attached.
        if (this.videoView == null || this.video == null) {
            this.dismiss();
            return;
        }

        // The mute listener receives the dialog so the sound icon can follow the player's mute
        // state.
        this.videoView.setMuteListener(new SoundIconListener(this));

        this.equalizerButton.setOnClickListener(new MuteToggleClickListener(this));

        this.videoView.setOnPreparedListener(new VideoAdDialogPreparedListener(this));

        // The video URL is read from the ad's creative and parsed as given.
        this.videoView.setVideoURI(Uri.parse(this.video.getCreative().getVideoUrl()));

        this.videoView.setOnCompletionListener(new DismissOnCompletionListener(this));

        this.videoView.setOnErrorListener(new VideoDismissErrorListener(this));
    }

    public final void startPlayback() {
        // Preparation must already be recorded. An earlier call is ignored, not queued.
        if (this.prepared) {
            try {
                this.videoView.start();
                this.videoView.notifyPrepared();
                // The prepared listener is detached once playback has started, so it is not
                // invoked again for this player.
                this.videoView.setOnPreparedListener(null);
                // The content layer becomes visible only after start succeeds. If start throws,
                // the exception is logged and the layer stays hidden.
                this.contentLayout.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                Logger.logError(ex.getMessage());
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume-up unmutes a muted player. The key event still goes on to the default Dialog
        // handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (this.videoView != null && this.videoView.muted) {
                this.videoView.unmute();
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
