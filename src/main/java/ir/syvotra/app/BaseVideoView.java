/*
 * Video player view built on a SurfaceView that also serves as a
 * MediaController.MediaPlayerControl. setVideoURI stores the source and calls openVideo, which
 * only creates a MediaPlayer once both a URI and a surface holder exist, wires the shared listener
 * objects to it and prepares it asynchronously. currentState tracks the player: -1 after an open
 * failure, 0 with no player, 1 while preparing, 2 once VideoPreparedListener runs, 3 after start
 * and 4 after pause. targetState records what the caller last asked for, so a start or seek issued
 * too early is applied when preparation ends.
 */
package ir.syvotra.app;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import ir.syvotra.app.models.sdkErrorLogModels.SdkErrorTypeEnum;
import ir.syvotra.app.network.remote.AdRequester;

import java.io.IOException;

public abstract class BaseVideoView extends SurfaceView implements MediaController.MediaPlayerControl {
    /**
     * Zero until a player or getAudioSessionId supplies an id; after that the same id is reused
     * for every player the view opens.
     */
    public int audioSessionId;
    public BufferingUpdateListener bufferingUpdateListener;
    /**
     * Reset to 0 on each open; getBufferPercentage reports it only while a player exists.
     */
    public int bufferPercentage;
    /**
     * Only states 2, 3 and 4 with a non-null player count as playback state; seeks, starts and
     * queries outside them are deferred or return defaults.
     */
    public int currentState;
    public InfoListenerForwarder infoListener;
    public MediaController mediaController;
    public MediaPlayer mediaPlayer = null;
    public boolean pausable;
    public VideoPreparedListener preparedListener;
    /**
     * Caller-supplied listeners; the prepared one is forwarded by VideoPreparedListener after the
     * view has updated its own state.
     */
    public MediaPlayer.OnCompletionListener onCompletionListener;
    public MediaPlayer.OnPreparedListener onPreparedListener;
    public MediaPlayer.OnErrorListener onErrorListener;
    public MediaPlayer.OnInfoListener onInfoListener;
    /**
     * Kept so it can be reattached to every new player in openVideo, not only the current one.
     */
    public MediaPlayer.OnSeekCompleteListener seekCompleteListener = null;
    /**
     * Milliseconds to seek to once the player is prepared; 0 means no pending seek.
     */
    public int seekWhenPrepared;
    /**
     * Both seek flags and pausable stay false until VideoPreparedListener sets them on
     * preparation.
     */
    public boolean seekForwardAllowed;
    public boolean seekBackwardAllowed;
    public SurfaceHolder surfaceHolder = null;
    /**
     * Surface size, compared against the video size in VideoPreparedListener before playback is
     * started there.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Set to 3 by start and 4 by pause even when no player is ready, and to -1 on an open failure.
     */
    public int targetState = 0;
    public Uri videoUri;
    /**
     * Stay 0 until preparation reports the video size; onMeasure falls back to default sizing
     * while either is 0.
     */
    public int videoWidth = 0;
    public int videoHeight = 0;
    /**
     * These listener objects are created once per view and reused for every player it opens.
     */
    public VideoSizeChangeListener videoSizeListener = new VideoSizeChangeListener(this);
    public VideoViewCompletionListener completionListener = new VideoViewCompletionListener(this);
    public VideoErrorHandler errorListener = new VideoErrorHandler(this);
    public VideoSurfaceCallback surfaceCallback = new VideoSurfaceCallback(this);

    /**
     * Sets the field and returns the same value, so it can be used inside an expression.
     */
    public static boolean setPausable(BaseVideoView baseVideoView, boolean pausable) {
        baseVideoView.pausable = pausable;
        return pausable;
    }

