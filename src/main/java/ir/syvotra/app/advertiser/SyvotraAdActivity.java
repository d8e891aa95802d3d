/*
 * Shows one full-screen ad, either a video with its own control overlay or an HTML banner in a
 * WebView, and reports how far the user watched it. onCreate reads the ad and its settings from
 * the intent extras or a saved bundle, sets orientation and immersive mode, builds the whole view
 * tree in code, and then starts the video or the banner. A video that completes or is skipped
 * hands over to an action web view when the creative has one; otherwise the activity finishes. The
 * back button, errors and failed setups end in finishActivity, which reports the result and
 * notifies SyvotraShowListenerManager. The flags isResultReturned and isAdShowFinishedACalled are
 * saved across recreation along with playback, dialog and banner state, and they keep those
 * reports from repeating.
 */
package ir.syvotra.app.advertiser;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import ir.syvotra.app.DimensionUtils;
import ir.syvotra.app.VideoProgressTracker;
import ir.syvotra.app.ViewStyleConfig;
import ir.syvotra.app.LogLevel;
import ir.syvotra.app.JavascriptStarter;
import ir.syvotra.app.ReplayVideoRunnable;
import ir.syvotra.app.SeekCompleteStarter;
import ir.syvotra.app.VideoAdViewHolder;
import ir.syvotra.app.NoProguard;
import ir.syvotra.app.ClickAction;
import ir.syvotra.app.Logger;
import ir.syvotra.app.R;
import ir.syvotra.app.FinishActivityRunnable;
import ir.syvotra.app.MediaPreparedListener;
import ir.syvotra.app.AdStateFlags;
import ir.syvotra.app.AdCacheRepository;
import ir.syvotra.app.AdResponseParams;
import ir.syvotra.app.CountdownTimer;
import ir.syvotra.app.UiUtils;
import ir.syvotra.app.VideoBackTimer;
import ir.syvotra.app.WebViewManager;
import ir.syvotra.app.SyvotraAd;
import ir.syvotra.app.advertiser.views.DilatingDotsProgressBar;
import ir.syvotra.app.advertiser.views.DonutProgress;
import ir.syvotra.app.UrlTracker;
import ir.syvotra.app.AdActivityFinisher;
import ir.syvotra.app.MuteTrackerListener;
import ir.syvotra.app.SentryReporter;
import ir.syvotra.app.AdConfig;
import ir.syvotra.app.RequestOptions;
import ir.syvotra.app.CtaClickHandler;
import ir.syvotra.app.network.remote.AdRequester;
import ir.syvotra.app.models.AdTypeEnum;
import ir.syvotra.app.models.responseModels.subModels.VastTrackingData;
import ir.syvotra.app.models.sdkErrorLogModels.SdkErrorTypeEnum;
import ir.syvotra.app.models.wrappers.DirectCreativeWrapper;
import ir.syvotra.app.MuteToggleListener;
import ir.syvotra.app.AppConfigHolder;
import ir.syvotra.app.VideoPlayerView;
import ir.syvotra.app.BaseVideoView;
import ir.syvotra.app.SyvotraUtils;
import ir.syvotra.app.BackKeyListener;
import ir.syvotra.app.AdActivityClickListener;
import ir.syvotra.app.VideoInfoListener;
import ir.syvotra.app.ClickHandlerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * All ad and display state lives in fields of this activity. The video controls are held by
 * videoAdManager and the web view by bannerAdManager. Callbacks such as onClose, replayVideo and
 * startIntent post runnables to mainHandler rather than acting directly.
 */
