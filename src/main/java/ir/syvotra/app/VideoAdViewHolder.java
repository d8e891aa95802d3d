package ir.syvotra.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import ir.syvotra.app.advertiser.views.DonutProgress;

/**
 * Video ad view holder
 */
public final class VideoAdViewHolder {

    /**
     * Video player view
     */
    public VideoPlayerView videoView;
    /**
     * Sound mute button
     */
    public ImageView muteButton;
    /**
     * Close ad button
     */
    public ImageView closeButton;
    /**
     * Layout containing all necessary views for video ad
     */
    public RelativeLayout controlsLayout;
    /**
     * Progress bar
     */
    public DonutProgress progressView;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public Handler handler;
    /**
     * Video playback state
     */
    public RequestOptions playbackState;
    /**
     * Tracking callbacks for video playback events
     */
    public UrlTracker trackingState;
    /**
     * Dialog's parameters
     */
    public AdResponseParams dialogOptions;

    /**
     * Constructor for holder view
     */
    public VideoAdViewHolder() {
        videoView = null;
        muteButton = null;
        closeButton = null;
        controlsLayout = null;
        playbackState = new RequestOptions();
        dialogOptions = new AdResponseParams(0);
        trackingState = new UrlTracker(0);
    }

    public void showDialog(
            @NonNull final DialogInterface.OnClickListener listener,
            final Context context
    ) {
        // Reads the current dialogOptions once, so every value comes from the same instance.
        final AdResponseParams formerDialogOptions = dialogOptions;
        final ConfirmDialog dialog = new ConfirmDialog(
                context,
                formerDialogOptions.title,
                formerDialogOptions.titleTextColor,
                formerDialogOptions.message,
                formerDialogOptions.messageTextColor,
                formerDialogOptions.positiveButtonText,
                -1,
                formerDialogOptions.positiveBackgroundResId,
                formerDialogOptions.negativeButtonText,
                -1,
                formerDialogOptions.negativeBackgroundResId,
                listener,
                formerDialogOptions.backgroundResId);
        // Cancelling the dialog goes to CancelToNegativeListener with the same listener, so a
        // cancel still reaches the caller.
        dialog.setOnCancelListener(new CancelToNegativeListener(listener, dialog));
        dialog.show();
    }

    /**
     * Pauses video if it's playing
     *
     * @param rememberState whether to remember the current playback position
     */
    public void pauseVideo(final boolean rememberState) {
        final BaseVideoView formerVideoView = videoView;
        // Does nothing if there is no view or it is not playing. The saved position and paused
        // stay as they were.
        if (formerVideoView != null && formerVideoView.isPlaying()) {
            formerVideoView.pause();
            if (rememberState) {
                final RequestOptions formerPlaybackState = playbackState;
                // The position is stored in milliseconds. paused = true marks that
                // playback should resume.
                formerPlaybackState.pausedPosition = formerVideoView.getCurrentPosition();
                formerPlaybackState.paused = true;
            }
        }
    }

    /**
     * Method, which answers is video playing right now
     *
     * @return true if video started and playing
     */
    public boolean isVideoPlaying() {
        final BaseVideoView formerVideoView = videoView;
        return formerVideoView != null && formerVideoView.isPlaying();
    }

    /**
     * Starts video and notifies that it is prepared
     */
    public void startVideo() {
        final VideoPlayerView formerVideoView = videoView;
        // Whole seconds, truncated: a duration of 15500 ms stores 15. videoView must be non-null
        // here.
        playbackState.videoDuration = formerVideoView.getDuration() / 1000;
        formerVideoView.start();
        formerVideoView.notifyPrepared();
        // Clears the prepared listener after notifying, so a later prepare does not run it again.
        formerVideoView.setOnPreparedListener(null);
    }
}
