/*
 * Handles MediaPlayer errors for a BaseVideoView. It logs the two codes locally and reports them
 * as an SDK error, sets the view's current and target states to -1 and hides its media controller.
 * It then gives the view's own error listener the first chance, falling back to the view's
 * completion listener.
 */
package ir.syvotra.app;

import android.media.MediaPlayer;
import android.util.Log;

import androidx.annotation.NonNull;

import ir.syvotra.app.models.sdkErrorLogModels.SdkErrorTypeEnum;
import ir.syvotra.app.network.remote.AdRequester;

public final class VideoErrorHandler implements MediaPlayer.OnErrorListener {

    public final BaseVideoView videoView;

    public VideoErrorHandler(@NonNull final BaseVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int frameworkErr, final int implErr) {
        // Example: what 1 and extra -1004 give "1, -1004" in the log and "Error: 1,-1004" in the
        // reported error.
        final String message = frameworkErr + ", " + implErr;
        final String tag = Logger.buildTag("BaseVideoView");
        Logger.writeLog(false, Log.ERROR, tag, message, null);
        final String errorMessage = "Error: " + frameworkErr + "," + implErr;
        AdRequester.logSdkError(null, errorMessage, SdkErrorTypeEnum.SYVOTRA_VIDEO);
        // Both states are set to -1 before any listener runs, so the listeners see the view
        // already in that state.
        videoView.currentState = -1;
        videoView.targetState = -1;
        if (videoView.mediaController != null) {
            videoView.mediaController.hide();
        }

        if (videoView.onErrorListener != null) {
            // If the view's listener returns true, the completion listener is skipped.
            if (videoView.onErrorListener.onError(videoView.mediaPlayer, frameworkErr, implErr)) {
                return true;
            }
        }
        // Exceptions from the completion listener are caught and logged as warnings, so they never
        // escape the error callback.
        try {
            if (videoView.onCompletionListener != null) {
                videoView.onCompletionListener.onCompletion(videoView.mediaPlayer);
            }
        } catch (Throwable throwable) {
            final String throwableDetails = Log.getStackTraceString(throwable);
            Logger.logWarning(throwableDetails);
        }
        // Always returns true, so MediaPlayer does not also run its own completion handling.
        return true;
    }
}