public class SyvotraAdActivity extends Activity implements NoProguard {
    /**
     * Bundle keys written by onSaveInstanceState and read by loadVariablesFromBundle. The stored
     * string decides restoring, not the constant name: AD_STATE_WAS_UPDATED, for example, is
     * stored as STATE_UPDATED.
     */
    private static final String RESULT_RETURNED = "RESULT_RETURNED";
    private static final String AD_SHOW_FINISHED_CALLED = "AD_SHOW_FINISHED_CALLED";
    /**
     * The value selects the orientation in initializeScreenOrientation: 1, 2, 4 and 5 map to fixed
     * orientations. loadVariablesFromBundle defaults it to 3, which falls into the sensor default.
     */
    public static final String ROTATION_MODE =  "ROTATION_MODE";
    private static final String AD_STATE_WAS_UPDATED = "STATE_UPDATED";
    public static final String IMMERSIVE_MODE = "IMMERSIVE_MODE";
    private static final String CURRENT_DISPLAY = "CURRENT_DISPLAY";
    // used for state saving while device rotation
    public static final String LOAD_STATE = "LOAD_STATE";
    /**
     * onSaveInstanceState always writes LOAD_STATE_SAVE_INSTANCE. The value read back lands in
     * loadState, which this class uses only inside crash-report messages.
     */
    public static final int LOAD_STATE_FIRST_CREATE = 1;
    public static final int LOAD_STATE_SAVE_INSTANCE = 2;
    /**
     * EXTRA_DATA carries the serialized SyvotraAd. When it is absent, the ZONE_ID and AD_ID
     * strings are used to fetch the ad from AdCacheRepository.
     */
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String ZONE_ID = "ZONE_ID";
    public static final String AD_ID = "AD_ID";
    /**
     * Values of current_display. They mean a playing video, a standalone banner, or the action web
     * view shown after a video. They are saved under CURRENT_DISPLAY and exposed through
     * getCurrentDisplay.
     */
    public static final int DISPLAY_VIDEO = 1;
    public static final int DISPLAY_WEBVIEW_BANNER = 2;
    public static final int DISPLAY_WEBVIEW_ACTION = 3;
    /**
     * Read into backDisabled, which backIsEnabled consults for banner ads and rewarded video ads.
     */
    public static final String BACK_DISABLED = "BACK_DISABLED";
    /**
     * When this flag is true, finishActivityAfterTimer finishes at once and
     * startVideoBannerBackTimer never starts a timer. The start duration must be positive for the
     * timer to run.
     */
    public static final String VIDEO_BANNER_DEVICE_BACK_BUTTON = "VIDEO_BANNER_DEVICE_BACK_BUTTON";
    public final static String VIDEO_BANNER_DEVICE_BACK_BUTTON_START_DURATION = "VIDEO_BANNER_DEVICE_BACK_BUTTON_START_DURATION";
    public static final String TAG = "SyvotraAdActivity";
    /**
     * Bound to the main looper. onClose, onDismiss, replayVideo and startIntent post to it, and
     * onDestroy drops anything still pending.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // used for state variables
    private int loadState = 0;
    /**
     * Null means not loaded yet. A null rotationMode gives the sensor orientation, a null
     * immersiveMode leaves the system bars alone, and onSaveInstanceState skips both while they
     * are null.
     */
    private Integer rotationMode = null;
    private Boolean immersiveMode = null;
    public SyvotraAd ad = null;
    /**
     * Starts as DISPLAY_VIDEO. It is changed by startShowingVideo, startShowingBanner and
     * showActionWebView, and it is restored from CURRENT_DISPLAY.
     */
    private int current_display = DISPLAY_VIDEO;
    /**
     * Set by onAdShowStoppedOrFinished and by finishActivity. completion, error and finishActivity
     * check it so that the watched result is reported only once per activity state.
     */
    public boolean isResultReturned = false;
    /**
     * Guards the single adShowFinished notification. Both onAdShowStoppedOrFinished and
     * finishActivity check it and set it before notifying.
     */
    private boolean isAdShowFinishedACalled = false;
    /**
     * Set true by startShowingVideo. It is cleared by completion, by error, and by finishActivity
     * when the video was not seen completely. It is also saved and restored.
     */
    private boolean isStateUpdated = false;
    public final VideoAdViewHolder videoAdManager = new VideoAdViewHolder();
    private final WebViewManager bannerAdManager = new WebViewManager();
    /**
     * Created by startVideoBannerBackTimer. stopVideoBannerBackTimer does nothing while this is
     * still null.
     */
    private CountdownTimer videoBannerBackTimer = null;
    /**
     * Boxed so that null can mean "not loaded". loadVariablesFromBundle always assigns all three,
     * defaulting to false, false and 0.
     */
    private Boolean backDisabled = null;
    private Boolean videoBannerDeviceBackButton = null;
    private Long videoBannerDeviceBackButtonStartDuration = null;
    /**
     * While this is true, finishActivityAfterTimer only logs and does not finish, unless
     * videoBannerDeviceBackButton is set. stopVideoBannerBackTimer resets it to false.
     */
    public boolean isActiveTimer = false;
    /**
     * Passed to videoAdManager.showDialog when back is pressed during a rewarded video that asks
     * for confirmation.
     */
    public final DialogInterface.OnClickListener listener = new AdActivityClickListener(this);
    /**
     * If set, onStop installs it as the default uncaught exception handler and then clears it, so
     * the restore happens once.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;



    // checks whether the back button is enabled or not
    private boolean backIsEnabled() {
        if (this.ad == null || this.ad.getAd() == null) {
            // No information for decision making
            return true;
        }
        // Banner ads follow backDisabled directly. For video ads, back is allowed after one full
        // showing or when the creative has no CTA type. Rewarded videos follow backDisabled.
        // Interstitial videos may be gated by the skip start percentage below.
        if (this.ad.isBannerAd()) {
            return !backDisabled;
        } else if (this.ad.isVideoAd()) {
            if (this.videoAdManager.playbackState.shownOnce)
                return true;
            if (this.ad.getAd().getCreative() == null || this.ad.getAd().getCreative().getCtaType() == null) {
                // no other decision is possible
                return true;
            }
            if (this.ad.isRewardedAd()) {
                return !backDisabled;
            } else if (this.ad.getAd().getCreative().getCtaType() == AdTypeEnum.INTERSTITIAL_VIDEO) {
                // The gate applies only when the skip setting has type 1 and the video is playing.
                // In every other case control falls through to the final return true.
                if (this.ad.getAd().getCreative().getSkipStartPercentage() != null &&
                        this.ad.getAd().getCreative().getSkipStartPercentage().getSkipStartPercentage() != null &&
                        this.ad.getAd().getCreative().getSkipStartPercentage().getType() != null &&
                        this.ad.getAd().getCreative().getSkipStartPercentage().getType() == 1 &&
                        videoAdManager.isVideoPlaying()) {
                    if (this.videoAdManager.videoView.getDuration() == 0)
                        // Shouldn't occur but can not calculate percentage anyway
                        return true;
                    // Integer division truncates the percentage. For example, position 6000 ms of
                    // 20000 ms gives 6000*100/20000 = 30. A skip start of 25 then allows back (25
                    // <= 30), while 40 blocks it.
                    int currentPercentage = this.videoAdManager.videoView.getCurrentPosition() * 100
                            / this.videoAdManager.videoView.getDuration();
                    return this.ad.getAd().getCreative().getSkipStartPercentage().getSkipStartPercentage() <= currentPercentage;
                }
            }
        }
        // CTA types other than interstitial video, and ads that are neither banner nor video,
        // always allow back.
        return true;
    }

    /**
     * Without a web view the activity finishes. The impression call always runs. isDisplayed runs
     * only after the page finished loading and isModalOk passed. A playable that reported ready
     * before display is started here, since playableIsReady starts it only once bannerDisplayed is set.
     */
    private void callShowBanner() {
        if (this.bannerAdManager.webView != null) {
            // The back timer is started first. startVideoBannerBackTimer returns without starting
            // anything when the device back button flag is set or the start duration is not
            // positive.
            this.startVideoBannerBackTimer();
            AdStateFlags webViewState = this.bannerAdManager.webViewState;
            // modalOk is recomputed on every call from the installed market version, so a value
            // restored from the bundle is replaced here.
            webViewState.modalOk = isModalOk();
            if (this.bannerAdManager.webView != null) {
                this.bannerAdManager.webView.setVisibility(View.VISIBLE);
                // bannerDisplayed is set before the playableReady check. A playableIsReady call
                // that arrives later therefore starts the playable itself, and one that arrived
                // earlier is handled just below.
                webViewState.bannerDisplayed = true;
                this.bannerAdManager.loadUrl("javascript:window.Controller.impression()");
                if (webViewState.finishedLoading && webViewState.modalOk) {
                    this.bannerAdManager.loadUrl("javascript:window.Controller.isDisplayed()");
                }
                if (webViewState.playableReady) {
                    this.bannerAdManager.webView.post(new JavascriptStarter(this.bannerAdManager));
                }
            }
        } else {
            this.finishActivity();
        }
    }

    /**
     * Order matters here. The report is guarded by !shownOnce, so it fires only the first time a
     * video with a known duration completes; shownOnce is set afterwards so later completions skip
     * it. On completion, done seconds is set to the stored duration and done percentage to 100.
     */
    private void completion() {
        // A zero duration means the length is unknown. In that case seenCompletely and shownOnce
        // stay false, no completion is reported, and backIsEnabled does not treat the video as
        // already shown.
        if (videoAdManager.videoView.getDuration() > 0) {
            this.videoAdManager.playbackState.seenCompletely = true;
        }
        // Done seconds come from the stored videoDuration, which defaults to 0 when nothing set or
        // restored it.
        videoAdManager.playbackState.doneSeconds = videoAdManager.playbackState.videoDuration;
        videoAdManager.playbackState.donePercentage = 100;
        if (!videoAdManager.playbackState.shownOnce && !isResultReturned && videoAdManager.videoView.getDuration() > 0) {
            this.onAdShowStoppedOrFinished(true);
        }
        if (videoAdManager.videoView.getDuration() > 0) {
            videoAdManager.playbackState.shownOnce = true;
        }
        if (isStateUpdated) {
            isStateUpdated = false;
        }
        // After a finished video, the action web view replaces the video when the creative defines
        // one. Otherwise a log line is written and the activity ends.
        if (this.actionIsWebView()) {
            showActionWebView();
        } else {
            Logger.writeLog(false, Log.ERROR, Logger.buildTag(TAG), "Operation not supported in this version", null);
            this.finishActivity();
        }
    }

    /**
     * The boolean is what the error listener installed in startShowingVideo returns. The activity
     * has already been finished by the time it returns.
     */
    private  boolean error(int errorCode) {
        AdRequester.reportError(this, "Error occurs in videoView", SdkErrorTypeEnum.SYVOTRA_VIDEO);
        // For code 100 the player is released and the video restarted through
        // startShowingVideo(false). Exceptions there are only logged, and the method still goes on
        // to report and finish below.
        if (errorCode == 100) {
            try {
                videoAdManager.videoView.release(true);
                this.startShowingVideo(false);
            } catch (Exception e) {
                String message = "Error in videoView" + e.getMessage();
                Logger.writeLog(false, Log.ERROR, Logger.buildTag(TAG), message, null);
            }
        }
        // With a known duration, the reported result is seenCompletely or shownOnce. With duration
        // 0, the ad is reported as not seen completely.
        if (!this.isResultReturned) {
            if (this.videoAdManager.videoView.getDuration() > 0) {
                this.onAdShowStoppedOrFinished(this.videoAdManager.playbackState.seenCompletely || this.videoAdManager.playbackState.shownOnce);
            } else {
                this.onAdShowStoppedOrFinished(false);
            }
        }
        if (isStateUpdated) {
            isStateUpdated = false;
        }
        this.finishActivity();
        return false;
    }