    public static boolean setSeekBackwardAllowed(BaseVideoView baseVideoView, boolean allowed) {
        baseVideoView.seekBackwardAllowed = allowed;
        return allowed;
    }

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attributeSet) {
        this(context, null, 0);
    }

    public BaseVideoView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, null, 0);
        this.currentState = 0;
        this.targetState = 0;
        this.preparedListener = new VideoPreparedListener(this);
        this.infoListener = new InfoListenerForwarder(this);
        this.bufferingUpdateListener = new BufferingUpdateListener(this);
        // Surface lifecycle events reach VideoSurfaceCallback through this registration.
        getHolder().addCallback(this.surfaceCallback);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Focus is requested so onKeyDown receives media keys.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        this.currentState = 0;
        this.targetState = 0;
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    /**
     * Clears any pending seek because it belonged to the previous source; requestLayout lets
     * onMeasure resize for the new video.
     */
    public void setVideoURI(Uri uri) {
        this.videoUri = uri;
        this.seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return VideoView.class.getName();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    /**
     * Applied to a player that already exists as well as being kept for later players.
     */
    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
        this.seekCompleteListener = onSeekCompleteListener;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
        }
    }

    /**
     * Does nothing when there is no player, so audio focus is only abandoned when a player was
     * actually released. Passing false keeps targetState, so a start requested before a reopen
     * still takes effect.
     */
    public final void release(boolean clearTargetState) {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.currentState = 0;
            if (clearTargetState) {
                this.targetState = 0;
            }
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.abandonAudioFocus(null);
            }
        }
    }

    /**
     * True only for a live player in state 2, 3 or 4; -1, 0 and 1 are all excluded.
     */
    public final boolean isInPlaybackState() {
        if (this.mediaPlayer != null) {
            int state = this.currentState;
            if (state != -1 && state != 0 && state != 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns silently while either the URI or the surface holder is missing.
     */
    public final void openVideo() {
        if (this.videoUri == null || this.surfaceHolder == null) {
            return;
        }
        // Drops any previous player but keeps targetState so the caller's play or pause request
        // survives the reopen.
        release(false);
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Audio focus is requested with a null listener, matching the null-listener abandon in
            // release.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        try {
            this.mediaPlayer = new MediaPlayer();
            if (this.seekCompleteListener != null) {
                this.mediaPlayer.setOnSeekCompleteListener(this.seekCompleteListener);
            }
            // Reuses a session id obtained earlier; otherwise records the new player's id for
            // later players.
            if (this.audioSessionId != 0) {
                this.mediaPlayer.setAudioSessionId(this.audioSessionId);
            } else {
                this.audioSessionId = this.mediaPlayer.getAudioSessionId();
            }
            this.mediaPlayer.setOnPreparedListener(this.preparedListener);
            this.mediaPlayer.setOnVideoSizeChangedListener(this.videoSizeListener);
            this.mediaPlayer.setOnCompletionListener(this.completionListener);
            this.mediaPlayer.setOnErrorListener(this.errorListener);
            this.mediaPlayer.setOnInfoListener(this.infoListener);
            this.mediaPlayer.setOnBufferingUpdateListener(this.bufferingUpdateListener);
            this.bufferPercentage = 0;
            this.mediaPlayer.setDataSource(getContext(), this.videoUri);
            this.mediaPlayer.setDisplay(this.surfaceHolder);
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.mediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once; VideoPreparedListener later moves the state from 1 to
            // 2.
            this.mediaPlayer.prepareAsync();
            this.currentState = 1;
            // Attaching here covers a controller that was set before any player existed.
            attachMediaController();
        } catch (IOException e) {
            StringBuilder message = StringBuilderHelper.newStringBuilder("Unable to open content: ");
            message.append(this.videoUri);
            Logger.writeLog(false, Log.WARN, Logger.buildTag("BaseVideoView"), message.toString(), e);
            AdRequester.reportSdkError(null, "Unable to open content: " + this.videoUri, SdkErrorTypeEnum.SYVOTRA_VIDEO);
            this.currentState = -1;
            this.targetState = -1;
            this.errorListener.onError(this.mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (IllegalArgumentException e) {
            StringBuilder message = StringBuilderHelper.newStringBuilder("Unable to open content: ");
            message.append(this.videoUri);
            Logger.writeLog(false, Log.WARN, Logger.buildTag("BaseVideoView"), message.toString(), e);
            AdRequester.reportSdkError(null, "Unable to open content: " + this.videoUri, SdkErrorTypeEnum.SYVOTRA_VIDEO);
            this.currentState = -1;
            this.targetState = -1;
            this.errorListener.onError(this.mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setMediaController(MediaController mediaController) {
        MediaController previousController = this.mediaController;
        if (previousController != null) {
            // The old controller is hidden so it does not stay on screen after being replaced.
            previousController.hide();
        }
        this.mediaController = mediaController;
        attachMediaController();
    }

    /**
     * No-op until both a player and a controller exist, which is why it is called from
     * setMediaController and openVideo. The controller is anchored to the parent view when there
     * is one, and stays disabled until playback state is reached.
     */
    public final void attachMediaController() {
        View parent;
        if (this.mediaPlayer == null || this.mediaController == null) {
            return;
        }
        this.mediaController.setMediaPlayer(this);
        if (getParent() instanceof View) {
            parent = (View) getParent();
        } else {
            parent = this;
        }
        this.mediaController.setAnchorView(parent);
        this.mediaController.setEnabled(isInPlaybackState());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (isInPlaybackState() && this.mediaController != null) {
            toggleMediaControls();
        }
        // Returns false so the touch is not consumed by this view.
        return false;
    }

    @Override
    public final boolean onTrackballEvent(MotionEvent motionEvent) {
        if (isInPlaybackState() && this.mediaController != null) {
            toggleMediaControls();
        }
        return false;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back, volume, mute, menu, call and end-call keys are left to the default handling
        boolean isKeyCodeSupported = keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_MUTE && keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_CALL && keyCode != KeyEvent.KEYCODE_ENDCALL;
        // Keys are only handled with a controller and a player in playback state; otherwise they
        // go straight to the default handling.
        if (isInPlaybackState() && isKeyCodeSupported && this.mediaController != null) {
            // Headset hook and play/pause keys toggle playback; play, stop and pause only act when
            // they change the state.
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (this.mediaPlayer.isPlaying()) {
                    pause();
                    this.mediaController.show();
                } else {
                    start();
                    this.mediaController.hide();
                }
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (!this.mediaPlayer.isPlaying()) {
                    start();
                    this.mediaController.hide();
                }
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                if (this.mediaPlayer.isPlaying()) {
                    pause();
                    this.mediaController.show();
                }
                return true;
            }
            // Any other supported key toggles the controls and still passes on to the default
            // handling.
            toggleMediaControls();
            return super.onKeyDown(keyCode, keyEvent);
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Assumes mediaController is non-null; every caller checks that first.
     */
    public final void toggleMediaControls() {
        if (this.mediaController.isShowing()) {
            this.mediaController.hide();
        } else {
            this.mediaController.show();
        }
    }

    @Override
    public final void start() {
        // targetState is set even when the player is not ready, so VideoPreparedListener can start
        // playback after preparation.
        if (isInPlaybackState()) {
            this.mediaPlayer.start();
            this.currentState = 3;
        }
        this.targetState = 3;
    }

    @Override
    public final void pause() {
        // Only pauses a player that is actually playing, but targetState becomes 4 regardless,
        // cancelling a pending start.
        if (isInPlaybackState() && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            this.currentState = 4;
        }
        this.targetState = 4;
    }

    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            return this.mediaPlayer.getDuration();
        }
        // -1 signals that no duration is known outside playback state.
        return -1;
    }

    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return this.mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public final void seekTo(int msec) {
        // Outside playback state the position is stored instead: seekTo(5000) while preparing
        // stores 5000, and VideoPreparedListener then calls seekTo(5000), which now seeks and
        // clears the field to 0.
        if (isInPlaybackState()) {
            this.mediaPlayer.seekTo(msec);
            this.seekWhenPrepared = 0;
        } else {
            this.seekWhenPrepared = msec;
        }
    }

    @Override
    public final boolean isPlaying() {
        return isInPlaybackState() && this.mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Reports 0 once the player has been released, even if a percentage was recorded earlier.
        if (this.mediaPlayer != null) {
            return this.bufferPercentage;
        }
        return 0;
    }

    @Override
    public final boolean canPause() {
        // False until preparation or setPausable sets it.
        return this.pausable;
    }

    @Override
    public final boolean canSeekBackward() {
        return this.seekBackwardAllowed;
    }

    @Override
    public final boolean canSeekForward() {
        return this.seekForwardAllowed;
    }

    @Override
    public int getAudioSessionId() {
        // Without an id yet, a temporary player is created only to obtain one and released at
        // once; openVideo then reuses that id.
        if (this.audioSessionId == 0) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            this.audioSessionId = mediaPlayer.getAudioSessionId();
            mediaPlayer.release();
        }
        return this.audioSessionId;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no video size yet, the default size from the measure specs is used unchanged.
        int width = getDefaultSize(this.videoWidth, widthMeasureSpec);
        int height = getDefaultSize(this.videoHeight, heightMeasureSpec);
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            width = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            height = View.MeasureSpec.getSize(heightMeasureSpec);
            // Example: exact 1080x1080 for a 1920x1080 video gives scaledWidth 2073600 and
            // scaledHeight 1166400, so height becomes 1166400 / 1920 = 607 and the view measures
            // 1080x607.
            if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
                // Both sizes fixed: shrink one side to keep the video's aspect ratio
                int scaledWidth = this.videoWidth * height;
                int scaledHeight = width * this.videoHeight;
                if (scaledWidth < scaledHeight) {
                    width = scaledWidth / this.videoHeight;
                } else if (scaledWidth > scaledHeight) {
                    height = scaledHeight / this.videoWidth;
                }
            } else if (widthMode == View.MeasureSpec.EXACTLY) {
                // Example: exact width 720 for a 1920x1080 video gives 1080 * 720 / 1920 = 405,
                // kept unless an AT_MOST height is smaller.
                int fittedHeight = this.videoHeight * width / this.videoWidth;
                if (heightMode != View.MeasureSpec.AT_MOST || fittedHeight <= height) {
                    height = fittedHeight;
                }
            } else if (heightMode == View.MeasureSpec.EXACTLY) {
                int fittedWidth = this.videoWidth * height / this.videoHeight;
                if (widthMode != View.MeasureSpec.AT_MOST || fittedWidth <= width) {
                    width = fittedWidth;
                }
            } else {
                // Neither side exact: the video's own size is used, scaled down to fit AT_MOST
                // limits. Example: 1920x1080 video, height at most 500 and width at most 800 gives
                // fittedWidth 888; 888 exceeds 800, so height becomes 1080 * 800 / 1920 = 450 and
                // width stays 800.
                int fittedWidth;
                if (heightMode == View.MeasureSpec.AT_MOST && this.videoHeight > height) {
                    fittedWidth = height * this.videoWidth / this.videoHeight;
                } else {
                    fittedWidth = this.videoWidth;
                    height = this.videoHeight;
                }
                if (widthMode == View.MeasureSpec.AT_MOST && fittedWidth > width) {
                    height = this.videoHeight * width / this.videoWidth;
                } else {
                    width = fittedWidth;
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Null before the first open and after release.
     */
    public MediaPlayer getPlayer() {
        return this.mediaPlayer;
    }
}