    // finishActivity must always finish the activity. both back button and finish button should call this.
    // after calling this , do not use any fields or run anything else
    public final void finishActivity() {
        // isStateUpdated is cleared only when the video was not seen to the end.
        if (this.isStateUpdated && !this.videoAdManager.playbackState.seenCompletely) {
            this.isStateUpdated = false;
        }
        if (this.ad != null && this.ad.isVideoAd()) {
            try{
                // The player is released only while playing. Any exception from the release is
                // swallowed so that reporting and finishing still happen.
                if (this.videoAdManager.isVideoPlaying())
                    this.videoAdManager.videoView.release(true);
            } catch (Exception ignored) { }
        }
        // isResultReturned is set before the call, so a nested path cannot report a second time.
        // With a null ad nothing is reported here.
        if (!this.isResultReturned && this.ad != null) {
            this.isResultReturned = true;
            this.onAdShowStoppedOrFinished(this.videoAdManager.playbackState.seenCompletely || this.videoAdManager.playbackState.shownOnce);
        }
        if (this.ad != null)
            SyvotraShowListenerManager.getInstance().notifyAdClosed(this.ad);
        // The flag may already be set by onAdShowStoppedOrFinished, which makes this a no-op. The
        // non-short-circuit | on booleans gives the same result as ||.
        if (!this.isAdShowFinishedACalled) {
            this.isAdShowFinishedACalled = true;
            SyvotraShowListenerManager.getInstance().adShowFinished(this.ad, this.videoAdManager.playbackState.seenCompletely | this.videoAdManager.playbackState.shownOnce);
        }
        // The back timer is stopped before the finish so its pending message cannot fire during
        // teardown.
        this.stopVideoBannerBackTimer();
        this.finishAfterTransition();

    }

    private void finishActivityAfterTimer() {
        // Unboxes videoBannerDeviceBackButton. When it is true, the activity finishes at once.
        // Otherwise, an active timer blocks the finish and only logs, and with no active timer the
        // activity finishes.
        if (videoBannerDeviceBackButton)
            finishActivity();
        else if (isActiveTimer) {
            Logger.writeLog(false, Log.ERROR, Logger.buildTag(TAG), "You should wait until timer completion to " +
                    "skip the video", null);
        } else
            finishActivity();
    }

    private void initializeView() {
        // The root is a black full-screen layout. Every branch ends in setContentView except the
        // early returns after a failed web view or a rejected URL, and those paths have already
        // called finishActivity.
        RelativeLayout mainLayout = new RelativeLayout(this);
        mainLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setBackgroundColor(Color.BLACK);
        if (this.ad != null && this.ad.isVideoAd()) {
            // The tracking context is assigned only for video ads. onAdShowStoppedOrFinished and
            // skip send their tracker requests with it.
            this.videoAdManager.trackingState.context = this;
            this.videoAdManager.controlsLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams controlsLayoutParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
            this.videoAdManager.controlsLayout.setLayoutParams(controlsLayoutParams);
            // The controls stay invisible until startShowingVideo makes them visible.
            // showActionWebView hides them again.
            this.videoAdManager.controlsLayout.setVisibility(View.INVISIBLE);
            /* Buffering progress bar */
            Float cornerRadius = DimensionUtils.dpToPx(getResources(), 8);
            ViewStyleConfig indicatorBuilder = new ViewStyleConfig(cornerRadius);
            DilatingDotsProgressBar dotsProgressBar = new DilatingDotsProgressBar(this, null, 0, indicatorBuilder);
            RelativeLayout.LayoutParams barParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            int paddingInPixels = (int) DimensionUtils.dpToPx(getResources(), 8);
            dotsProgressBar.setPadding(
                    paddingInPixels,
                    paddingInPixels,
                    paddingInPixels,
                    paddingInPixels);
            barParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dotsProgressBar.setLayoutParams(barParams);
            this.videoAdManager.videoView = new VideoPlayerView(this);
            RelativeLayout.LayoutParams videoParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
            videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.videoAdManager.videoView.setLayoutParams(videoParams);
            this.videoAdManager.videoView.setVisibility(View.VISIBLE);
            this.videoAdManager.controlsLayout.addView(this.videoAdManager.videoView);
            this.videoAdManager.controlsLayout.addView(dotsProgressBar);
            // The buffering dots are shown at once and handed to VideoInfoListener, which receives
            // the video view's info callbacks.
            dotsProgressBar.showNow();
            this.videoAdManager.videoView.setOnInfoListener(new VideoInfoListener(dotsProgressBar));
            // Donut progress
            float innerDiameter = DimensionUtils.getTwoDpInPixels(getResources());
            float borderThickness = DimensionUtils.getTwoDpInPixels(getResources());
            float borderGap = DimensionUtils.spToPx(getResources(), 12);
            // An ARGB color string: alpha 0x1A is 26 of 255, so this is black at roughly 10
            // percent opacity.
            int defaultProgress = Color.parseColor("#1A000000");
            AdConfig progressAttr = new AdConfig(0, 0,
                    Color.WHITE, borderThickness,
                    innerDiameter, borderGap,
                    Color.WHITE, defaultProgress);
            this.videoAdManager.progressView = new DonutProgress(this, null, 0, progressAttr);
            this.videoAdManager.progressView.setProgress(0);
            // The progress donut is a 34 dp square anchored bottom-left with 10 dp margins on
            // every side.
            int width = (int) DimensionUtils.dpToPx(getResources(), 34);
            int height = (int) DimensionUtils.dpToPx(getResources(), 34);
            RelativeLayout.LayoutParams donutProgressParams =
                    new RelativeLayout.LayoutParams(width, height);
            donutProgressParams.setMargins(
                    (int) DimensionUtils.dpToPx(getResources(), 10),
                    (int) DimensionUtils.dpToPx(getResources(), 10),
                    (int) DimensionUtils.dpToPx(getResources(), 10),
                    (int) DimensionUtils.dpToPx(getResources(), 10));
            donutProgressParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            donutProgressParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            this.videoAdManager.progressView.setLayoutParams(donutProgressParams);
            this.videoAdManager.controlsLayout.addView(this.videoAdManager.progressView);
            // Mute Button
            this.videoAdManager.muteButton = new ImageView(this);
            RelativeLayout.LayoutParams muteButtonParams =
                    new RelativeLayout.LayoutParams(
                            (int) DimensionUtils.dpToPx(getResources(), 34),
                            (int) DimensionUtils.dpToPx(getResources(), 34));
            muteButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            muteButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            muteButtonParams.setMargins(
                    (int) DimensionUtils.dpToPx(getResources(), 12),
                    (int) DimensionUtils.dpToPx(getResources(), 12),
                    (int) DimensionUtils.dpToPx(getResources(), 12),
                    (int) DimensionUtils.dpToPx(getResources(), 12));
            this.videoAdManager.muteButton.setLayoutParams(muteButtonParams);
            this.videoAdManager.muteButton.setPadding(0, 0, 0, 0);
            this.videoAdManager.muteButton.setScaleType(ImageView.ScaleType.FIT_XY);
            // The mute icon reflects the ringer mode. Silent and vibrate show the sound-off icon,
            // normal shows sound-on, and any other value leaves the button without an image.
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The mute button, close button, logo and progress handler are added or created only
            // when AudioManager is available.
            if (audioManager != null) {
                int current = audioManager.getRingerMode();
                switch(current){
                    case AudioManager.RINGER_MODE_SILENT:
                        this.videoAdManager.muteButton.setImageResource(R.drawable.ic_sound_off);
                        break;
                    case AudioManager.RINGER_MODE_NORMAL:
                        this.videoAdManager.muteButton.setImageResource(R.drawable.ic_sound_on);
                        break;
                    case AudioManager.RINGER_MODE_VIBRATE:
                        this.videoAdManager.muteButton.setImageResource(R.drawable.ic_sound_off);
                        break;
                }
                this.videoAdManager.controlsLayout.addView(this.videoAdManager.muteButton);
                this.videoAdManager.closeButton = new ImageView(this);
                RelativeLayout.LayoutParams closeButtonParams =
                        new RelativeLayout.LayoutParams(
                                (int) DimensionUtils.dpToPx(getResources(), 34),
                                (int) DimensionUtils.dpToPx(getResources(), 34));
                closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                closeButtonParams.setMargins(
                        (int) DimensionUtils.dpToPx(getResources(), 12),
                        (int) DimensionUtils.dpToPx(getResources(), 12),
                        (int) DimensionUtils.dpToPx(getResources(), 12),
                        (int) DimensionUtils.dpToPx(getResources(), 12));
                this.videoAdManager.closeButton.setLayoutParams(closeButtonParams);
                this.videoAdManager.closeButton.setPadding(0, 0, 0, 0);
                this.videoAdManager.closeButton.setScaleType(ImageView.ScaleType.FIT_XY);
                this.videoAdManager.closeButton.setImageResource(R.drawable.ic_skip);
                this.videoAdManager.closeButton.setBackgroundColor(Color.TRANSPARENT);
                // The skip button starts GONE. startShowingVideo wires its click to skip through
                // ClickHandlerListener.
                this.videoAdManager.closeButton.setVisibility(View.GONE);
                this.videoAdManager.controlsLayout.addView(this.videoAdManager.closeButton);
                ImageView sspLogoImageView = new ImageView(this);
                RelativeLayout.LayoutParams sspLogoImageViewParams =
                        new RelativeLayout.LayoutParams(
                                (int) DimensionUtils.dpToPx(getResources(), 34),
                                (int) DimensionUtils.dpToPx(getResources(), 34));
                sspLogoImageViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                sspLogoImageViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                sspLogoImageViewParams.setMargins(
                        (int) DimensionUtils.dpToPx(getResources(), 8),
                        (int) DimensionUtils.dpToPx(getResources(), 8),
                        (int) DimensionUtils.dpToPx(getResources(), 8),
                        (int) DimensionUtils.dpToPx(getResources(), 8));
                sspLogoImageView.setLayoutParams(sspLogoImageViewParams);
                sspLogoImageView.setPadding(0, 0, 0, 0);
                sspLogoImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                UiUtils.loadImage(sspLogoImageView, SyvotraUtils.getSspLogoUrl(), null, false);
                sspLogoImageView.setBackgroundColor(Color.TRANSPARENT);
                sspLogoImageView.setVisibility(View.VISIBLE);
                this.videoAdManager.controlsLayout.addView(sspLogoImageView);
                // startShowingVideo uses this handler to post VideoProgressTracker. onDestroy
                // clears it and sets it to null.
                this.videoAdManager.handler = new Handler(Looper.getMainLooper());
            }
            mainLayout.addView(this.videoAdManager.controlsLayout);
            // For a video whose action is a web view, the WebView is created and starts loading
            // the action URL now, so it is ready when the video ends. It is added above the
            // controls layout.
            if (this.actionIsWebView()) {
                if (!this.initializeWebViewIsSuccessful())
                    return;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                if (bannerAdManager.webView != null)
                    bannerAdManager.webView.setLayoutParams(params);
                // The view is made visible here, but startShowingVideo sets it to GONE while the
                // video plays.
                if (this.bannerAdManager.webView != null)
                    this.bannerAdManager.webView.setVisibility(View.VISIBLE);
                String url = this.ad.getAd().getCreative().getAction().getActionUrl();
                if (isWebViewUrlInvalid(url))
                    return;
                // setUp runs before loadUrl, and the view joins the layout only after loading has
                // started.
                this.bannerAdManager.setUp(this);
                this.bannerAdManager.loadUrl(url);
                if (this.bannerAdManager.webView != null)
                    mainLayout.addView(this.bannerAdManager.webView);
            }
        } else if (this.ad != null && this.ad.isBannerAd()) {
            if (!this.initializeWebViewIsSuccessful())
                return;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if (bannerAdManager.webView != null)
                bannerAdManager.webView.setLayoutParams(params);
            // The banner stays invisible until callShowBanner marks it displayed and shows it.
            if (this.bannerAdManager.webView != null)
                this.bannerAdManager.webView.setVisibility(View.INVISIBLE);
            // Banner ads load getCtaUrl in the web view; video ads use the same getter as the
            // video path.
            String url = this.ad.getAd().getCreative().getCtaUrl();
            if (isWebViewUrlInvalid(url))
                return;
            this.bannerAdManager.setUp(this);
            this.bannerAdManager.loadUrl(url);
            if (this.bannerAdManager.webView != null)
                mainLayout.addView(this.bannerAdManager.webView);
        } else
            this.finishActivity();
        // When the ad is neither video nor banner, finishActivity has already run and an empty
        // black layout is still set.
        setContentView(mainLayout);
    }

    // if we're unable to initialize web view we'll skip it
    private boolean initializeWebViewIsSuccessful() {
        // WebView construction can throw. On failure the error is reported and logged, the
        // activity finishes, and callers return without building the rest.
        try {
            this.bannerAdManager.webView = new WebView(this);
            // Back presses delivered to the web view go to BackKeyListener with bannerAdManager.
            this.bannerAdManager.webView.setOnKeyListener(new BackKeyListener(this.bannerAdManager));
            return true;
        } catch (Exception e) {
            String message = "web view error " + e.getMessage();
            AdRequester.reportError(this, message, SdkErrorTypeEnum.SYVOTRA_BANNER);
            Logger.logError("web view error:" + e.getMessage());
            finishActivity();
            return false;
        }
    }

    /**
     * Called from onCreate, with intent extras preferred over saved state, and from
     * onRestoreInstanceState. The ad comes from EXTRA_DATA first, then from the cache by zone and
     * ad id. Otherwise a crash report is sent and the activity finishes. Finishing does not stop
     * this method: the fields below are still filled in.
     */
    private void loadVariablesFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey(LOAD_STATE))
            loadState = savedInstanceState.getInt(LOAD_STATE);
        if (savedInstanceState.containsKey(EXTRA_DATA))
            this.ad = (SyvotraAd) savedInstanceState.getSerializable(EXTRA_DATA);
        else if (savedInstanceState.containsKey(ZONE_ID) && savedInstanceState.containsKey(AD_ID)) {
            String zoneId = savedInstanceState.getString(ZONE_ID);
            String adId = savedInstanceState.getString(AD_ID);
            if (zoneId != null && adId != null) {
                AdCacheRepository manager = AdCacheRepository.getInstance(this);
                this.ad = (SyvotraAd) manager.getAd(zoneId, adId, 1);
                // A cache miss notifies the ad error for adId, sends an informational crash report
                // and finishes.
                if (this.ad == null) {
                    SyvotraShowListenerManager.getInstance().notifyAdError(adId);
                    String message = "in SyvotraAdActivity LoadVariablesFromBundle, repository manager was null."
                            + " zoneId? " + zoneId + ", adId? " + adId + ", load state is " + loadState +
                            ". This is a bug report.";
                    SentryReporter.getInstance().sendCrashReport(this, message, LogLevel.INFO);
                    this.finishActivity();
                }
            } else
                this.finishActivity();
        } else {
            String message = "in SyvotraAdActivity LoadVariablesFromBundle, extra didn't contain EXTRA_DATA "
                    + "or ZONE_ID and AD_ID (in else branch)."
                    + " contains zoneId? " + savedInstanceState.containsKey(ZONE_ID)
                    + ", contains adId? " + savedInstanceState.containsKey(AD_ID) + ", ad is null? "
                    + (this.ad == null) + ", load state is " + loadState + ". This is a bug report.";
            SentryReporter.getInstance().sendCrashReport(this, message, LogLevel.INFO);
            this.finishActivity();
        }
        // The defaults when keys are missing are: immersive off, rotation 3 (sensor), back
        // enabled, no device back button, start duration 0 (no timer), all result flags false, and
        // the video display.
        this.immersiveMode = savedInstanceState.getBoolean(IMMERSIVE_MODE, false);
        this.rotationMode = savedInstanceState.getInt(ROTATION_MODE, 3);
        this.backDisabled = savedInstanceState.getBoolean(BACK_DISABLED, false);
        this.videoBannerDeviceBackButton = savedInstanceState.getBoolean(VIDEO_BANNER_DEVICE_BACK_BUTTON, false);
        this.videoBannerDeviceBackButtonStartDuration = savedInstanceState.getLong(VIDEO_BANNER_DEVICE_BACK_BUTTON_START_DURATION, 0);
        this.isStateUpdated = savedInstanceState.getBoolean(AD_STATE_WAS_UPDATED, false);
        this.isResultReturned = savedInstanceState.getBoolean(RESULT_RETURNED, false);
        this.isAdShowFinishedACalled = savedInstanceState.getBoolean(AD_SHOW_FINISHED_CALLED, false);
        this.current_display = savedInstanceState.getInt(CURRENT_DISPLAY, DISPLAY_VIDEO);

        RequestOptions playbackState = this.videoAdManager.playbackState;
        // These literal keys must match the ones onSaveInstanceState writes, character for
        // character, or the values silently fall back to their defaults.
        playbackState.pausedPosition = savedInstanceState.getInt("VIDEO_PAUSED_POSITION", 0);
        playbackState.paused = savedInstanceState.getBoolean("VIDEO_PAUSED", false);
        playbackState.videoDuration = savedInstanceState.getInt("VIDEO_DURATION", 0);
        playbackState.doneSeconds = savedInstanceState.getInt("DONE_SECONDS", 0);
        playbackState.donePercentage = savedInstanceState.getInt("DONE_PERCENTAGE", 0);
        playbackState.seenCompletely = savedInstanceState.getBoolean("VIDEO_SEEN_COMPLETELY", false);
        playbackState.showDialog = savedInstanceState.getBoolean("SHOW_DIALOG", false);
        playbackState.videoUri = savedInstanceState.getString("VIDEO_URI");
        playbackState.shownOnce = savedInstanceState.getBoolean("VIDEO_SHOWN_ONCE", false);

        AdResponseParams dialogOptions = this.videoAdManager.dialogOptions;
        // Each back-dialog text falls back to a fixed Unicode default when the bundle has none.
        dialogOptions.title = savedInstanceState.getString("BACK_DIAlOG_TITLE");
        if (dialogOptions.title == null) {
            dialogOptions.title = "\u0627\u0632 \u0628\u0633\u062a\u0646 \u0648\u06cc\u062f\u06cc\u0648 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f";
        }
        dialogOptions.message = savedInstanceState.getString("BACK_DIAlOG_MESSAGE");
        if (dialogOptions.message == null) {
            dialogOptions.message = "\u0628\u0631\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u062c\u0627\u06cc\u0632\u0647\u060c \u0648\u06cc\u062f\u06cc\u0648 \u0628\u0627\u06cc\u062f \u062a\u0627 \u0627\u0646\u062a\u0647\u0627 \u062f\u06cc\u062f\u0647 \u0634\u0648\u062f.";
        }
        dialogOptions.positiveButtonText = savedInstanceState.getString("BACK_DIAlOG_BTN_POSITIVE_TEXT");
        if (dialogOptions.positiveButtonText == null) {
            dialogOptions.positiveButtonText = "\u062e\u0631\u0648\u062c";
        }
        dialogOptions.negativeButtonText = savedInstanceState.getString("BACK_DIAlOG_BTN_NEGATIVE_TEXT");
        if (dialogOptions.negativeButtonText == null) {
            dialogOptions.negativeButtonText = "\u0627\u062f\u0627\u0645\u0647 \u062a\u0645\u0627\u0634\u0627\u06cc \u0648\u06cc\u062f\u06cc\u0648";
        }
        // a stored value of 0 means "not set"
        int positiveBackgroundResId = savedInstanceState.getInt("BACK_DIAlOG_BTN_POSITIVE_BACKGROUND_RES_ID");
        dialogOptions.positiveBackgroundResId = positiveBackgroundResId == 0 ? null : positiveBackgroundResId;
        int negativeBackgroundResId = savedInstanceState.getInt("BACK_DIAlOG_BTN_NEGATIVE_BACKGROUND_RES_ID");
        dialogOptions.negativeBackgroundResId = negativeBackgroundResId == 0 ? null : negativeBackgroundResId;
        int positiveTextColor = savedInstanceState.getInt("BACK_DIAlOG_BTN_POSITIVE_TEXT_COLOR");
        dialogOptions.positiveTextColor = positiveTextColor == 0 ? null : positiveTextColor;
        int negativeTextColor = savedInstanceState.getInt("BACK_DIAlOG_BTN_NEGATIVE_TEXT_COLOR");
        dialogOptions.negativeTextColor = negativeTextColor == 0 ? null : negativeTextColor;
        // The toast message has no default. While it stays null, onBackPressed shows no toast.
        dialogOptions.backDisabledToastMessage = savedInstanceState.getString("BACK_DISABLED_TOAST_MESSAGE");
        int backgroundResId = savedInstanceState.getInt("BACK_DIAlOG_BACKGROUND_RES_ID");
        dialogOptions.backgroundResId = backgroundResId == 0 ? null : backgroundResId;
        int messageTextColor = savedInstanceState.getInt("BACK_DIAlOG_MESSAGE_TEXT_COLOR");
        dialogOptions.messageTextColor = messageTextColor == 0 ? null : messageTextColor;
        int titleTextColor = savedInstanceState.getInt("BACK_DIAlOG_TITLE_TEXT_COLOR");
        dialogOptions.titleTextColor = titleTextColor == 0 ? null : titleTextColor;

        // The banner flags are overwritten only when their keys exist. A first launch from extras
        // without them keeps the current values.
        AdStateFlags webViewState = this.bannerAdManager.webViewState;
        if (savedInstanceState.containsKey("BANNER_IS_DISPLAYED"))
            webViewState.bannerDisplayed = savedInstanceState.getBoolean("BANNER_IS_DISPLAYED", false);
        if (savedInstanceState.containsKey("BANNER_IS_FINISHED_LOADING"))
            webViewState.finishedLoading = savedInstanceState.getBoolean("BANNER_IS_FINISHED_LOADING", false);
        if (savedInstanceState.containsKey("PLAYABLE_IS_READY"))
            webViewState.playableReady = savedInstanceState.getBoolean("PLAYABLE_IS_READY", false);
        if (savedInstanceState.containsKey("IS_MODAL_OK"))
            webViewState.modalOk = savedInstanceState.getBoolean("IS_MODAL_OK", false);
    }


    public static String normalisedVersion(String version) {
        // The default form splits on dots and pads each part to width 4.
        return normalisedVersion(version, ".", 4);
    }

    public static String normalisedVersion(String version, String sep, int maxWidth) {
        // Pattern.LITERAL makes the separator match as plain text, so "." is not treated as the
        // regex wildcard.
        String[] split = Pattern.compile(sep, Pattern.LITERAL).split(version);
        StringBuilder sb = new StringBuilder();
        for (String s : split) {
            // Each part is right-aligned to at least maxWidth characters, so plain string order
            // follows numeric order. For example, "11.1.0" becomes "  11   1   0" and "9.5"
            // becomes "   9   5". Spaces sort before digits, so 11 ranks above 9.
            sb.append(String.format("%" + maxWidth + 's', s));
        }
        return sb.toString();
    }


    public final void onAdShowStoppedOrFinished(boolean adWasSeenCompletely) {
        // isResultReturned is set first, so callers that check it later do not report again.
        this.isResultReturned = true;
        if (!this.isAdShowFinishedACalled) {
            this.isAdShowFinishedACalled = true;
            SyvotraShowListenerManager.getInstance().adShowFinished(this.ad, adWasSeenCompletely);
        }
        UrlTracker tracker = videoAdManager.trackingState;
        SyvotraAd ad = this.ad;
        // VAST complete trackers are sent only for a fully watched ad, and only if they were not
        // already marked reported. Each URL is requested once, and then the data is flagged.
        if (adWasSeenCompletely && ad != null && ad.getAd() != null && ad.getAd().getCreative() != null
                && ad.getAd().getCreative().getVastTrackingData() != null) {
            VastTrackingData vastTrackingData = ad.getAd().getCreative().getVastTrackingData();
            if (!vastTrackingData.isCompleteTrackerReported() && vastTrackingData.getCompleteTrackerUrls() != null
                    && vastTrackingData.getCompleteTrackerUrls().size() > 0) {
                List<String> completeTrackerUrls = vastTrackingData.getCompleteTrackerUrls();
                if (completeTrackerUrls != null) {
                    for (int index = 0; index < completeTrackerUrls.size(); index++) {
                        AdRequester.sendTrackerRequest(completeTrackerUrls.get(index), tracker.context);
                    }
                }
                ad.getAd().getCreative().getVastTrackingData().setCompleteTrackerReported(true);
            }
        }
        // reportAdIsDone runs on each call where the ad was seen completely, using the tracker
        // context set in the video branch of initializeView.
        if (adWasSeenCompletely && ad != null && ad.getAd() != null) {
            ad.getAd().reportAdIsDone(tracker.context);
        }
    }

    public final void showActionWebView() {
        // Releases the player before the switch. The method then marks the action display, hides
        // the video controls, and lets callShowBanner reveal the web view, or finish when there is
        // none.
        this.videoAdManager.videoView.release(true);
        current_display = SyvotraAdActivity.DISPLAY_WEBVIEW_ACTION;
        this.videoAdManager.controlsLayout.setVisibility(View.INVISIBLE);
        this.callShowBanner();
    }

    private void showAd() {
        if (this.ad != null) {
            if (this.ad.isVideoAd()) {
                // A video already shown once, for example when restored after rotation, goes
                // straight to the action web view instead of playing again.
                if (videoAdManager.playbackState.shownOnce) {
                    if (this.actionIsWebView()) {
                        this.showActionWebView();
                    } else {
                        Logger.writeLog(false, Log.ERROR, Logger.buildTag(TAG),
                                "Operation not supported in this version", null);
                        this.finishActivity();
                    }
                } else {
                    this.startShowingVideo(false);
                }
            } else if (this.ad.isBannerAd()){
                // Ads that are neither video nor banner do nothing here. initializeView has
                // already finished the activity for them.
                this.startShowingBanner();
            }
        }
    }

    private void skip() {
        try {
            // A failure while pausing is logged, and the skip continues.
            this.videoAdManager.pauseVideo(false);
        } catch (Throwable throwable) {
            Logger.logThrowable(TAG ,throwable);
        }
        UrlTracker tracker = videoAdManager.trackingState;
        VastTrackingData vastTrackingData;
        if (ad != null && ad.getAd() != null && ad.getAd().getCreative() != null
                && ad.getAd().getCreative().getVastTrackingData() != null) {
            vastTrackingData = ad.getAd().getCreative().getVastTrackingData();
        } else {
            vastTrackingData = null;
        }
        // Sends a request for each skip tracker URL and then marks the skip trackers as reported.
        if (vastTrackingData != null && vastTrackingData.getSkipTrackerUrls() != null) {
            for (int index = 0; index < vastTrackingData.getSkipTrackerUrls().size(); index++) {
                AdRequester.sendTrackerRequest(vastTrackingData.getSkipTrackerUrls().get(index), tracker.context);
            }
            vastTrackingData.setSkipTrackerReported(true);
        }
        // As with completion, a skip leads to the action web view when one exists and otherwise
        // ends the activity.
        if (this.actionIsWebView()) {
            showActionWebView();
        } else {
            Logger.writeLog(false, Log.ERROR, Logger.buildTag(TAG),
                    "Operation not supported in this version", null);
            this.finishActivity();
        }
    }

    public final void startShowingVideo(boolean reopen) {
        current_display = SyvotraAdActivity.DISPLAY_VIDEO;
        // With reopen set, the existing video view gets a MediaPreparedListener and reopens its
        // video. A throwable there is only logged as a warning.
        if (reopen) {
            try {
                videoAdManager.videoView.setOnPreparedListener(new MediaPreparedListener(videoAdManager));
                videoAdManager.videoView.openVideo();
            } catch (Throwable throwable) {
                Logger.logWarning(Log.getStackTraceString(throwable));
            }
        }
        if (videoAdManager.progressView != null) {
            videoAdManager.progressView.setProgress(0);
        }
        if (videoAdManager.handler != null) {
            // Clearing earlier callbacks leaves at most one VideoProgressTracker pending on the
            // handler. The creative is cast to DirectCreativeWrapper to read its vibration
            // patterns, which are copied into a new list, or an empty list when null. The first
            // tracker run is posted 400 ms later.
            videoAdManager.handler.removeCallbacksAndMessages(null);
            List vibrationPatterns = ((DirectCreativeWrapper) this.ad.getAd().getCreative()).getVibrationPatterns();
            ArrayList vibrationList = vibrationPatterns == null ? new ArrayList() : new ArrayList(vibrationPatterns);
            VideoProgressTracker progressTracker = new VideoProgressTracker(videoAdManager, vibrationList, this.ad);
            videoAdManager.handler.postDelayed(progressTracker, 400L);
        }
        this.isStateUpdated = true;
        if (this.bannerAdManager.webView != null) {
            // The action web view is hidden with GONE while the video plays.
            this.bannerAdManager.webView.setVisibility(View.GONE);
        }
        // The back timer is only for the web view, so it is stopped while video is on screen.
        this.stopVideoBannerBackTimer();
        ClickAction callback = this::skip;
        this.videoAdManager.videoView.setMuteListener(new MuteTrackerListener(this.videoAdManager, this.ad));
        this.videoAdManager.muteButton.setOnClickListener(new MuteToggleListener(this.videoAdManager));
        this.videoAdManager.closeButton.setOnClickListener(new ClickHandlerListener(callback));
        // The video path is set only on a fresh start with no known URI. Its prepared listener
        // starts playback. A URI restored from a bundle is not set again here.
        if (!reopen && this.videoAdManager.playbackState.videoUri == null) {
            this.videoAdManager.videoView.setOnPreparedListener((MediaPlayer mediaPlayer) -> this.videoAdManager.startVideo());
            this.videoAdManager.playbackState.videoUri = this.ad.getAd().getCreative().getCtaUrl();
            this.videoAdManager.videoView.setVideoPath(this.videoAdManager.playbackState.videoUri);
        }
        this.videoAdManager.controlsLayout.setVisibility(View.VISIBLE);
        // The completion and error listeners are installed on every call, so a restart through
        // error or replay keeps them wired.
        this.videoAdManager.videoView.setOnCompletionListener((MediaPlayer mp) -> {
            completion();
        });
        this.videoAdManager.videoView.setOnErrorListener((mediaPlayer, what, extra) -> error(what));
    }

    private void startVideoBannerBackTimer() {
        // Nothing starts when the device back button flag is null or true, or when the start
        // duration is null or not positive.
        if (videoBannerDeviceBackButton == null || videoBannerDeviceBackButton ||
                videoBannerDeviceBackButtonStartDuration == null || videoBannerDeviceBackButtonStartDuration <= 0)
            return;
        Logger.writeLog(false, Log.DEBUG, Logger.buildTag(TAG), "Starting Video Back Timer:", null);
        VideoBackTimer timer = new VideoBackTimer(this, videoBannerDeviceBackButtonStartDuration);
        // For a positive length, the deadline is elapsedRealtime plus totalMillis. For example,
        // 5000 gives now+5000, and message 1 is sent at once to drive the countdown.
        // stopVideoBannerBackTimer removes that same message 1.
        synchronized (timer) {
            if (timer.totalMillis <= 0L) {
                timer.onTick();
            } else {
                timer.deadlineMillis = SystemClock.elapsedRealtime() + timer.totalMillis;
                timer.handler.sendMessage(timer.handler.obtainMessage(1));
                // running is false while the countdown is active, and stopVideoBannerBackTimer
                // sets it to true.
                timer.running = false;
            }
        }
        this.videoBannerBackTimer = timer;
    }

    private void stopVideoBannerBackTimer() {
        // Without a started timer this does nothing, and isActiveTimer is left unchanged.
        if (this.videoBannerBackTimer != null) {
            this.videoBannerBackTimer.handler.removeMessages(1);
            this.videoBannerBackTimer.running = true;
            this.isActiveTimer = false;
        }
    }

    public void onAdClicked() {
        // The click is forwarded to SyvotraShowListenerManager only when an ad is loaded. A null
        // ad is just logged.
        if (this.ad != null) {
            SyvotraShowListenerManager.getInstance().notifyAdClicked(this.ad);
            Logger.writeLog(false, Log.DEBUG, Logger.buildTag(TAG), "onAdClicked", null);
        } else {
            Logger.writeLog(false, Log.ERROR, Logger.buildTag(TAG), "onAdClicked: Ad is null", null);
        }
    }

    @Override
    public void onBackPressed() {
        // With no ad there is nothing to protect, so back always finishes.
        if (this.ad == null) {
            this.finishActivity();
            return;
        }
        // After one full showing, back only respects the timer rule in finishActivityAfterTimer.
        if (this.ad.isVideoAd() && this.videoAdManager.playbackState.shownOnce) {
            finishActivityAfterTimer();
            return;
        }
        if (backIsEnabled()) {
            // When backIsEnabled allows it, a banner finishes at once.
            if (this.ad.isBannerAd()) {
                this.finishActivity();
                return;
            }
            Boolean showDialog = this.videoAdManager.playbackState.showDialog;
            // The path without a dialog: finish if the action web view is already visible,
            // otherwise show it when the creative has one, and finish when no web view exists.
            if (!this.ad.isRewardedAd() || showDialog == null || !showDialog) {
                if (this.ad.isVideoAd() && this.bannerAdManager.webView != null &&
                        this.bannerAdManager.webView.getVisibility() == View.VISIBLE) {
                    this.finishActivity();
                    return;
                }
                if (this.actionIsWebView() && (this.bannerAdManager.webView == null || this.bannerAdManager.webView.getVisibility() != View.VISIBLE))
                    this.showActionWebView();
                if (this.bannerAdManager.webView == null)
                    this.finishActivity();
                return;
            }
            // A rewarded video that wants confirmation but is not playing ends through the timer
            // rule.
            if (!this.videoAdManager.isVideoPlaying()) {
                finishActivityAfterTimer();
                return;
            }
            // The video is paused before the confirm dialog, and listener handles the answer. If
            // either step throws, the action web view is shown when available.
            try {
                this.videoAdManager.pauseVideo(false);
                this.videoAdManager.showDialog(this.listener, this);
            } catch (Throwable throwable) {
                Logger.logThrowable(TAG, throwable);
                if (this.actionIsWebView()) {
                    showActionWebView();
                }
            }
        }
        // Reached when back is refused or after the dialog path. The configured toast appears only
        // while the video is still playing and a message is set.
        if (this.videoAdManager.videoView != null && this.videoAdManager.videoView.isPlaying()) {
            String msg = this.videoAdManager.dialogOptions.backDisabledToastMessage;
            if (msg != null)
                Toast.makeText(this, msg, Toast.LENGTH_SHORT ).show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both handlers stops any pending VideoProgressTracker or posted callback from
        // running after destroy.
        if (this.videoAdManager.handler != null) {
            this.videoAdManager.handler.removeCallbacksAndMessages(null);
            this.videoAdManager.handler = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        this.bannerAdManager.destroy();
        this.stopVideoBannerBackTimer();
        if (ad != null && ad.getAd() != null)
            SyvotraShowListenerManager.getInstance().removeAdShowListener(ad.getId());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only volume up is intercepted, and only when the video view allows volume keys. super
        // still receives the key so the system handles it too.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (this.videoAdManager.videoView != null && this.videoAdManager.videoView.volumeKeysEnabled ) {
                this.videoAdManager.videoView.increaseVolume();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.videoAdManager.videoView != null && this.videoAdManager.videoView.isPlaying()) {
            // pauseVideo(true) runs here, while skip and onBackPressed pass false.
            this.videoAdManager.pauseVideo(true);
        }
        // The playable is paused through JavaScript only after it was displayed and reported
        // ready. onResume mirrors this with resume().
        if (this.bannerAdManager.webViewState.bannerDisplayed && this.bannerAdManager.webViewState.playableReady) {
            this.bannerAdManager.loadUrl("javascript:window.Controller.pause()");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.initImmersiveMode();
        RequestOptions playbackState = this.videoAdManager.playbackState;
        // The paused flag is cleared first so the resume seek runs
        // once per pause.
        if (playbackState.paused) {
            playbackState.paused = false;
            BaseVideoView videoView = videoAdManager.videoView;
            if (videoView != null) {
                int pausedPosition = playbackState.pausedPosition;
                // seek back to where the video was paused
                if (pausedPosition > 0) {
                    SeekCompleteStarter seekListener = new SeekCompleteStarter(videoAdManager);
                    videoView.seekCompleteListener = seekListener;
                    MediaPlayer mediaPlayer = videoView.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnSeekCompleteListener(seekListener);
                        // If the player is already prepared, it seeks now and clears any pending
                        // seek. Otherwise, seekWhenPrepared keeps the position for later. A paused
                        // position of 0 skips seeking entirely.
                        if (videoView.isInPlaybackState()) {
                            videoView.mediaPlayer.seekTo(pausedPosition);
                            videoView.seekWhenPrepared = 0;
                        } else {
                            videoView.seekWhenPrepared = pausedPosition;
                        }
                    } else {
                        videoView.seekWhenPrepared = pausedPosition;
                    }
                }
            }
        }
        if (bannerAdManager.webViewState.bannerDisplayed && bannerAdManager.webViewState.playableReady) {
            bannerAdManager.loadUrl("javascript:window.Controller.resume()");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Boxed and nullable values are written only when set, so missing keys restore to the
        // defaults in loadVariablesFromBundle. LOAD_STATE is always marked as saved instance.
        if (outState != null) {
            if (this.immersiveMode != null) {
                outState.putBoolean(IMMERSIVE_MODE, this.immersiveMode);
            }
            if (this.rotationMode != null) {
                outState.putInt(ROTATION_MODE, this.rotationMode);
            }
            if (this.ad != null) {
                outState.putSerializable(EXTRA_DATA, this.ad);
            }
            if (this.backDisabled != null) {
                outState.putBoolean(BACK_DISABLED, backDisabled);
            }
            if (this.videoBannerDeviceBackButton != null) {
                outState.putBoolean(VIDEO_BANNER_DEVICE_BACK_BUTTON, videoBannerDeviceBackButton);
            }
            if (this.videoBannerDeviceBackButtonStartDuration != null) {
                outState.putLong(VIDEO_BANNER_DEVICE_BACK_BUTTON_START_DURATION, videoBannerDeviceBackButtonStartDuration);
            }
            outState.putInt(CURRENT_DISPLAY, this.current_display);
            outState.putBoolean(AD_STATE_WAS_UPDATED, this.isStateUpdated);
            outState.putBoolean(RESULT_RETURNED, this.isResultReturned);
            outState.putBoolean(AD_SHOW_FINISHED_CALLED, this.isAdShowFinishedACalled);
            outState.putInt(LOAD_STATE, LOAD_STATE_SAVE_INSTANCE);

            RequestOptions playbackState = this.videoAdManager.playbackState;
            if (playbackState.doneSeconds != null) {
                outState.putInt("DONE_SECONDS", playbackState.doneSeconds);
            }
            if (playbackState.donePercentage != null) {
                outState.putInt("DONE_PERCENTAGE", playbackState.donePercentage);
            }
            if (playbackState.videoDuration != null) {
                outState.putInt("VIDEO_DURATION", playbackState.videoDuration);
            }
            if (playbackState.showDialog != null) {
                outState.putBoolean("SHOW_DIALOG", playbackState.showDialog);
            }
            if (playbackState.videoUri != null) {
                outState.putString("VIDEO_URI", playbackState.videoUri);
            }
            outState.putBoolean("VIDEO_PAUSED", playbackState.paused);
            outState.putInt("VIDEO_PAUSED_POSITION", playbackState.pausedPosition);
            outState.putBoolean("VIDEO_SEEN_COMPLETELY", playbackState.seenCompletely);
            outState.putBoolean("VIDEO_SHOWN_ONCE", playbackState.shownOnce);

            AdResponseParams dialogOptions = this.videoAdManager.dialogOptions;
            // The dialog keys, with their spelling, must stay identical to the ones
            // loadVariablesFromBundle reads.
            if (dialogOptions.message != null) {
                outState.putString("BACK_DIAlOG_MESSAGE", dialogOptions.message);
            }
            if (dialogOptions.positiveButtonText != null) {
                outState.putString("BACK_DIAlOG_BTN_POSITIVE_TEXT", dialogOptions.positiveButtonText);
            }
            if (dialogOptions.negativeButtonText != null) {
                outState.putString("BACK_DIAlOG_BTN_NEGATIVE_TEXT", dialogOptions.negativeButtonText);
            }
            if (dialogOptions.positiveBackgroundResId != null) {
                outState.putInt("BACK_DIAlOG_BTN_POSITIVE_BACKGROUND_RES_ID", dialogOptions.positiveBackgroundResId);
            }
            if (dialogOptions.negativeBackgroundResId != null) {
                outState.putInt("BACK_DIAlOG_BTN_NEGATIVE_BACKGROUND_RES_ID", dialogOptions.negativeBackgroundResId);
            }
            if (dialogOptions.positiveTextColor != null) {
                outState.putInt("BACK_DIAlOG_BTN_POSITIVE_TEXT_COLOR", dialogOptions.positiveTextColor);
            }
            if (dialogOptions.negativeTextColor != null) {
                outState.putInt("BACK_DIAlOG_BTN_NEGATIVE_TEXT_COLOR", dialogOptions.negativeTextColor);
            }
            if (dialogOptions.backDisabledToastMessage != null) {
                outState.putString("BACK_DISABLED_TOAST_MESSAGE", dialogOptions.backDisabledToastMessage);
            }
            if (dialogOptions.backgroundResId != null) {
                outState.putInt("BACK_DIAlOG_BACKGROUND_RES_ID", dialogOptions.backgroundResId);
            }
            if (dialogOptions.messageTextColor != null) {
                outState.putInt("BACK_DIAlOG_MESSAGE_TEXT_COLOR", dialogOptions.messageTextColor);
            }
            if (dialogOptions.titleTextColor != null) {
                outState.putInt("BACK_DIAlOG_TITLE_TEXT_COLOR", dialogOptions.titleTextColor);
            }

            AdStateFlags webViewState = this.bannerAdManager.webViewState;
            // The four web view flags are always written. On restore, they replace the current
            // values because their keys are present.
            outState.putBoolean("BANNER_IS_DISPLAYED", webViewState.bannerDisplayed);
            outState.putBoolean("BANNER_IS_FINISHED_LOADING", webViewState.finishedLoading);
            outState.putBoolean("PLAYABLE_IS_READY", webViewState.playableReady);
            outState.putBoolean("IS_MODAL_OK", webViewState.modalOk);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the window is created full-screen with no
        // title bar.
        setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);

        // On recreation the intent still carries extras, so the fields are first filled from them.
        // initializeView and showAd then run before onRestoreInstanceState reloads the fields from
        // the saved bundle.
        if (getIntent() != null && getIntent().getExtras() != null) {
            this.loadVariablesFromBundle(getIntent().getExtras());
        } else if (savedInstanceState != null) {
            this.loadVariablesFromBundle(savedInstanceState);
        }
        this.initializeScreenOrientation();
        this.initImmersiveMode();

        // The views must exist before showAd, because showAd touches the video view, buttons and
        // web view.
        this.initializeView();
        this.showAd();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so it replaces the ad and all flags with the saved values.
        if (savedInstanceState != null) {
            this.loadVariablesFromBundle(savedInstanceState);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The saved handler is restored once and then cleared, so a second onStop does nothing.
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
            defaultHandler = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags are applied again whenever the window regains focus, as well as in
        // onCreate and onResume.
        if (hasFocus) {
            this.initImmersiveMode();
        }
    }

    private static int compare(String version1, String version2) {
        // Gives the sign of the lexical comparison of padded forms. For example, "11.0.5" against
        // "11.1.0" compares "  11   0   5" with "  11   1   0". The character '0' sorts before
        // '1', so the result is negative.
        String normalised1 = normalisedVersion(version1);

        String normalised2 = normalisedVersion(version2);

        return normalised1.compareTo(normalised2);
    }

    public final boolean actionIsWebView() {
        // True only when every link down to the action exists, its type is 1, and it has a URL.
        // Any null gives false.
        return this.ad != null && this.ad.getAd() != null &&
                this.ad.getAd().getCreative() != null &&
                this.ad.getAd().getCreative().getAction() != null &&
                this.ad.getAd().getCreative().getAction().getType() != null &&
                this.ad.getAd().getCreative().getAction().getType() == 1 &&
                this.ad.getAd().getCreative().getAction().getActionUrl() != null;
    }

    public final void initImmersiveMode() {
        // Nothing changes when immersive mode is null or false, or when there is no window.
        if (this.immersiveMode != null && this.immersiveMode && this.getWindow() != null) {
            this.getWindow().getDecorView();
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
    private void initializeScreenOrientation() {
        // With no value loaded, the sensor orientation is used.
        if (this.rotationMode == null) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            return;
        }
        // Values 1, 2, 4 and 5 select user portrait, user landscape, reverse landscape and reverse
        // portrait. 3 and any other value use the sensor.
        switch (this.rotationMode) {
            case 1:
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                break;
            case 2:
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                break;
            case 4:
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            case 5:
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            default:
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
        }
    }

    /**
     * @return true only if the market version is 11.1.0 or newer.
     */
    private boolean isModalOk() {
        boolean ok = false;
        String packageName = "com.farsitel.bazaar";
        PackageManager pm = getPackageManager();
        // The installed market package's versionName is compared against the threshold with
        // compare, which pads each part.
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            String version = info.versionName;
            if (compare(version, "11.1.0") >= 0)
                ok = true;
        } catch (PackageManager.NameNotFoundException ignored) {
            // Market is not installed
        }
        return ok;
    }

    private boolean isWebViewUrlInvalid(String url) {
        if (url.startsWith("http://")) {
            if (AppConfigHolder.getInstance().getConfig().isForceHttps()) {
                Log.e("web view", "can't load http url");
                this.finishActivity();
                return true;
            }
        }
        return false;
    }

    private void startShowingBanner() {
        // The display is marked as banner before callShowBanner, which finishes when there is no
        // web view.
        current_display = SyvotraAdActivity.DISPLAY_WEBVIEW_BANNER;
        callShowBanner();
    }

    public int getCurrentDisplay() {
        return current_display;
    }

    public void onClose() {
        // These callbacks only post runnables to mainHandler, so the work runs later on the main
        // looper whichever thread calls them.
        this.mainHandler.post(new FinishActivityRunnable(this));
    }
    public void onDismiss() {
        this.mainHandler.post(new AdActivityFinisher(this));
    }
    public void replayVideo() {
        this.mainHandler.post(new ReplayVideoRunnable(this));
    }
    /**
     * If the banner is not displayed yet, callShowBanner starts the playable later.
     */
    public void playableIsReady() {
        this.bannerAdManager.webViewState.playableReady = true;
        if (this.bannerAdManager.webViewState.bannerDisplayed)
            this.bannerAdManager.webView.post(new JavascriptStarter(this.bannerAdManager));
    }
    public void startIntent(String type, String packageName, String urlAction, String apkUrl, String source) {
        // CtaClickHandler takes source before urlAction and apkUrl, an order that differs from
        // this method's parameters.
        this.mainHandler.post(new CtaClickHandler(this, type, packageName, source, urlAction, apkUrl));
    }
}
