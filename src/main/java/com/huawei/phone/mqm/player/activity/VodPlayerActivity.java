/*
 * Drives the full-screen player for single videos, series episodes and clips, on top of the
 * inherited player activity. On creation it finds the playing item and its index in the episode
 * list, sets up the title and info window, and for series a side drawer that lists songs or
 * episodes. Ads play around the content: a countdown timer drives the skip button, and a skip tap,
 * the countdown ending or playback ending relaunches the core player with the content saved before
 * the ad, or with a rear ad. When content completes, the next episode starts if one exists; every
 * episode switch goes through startSeriesPlayer, which builds a new MainPlayer and resets the
 * index, the ad flags and the controls. Leaving a series sends a broadcast with the last episode
 * index.
 */
package com.huawei.phone.mqm.player.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.advertisement.model.AdManager;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.player.CheckStatusResult;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.player.bean.Playable;
import com.huawei.phone.mqm.player.constant.VideoEnum;
import com.huawei.phone.mqm.player.core.PlayerCore;
import com.huawei.phone.mqm.player.monitor.PlayAdState;
import com.huawei.phone.mqm.player.util.SharedPreferenceUtil;
import com.huawei.phone.mqm.player.view.MediaInfoWindow;
import com.huawei.phone.mqm.player.view.Panel;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.huawei.phone.mqm.utils.VodUtil;
import com.huawei.phone.mqm.vod.adpter.SongAdapter;
import com.huawei.phone.mqm.vod.adpter.VodEpisodeAdapter;
import com.huawei.phone.mqm.vod.service.VodMovieListener;
import com.cylara.R;

import java.util.List;

/**
 * Serves as the drawer panel listener, the VOD callback target and the drawer list's item click
 * listener, so a tap on a list row reaches both onItemClick overloads below.
 */
public class VodPlayerActivity extends PlayerActivity implements Panel.OnPanelListener, VodMovieListener,
        AdapterView.OnItemClickListener {

    /**
     * exit series
     */
    public static final String EXIT_SERIES = "com.turkcell.tv.exitseries";

    /**
     * current vod index
     */
    public static final String CURRENT_VOD_INDEX = "currentVodIndex";

    /**
     * Log tag
     */
    private static final String TAG = VodPlayerActivity.class.getSimpleName();

    /**
     * Skip/countdown button for ads; it stays null until initSkipAd runs. It stays disabled while
     * a countdown runs, and startAdvTimer and resumeAdvTimer read its enabled state to tell
     * whether a countdown has already ended.
     */
    private Button skipAdButton;

    /**
     * Overlay for a picture ad; it is looked up in onCreate after the base setup, so any
     * showAdvPicture call before that point does nothing.
     */
    private ImageView advPictureImageView;

    /**
     * Position of currentPlayingVod in the playable's episode list; it stays 0 when there is no
     * list or no id matches. It is recomputed after each episode switch and sent in the exit
     * broadcast.
     */
    private int currentVodIndex = 0;

    /**
     * current play vod
     */
    private Vod currentPlayingVod;

    /**
     * song adapter
     */
    private SongAdapter songsAdapter;

    /**
     * episode adapter
     */
    private VodEpisodeAdapter vodEpisodeAdapter;

    /**
     * Error overlay; showErrorView shows it and hideErrorView hides it before each new episode
     * starts.
     */
    private RelativeLayout fullVideoLayout;

    private TextView fullVideoError;

    /**
     * Episode last chosen from the drawer; it is kept so a purchase-success broadcast can start it
     * again.
     */
    private Vod clickVod;

    /**
     * Running ad countdown, or null when none runs; startAdvTimer checks for null so a second
     * timer is not stacked, and pauseAdvTimer and onAdvTimerFinished reset it to null.
     */
    CountDownTimer advCountDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag already holds during the base setup.
        isFirstVodDisplaying = true;
        super.onCreate(savedInstanceState);
        // Must run before the title and info window setup, because both read currentPlayingVod and
        // currentVodIndex.
        setCurPlayingVod();
        initVodPlayerDisplayStyle();
        initInfoWindowComponent();

        // No play-start record is sent when PlayerCore reports a switch from the small player to
        // full screen.
        if (!PlayerCore.isSmallToFull) {
            upLoginRecord();
        }
        mSurface.getChannelPanel().setClickable(true);

        // Only series get drawer adapters; both wrap the same episode list, and showEpisodeView
        // picks one by whether the current item is audio. For any other play type both adapters
        // stay null.
        if (playable.getPlayType() == VideoEnum.SERIES) {
            vodEpisodeAdapter = new VodEpisodeAdapter(this, playable.getSitcomList(), true);
            songsAdapter = new SongAdapter(this, playable.getSitcomList(), true);
            setListen();
        }

        registerBuySuccess();
        initErrorView();
        advPictureImageView = (ImageView) findViewById(R.id.image_view_adv_picture);
        // A picture ad shows only when the small player was not already playing and the current
        // playable is not itself an ad.
        if (!isSmallPlayerPlaying && !mHAPlayer.getPlayable().isAdv()) {
            showAdvPicture();
        }
    }

    /**
     * With ads enabled and a skippable ad, a tap reports the ad with its display time and current
     * position, hides and disables the button, then relaunches the content saved before the ad. If
     * the front ad has already played, playback is finished through allThingDisplayed and the
     * content is reloaded without starting; otherwise the content starts. In every other case the
     * button is only hidden.
     */
    @Override
    public void initSkipAd(boolean isAdEnabled) {
        skipAdButton = (Button) findViewById(R.id.button_skip_ad);

        if (isAdEnabled && mHAPlayer.getPlayable().isAdvSkippable()) {
            skipAdButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AdManager.getInstance().advReport(mHAPlayer.getPlayable().getAdvContentKey(), advDisplayTime,
                            mHAPlayer.getCurrentPlayingPositionInSecond());
                    skipAdButton.setVisibility(View.GONE);
                    skipAdButton.setEnabled(false);
                    if (isFrontAdvPlayed) {
                        allThingDisplayed();
                        VodPlayerActivity.super.reLaunchCorePlayerWithoutStart(playableBeforeAdv, null, true);
                    } else {
                        isFrontAdvPlayed = true;
                        VodPlayerActivity.super.reLaunchCorePlayer(playableBeforeAdv, null, true);
                    }
                    // Set in both branches, so the next ad skip or ad end takes the finishing
                    // branch.
                    isFrontAdvPlayed = true;
                }
            });
        } else {
            skipAdButton.setVisibility(View.GONE);
        }
    }

    /**
     * The null check is needed because the button exists only after initSkipAd.
     */
    private void disableSkipAdButton() {
        if (null != skipAdButton) {
            skipAdButton.setVisibility(View.GONE);
            skipAdButton.setEnabled(false);
        }
    }

    /**
     * Needs the view, an inherited ad picture and a non-empty URL. The empty click listener makes
     * the overlay clickable, so taps on it do not reach the views beneath. The impression is
     * reported with the NTP time formatted as a UTC timestamp in year-month-day T
     * hour:minute:second Z form.
     */
    @Override
    protected void showAdvPicture() {
        if (advPictureImageView != null && advPicture != null && !TextUtils.isEmpty(advPicture.getUrl())) {
            advPictureImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
            UrlImageViewHelper.setUrlDrawable(advPictureImageView, advPicture.getUrl(), -1);
            advPictureImageView.setVisibility(View.VISIBLE);
            // Raises the overlay above the sibling views, such as the video surface.
            advPictureImageView.bringToFront();
            AdManager.getInstance().advReport(advPicture.getAdvContentKey(),
                    DateCalendarUtils.getUTCTime(NtpTimeService.queryNtpTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
        }
    }

    @Override
    protected void hideAdvPicture() {
        if (advPictureImageView != null) {
            advPictureImageView.setVisibility(View.GONE);
        }
    }

    private void initErrorView() {
        fullVideoError = (TextView) findViewById(R.id.tv_error);
        fullVideoLayout = (RelativeLayout) findViewById(R.id.player_error);
    }

    /**
     * Looks the layout up again rather than relying on initErrorView having run.
     */
    private void hideErrorView() {
        fullVideoLayout = (RelativeLayout) findViewById(R.id.player_error);
        fullVideoLayout.setVisibility(View.GONE);
    }

    /**
     * A null node leaves the overlay untouched. When the message equals the localized
     * not-subscribed string, the overlay shows with blank text instead of that message.
     */
    private void showErrorView(ErrorStringNode errorStringNode) {
        if (null != errorStringNode) {
            DebugLog.debug(TAG, "[showAuthFailedInfo] errorNode:" + errorStringNode);
            String errorMsg = errorStringNode.getErrorMessage();
            DebugLog.debug(TAG, "show errorMessage:" + errorMsg);
            fullVideoLayout.setVisibility(View.VISIBLE);
            if (errorMsg.equals(getString(R.string.not_subscribe))) {
                fullVideoError.setText("");
            } else {
                fullVideoError.setText(errorMsg);
            }
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Once the player is prepared, the audio slideshow is shown or hidden to match the current
        // item.
        setAudioSlideShow();
    }

    public int getSeriesSize(List<Vod> childVodList) {
        return childVodList.size();
    }

    /**
     * Sends drawer open and close events to this activity, and pauses the inherited timer while
     * the drawer content is touched.
     */
    private void setListen() {
        mSurface.getChannelPanel().setOnPanelListener(this);
        mSurface.getRelativePanelContent().setOnTouchListener(panelContentTouchListener);
        showEpisodeView();
    }

    /**
     * While a finger is down or moving on the drawer, the moving flag is set and the inherited
     * timer is stopped; on release the timer restarts. Returning false lets the list still scroll
     * and handle clicks.
     */
    private View.OnTouchListener panelContentTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isPanelContentTouchMoveing = true;
                stopTimer();
                break;
            case MotionEvent.ACTION_MOVE:
                isPanelContentTouchMoveing = true;

                stopTimer();
                break;
            case MotionEvent.ACTION_UP:
                isPanelContentTouchMoveing = false;
                startTimer();
                break;
            default:
                break;
            }
            return false;
        }

    };

    /**
     * Starts a countdown only when the button exists, an ad is playing, no timer is running and
     * the button is still disabled. Each one-second tick stores the remaining milliseconds and
     * shows whole seconds; for example, 14,500 ms left shows 14. The wording differs for skippable
     * and non-skippable ads.
     */
    @Override
    public void startAdvTimer(int duration) {
        if (skipAdButton != null && mHAPlayer.getPlayable().isAdv() && advCountDownTimer == null
                && !skipAdButton.isEnabled()) {
            advCountDownTimer = new CountDownTimer(duration, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (vodEpisodeAdapter != null) {
                        vodEpisodeAdapter.notifyDataSetChanged();
                    }
                    // Saved so resumeAdvTimer can restart from the same point after pauseAdvTimer.
                    remainingAdvCountDown = millisUntilFinished;
                    skipAdButton.setEnabled(false);
                    skipAdButton.setVisibility(View.VISIBLE);
                    if (mHAPlayer.getPlayable().isAdvSkippable()) {
                        skipAdButton.setTextColor(getResources().getColor(R.color.grey));
                        skipAdButton.setText(getResources().getString(R.string.skip_ad_in, (millisUntilFinished / 1000)));
                    } else {
                        skipAdButton.setTextColor(getResources().getColor(R.color.grey));
                        skipAdButton.setText(getResources().getString(R.string.ad_will_finish_in,
                                (millisUntilFinished / 1000)));
                    }
                }

                @Override
                public void onFinish() {
                    if (skipAdButton != null) {
                        skipAdButton.setTextColor(getResources().getColor(R.color.white));
                    }
                    onAdvTimerFinished();
                }
            };
            advCountDownTimer.start();
            skipAdButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels and clears the timer, while remainingAdvCountDown keeps the time left for a later
     * resume.
     */
    @Override
    public void pauseAdvTimer() {
        if (advCountDownTimer != null) {
            advCountDownTimer.cancel();
        }
        advCountDownTimer = null;
    }

    /**
     * Restarts from the stored time only while the button is still disabled; an enabled button
     * means a skippable ad's countdown has already ended.
     */
    @Override
    public void resumeAdvTimer() {
        if (skipAdButton != null) {
            if (!skipAdButton.isEnabled()) {
                startAdvTimer((int) remainingAdvCountDown);
            }
        }
    }

    /**
     * For a non-skippable ad, the end of the countdown leaves the ad, with the same front/rear
     * branching as the skip tap. For a skippable ad, the button becomes an enabled skip button
     * instead. In both cases the timer field is cleared so a new countdown can start.
     */
    @Override
    public void onAdvTimerFinished() {
        if (!mHAPlayer.getPlayable().isAdvSkippable() && skipAdButton != null) {
            skipAdButton.setVisibility(View.GONE);
            if (isFrontAdvPlayed) {
                allThingDisplayed();
                super.reLaunchCorePlayerWithoutStart(playableBeforeAdv, null, true);
            } else {
                isFrontAdvPlayed = true;
                super.reLaunchCorePlayer(playableBeforeAdv, null, true);
            }
            skipAdButton.setEnabled(false);
        } else {
            skipAdButton.setText(getResources().getString(R.string.skip_ad));
            skipAdButton.setVisibility(View.VISIBLE);
            skipAdButton.setEnabled(true);
        }
        advCountDownTimer = null;
    }

    /**
     * Audio items get the song list; any other item gets the episode list.
     */
    private void showEpisodeView() {
        if (VodUtil.isAudioVod(currentPlayingVod)) {
            showSongListView();
        } else {
            showVodListView();
        }
    }

    /**
     * In right-to-left layouts the drawer is mirrored by a 180-degree Y rotation. The channel
     * group is hidden so the drawer takes its place. Both list variants share the touch listener
     * and send item taps to onItemClick below.
     */
    private void showSongListView() {
        if (LayoutUtil.isRTL()) {
            mSurface.getListViewDrawer().setRotationY(180);
        }
        mSurface.getListViewDrawer().setAdapter(songsAdapter);
        mSurface.getChannelGroup().setVisibility(View.GONE);
        mSurface.getListViewDrawer().setVisibility(View.VISIBLE);
        mSurface.getListViewDrawer().setOnTouchListener(panelContentTouchListener);
        mSurface.getListViewDrawer().setOnItemClickListener(this);
    }

    private void showVodListView() {
        if (LayoutUtil.isRTL()) {
            mSurface.getListViewDrawer().setRotationY(180);
        }
        mSurface.getListViewDrawer().setAdapter(vodEpisodeAdapter);
        mSurface.getChannelGroup().setVisibility(View.GONE);
        mSurface.getListViewDrawer().setVisibility(View.VISIBLE);
        mSurface.getListViewDrawer().setOnTouchListener(panelContentTouchListener);
        mSurface.getListViewDrawer().setOnItemClickListener(this);
    }

    /**
     * The adapter type tells which list was tapped. The tapped row is bookmarked and redrawn, and
     * the episode at the same index in the playable's list goes to the VOD overload; the positions
     * match because both adapters are built on that same list.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (((ListView) adapterView).getAdapter() instanceof SongAdapter) {
            songsAdapter.setBookMark(i);
            songsAdapter.notifyDataSetChanged();
            onItemClick(playable.getSitcomList().get(i), i);

        } else {
            vodEpisodeAdapter.setBookMark(i);
            vodEpisodeAdapter.notifyDataSetChanged();
            onItemClick(playable.getSitcomList().get(i), i);
        }
    }

    @Override
    protected void onDestroy() {
        currentPlayingVod = null;
        // Removes the purchase receiver registered in onCreate before the base teardown.
        if (null != buyBroadCastReceiver) {
            unregisterReceiver(buyBroadCastReceiver);
        }
        super.onDestroy();
        DebugLog.info(TAG, "onDestroy>>>>>>>>>>");
    }

    @Override
    protected void onStop() {
        DebugLog.info(TAG, "onStop>>>>>>>>>>");
        // Back press saves the bookmark itself, and a small-to-full switch skips it, so only other
        // exits save the bookmark here.
        if (!isBackPress && !PlayerCore.isSmallToFull) {
            if (null != mHAPlayer) {
                mHAPlayer.addRemoveBookmark();
            }
        }
        super.onStop();
        // The control bar and title are disabled after the base stop.
        mplayerCtrlBar.disable();
        mplayerTitle.disableForLoad();
    }

    /**
     * Sends the exit record and saves the bookmark unless this is a small-to-full switch, then
     * sends the exit broadcast. isBackPress is set before super so a later onStop or
     * onReallyEndPlay does not save the bookmark a second time.
     */
    @Override
    public void onBackPressed() {
        if (!PlayerCore.isSmallToFull && null != mHAPlayer) {
            upLoginOutRecord();
            mHAPlayer.addRemoveBookmark();
        }
        sendBroadcast();
        isBackPress = true;
        super.onBackPressed();
    }

    /**
     * The slideshow is visible only for audio VOD content; otherwise it is hidden and its sliding
     * stops.
     */
    private void setAudioSlideShow() {
        if (currentPlayingVod != null && currentPlayingVod.getTypeAsContentType() == ContentType.AUDIO_VOD) {
            radioChannelSlideShow.setVisibility(View.VISIBLE);
            radioChannelSlideShow.setData(currentPlayingVod);
        } else {
            hideAudioSlideShow();
        }
    }

    private void hideAudioSlideShow() {
        radioChannelSlideShow.setVisibility(View.GONE);
        radioChannelSlideShow.stopSliding();
    }

    /**
     * Only series send EXIT_SERIES, carrying currentVodIndex; for example, while the third episode
     * plays the extra is 2.
     */
    private void sendBroadcast() {
        if (playable != null) {
            DebugLog.info(TAG, "sendBroadcast vodType: " + playable.getPlayType());
            if (VideoEnum.SERIES == playable.getPlayType()) {
                Intent intent = new Intent(EXIT_SERIES);
                intent.putExtra(CURRENT_VOD_INDEX, currentVodIndex);
                this.sendBroadcast(intent);
            }
        }
    }

    /**
     * Ignored while an ad plays; otherwise the base sync runs and the exit broadcast reports the
     * current index.
     */
    @Override
    public void syncPlay(boolean bool) {
        if (!mHAPlayer.getPlayable().isAdv()) {
            super.syncPlay(bool);
            sendBroadcast();
        }
    }

    @Override
    protected void onResume() {
        DebugLog.info(TAG, "onResume()");
        super.onResume();
        // Skipped while the player is paused. For a series with the panel not visible, the series
        // number button and the panel are shown; for other content that is not an ad, the panel is
        // hidden.
        if (!mPlayerPause) {
            mSurface.getMiniEPGHandleText().setBackgroundResource(R.drawable.btepisodeplayer02);
            if ((mSurface.getChannelPanel().getVisibility() != View.VISIBLE)
                    && playable.getPlayType() == VideoEnum.SERIES) {
                mplayerCtrlBar.getmSeriesNumBtn().setVisibility(View.VISIBLE);
                mSurface.getChannelPanel().setVisibility(View.VISIBLE);
            } else if (!playable.isAdv()) {
                mSurface.getChannelPanel().setVisibility(View.GONE);
            }
            hasSeries();
        }
    }

    /**
     * Reports playback start for the playable's VOD id; it needs the reporter, the playable and
     * its VOD. upLoginOutRecord below differs only in its first code.
     */
    void upLoginRecord() {
        if (upReport != null && playable != null && playable.getVod() != null) {
            upReport.playRecord("4", playable.getVod().getId(), "3", null);
        }
    }

    void upLoginOutRecord() {
        if (upReport != null && playable != null && playable.getVod() != null) {
            upReport.playRecord("5", playable.getVod().getId(), "3", null);
        }
    }

    /**
     * currentPlayingVod must be set before getCurrentSeriesVodIndex, which compares ids against
     * it. With an absent or empty list the index stays 0.
     */
    private void setCurPlayingVod() {
        DebugLog.info(TAG, "setCurPlayingVod");
        if (playable != null && playable.getVod() != null) {
            currentPlayingVod = playable.getVod();
            if (playable.getSitcomList() != null && !(playable.getSitcomList().isEmpty())) {
                currentVodIndex = getCurrentSeriesVodIndex();
            }
            setAudioSlideShow();
            DebugLog.info(TAG, "currentVodIndex = " + currentVodIndex);
        }
    }

    /**
     * The series number button shows a 1-based index: index 0 shows 1, and so does an id that is
     * not found, because the lookup then returns 0.
     */
    private void initVodPlayerDisplayStyle() {
        DebugLog.info(TAG, "initVodPlayerDisplayStyle");
        if (playable != null) {
            mplayerTitle.setMediaName(getVodTitle());
            mplayerCtrlBar.getmSeriesNumBtn().setText("" + (getCurrentSeriesVodIndex() + 1));
            mplayerCtrlBar.getTextBeginTime().setVisibility(View.VISIBLE);
            mplayerCtrlBar.getTextFlid().setVisibility(View.VISIBLE);
            mplayerCtrlBar.getTextEndTime().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The business buttons are enabled again at both the start and the end of buffering.
     */
    @Override
    public void startBuffering() {
        super.startBuffering();
        showBusinessButtons();
    }

    @Override
    public void endBuffering() {
        super.endBuffering();
        showBusinessButtons();
    }

    private void showBusinessButtons() {
        DebugLog.info(TAG, "showBusinessButtons  " + getPlayAdType());
        mplayerCtrlBar.setBitrateSelect(true);
        mplayerCtrlBar.setPlayPause(true);
        mplayerCtrlBar.getTextBitrateSelect().setClickable(true);
    }

    /**
     * Rebuilt on every episode switch so the info window reflects the new currentPlayingVod.
     */
    private void initInfoWindowComponent() {
        infoWindow = new MediaInfoWindow(this, currentPlayingVod, mplayerTitle.getInfoLayout());
    }

    @Override
    public void showChapterGallery() {
        hideInfo();
    }

    /**
     * Acts only while main content plays, not during an ad. The old episode's bookmark is saved
     * before reset releases the player; the drawer is then closed and the chosen episode started,
     * and startPlay is cleared afterwards.
     */
    public void playCustomSeries(Message msg) {
        if (getPlayAdType() != PlayAdState.PlayAdType.PLAYING_VODORTVOD) {
            DebugLog.info(TAG, "playCustomSeries mIsPlayingVodOrTvod is false!!!");
            return;
        }
        clickVod = (Vod) msg.obj;
        if (clickVod != null) {
            mHAPlayer.addRemoveBookmark();
            reset();
            mSurface.hidePauseImgView();
            mSurface.getChannelPanel().setVisibility(View.GONE);
            mSurface.getChannelPanel().setOpen(false, false);
            startSeriesPlayer(clickVod);
            startPlay = false;
        }
    }

    @Override
    public void startPlaying() {
        super.startPlaying();
        // Once non-ad content starts, the skip button is hidden.
        if (!mHAPlayer.getPlayable().isAdv()) {
            if (skipAdButton != null) {
                skipAdButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops seek tracking, hides the surface, zeroes the seek bar and both time labels, and
     * releases the player. reLaunchCorePlayer and showProgressView make the surface visible again.
     */
    private void reset() {
        stopTrackSeekProgress();
        if (null != mSurfaceView) {
            mSurfaceView.setVisibility(View.GONE);
        }
        mplayerCtrlBar.setEnable(false);
        mplayerCtrlBar.getSeekBarTime().setProgress(0);
        mplayerCtrlBar.getTextBeginTime().setText("00:00:00");
        mplayerCtrlBar.getTextEndTime().setText("00:00:00");
        mHAPlayer.changeRelease();
    }

    @Override
    protected void showNormalButtons() {
        mplayerCtrlBar.setBitrateSelect(false);
        hideBitRate();
        hideAudio();
        hideSubtitle();
    }

    @Override
    public void pause() {
        // Pausing is allowed only during main content.
        if (getPlayAdType() == PlayAdState.PlayAdType.PLAYING_VODORTVOD) {
            super.pause();
            showBusinessButtons();
        }
    }

    @Override
    public void onSeekComplete() {
        DebugLog.info(TAG, "onSeekComplete()");
        super.onSeekComplete();
    }

    @Override
    protected void resumePlay() {
        super.resumePlay();
        showBusinessButtons();
    }

    /**
     * Runs when a playable ends; the countdown and skip button are stopped first. When an ad ends,
     * it is reported and the front/rear branching applies. When content ends, the front ad is
     * marked as played; a non-episode VOD with a rear ad then plays that ad, creating the skip
     * button if needed. Otherwise playback finishes. Episodes never get a rear ad here.
     */
    @Override
    public void endPlay() {
        pauseAdvTimer();
        disableSkipAdButton();
        if (playable.isAdv()) {
            AdManager.getInstance().advReport(playable.getAdvContentKey(), advDisplayTime,
                    mHAPlayer.getCurrentPlayingPositionInSecond());
            if (isFrontAdvPlayed) {
                allThingDisplayed();
                super.reLaunchCorePlayerWithoutStart(playableBeforeAdv, null, true);
            } else {
                isFrontAdvPlayed = true;
                super.reLaunchCorePlayer(playableBeforeAdv, null, true);
            }
        } else {
            // Set so that when a following rear ad ends, the finishing branch runs instead of
            // restarting the content.
            isFrontAdvPlayed = true;
            if (!(VodUtil.isEpisode(mHAPlayer.getPlayable().getVod()))) {
                if (rearAdvPlayable != null) {
                    if (skipAdButton == null) {
                        initSkipAd(true);
                    }
                    super.reLaunchCorePlayer(rearAdvPlayable, null, true);
                } else {
                    allThingDisplayed();
                }
            } else {
                allThingDisplayed();
            }

        }
    }

    /**
     * Marks completion first, because onReallyEndPlay acts only when isCompletion is set.
     */
    private void allThingDisplayed() {
        onPlayContentComplete();
        onReallyEndPlay();
    }

    /**
     * Sends the exit record, then moves to the next episode if there is one, saving the bookmark
     * and resetting the play button and seek bar. Otherwise it saves the bookmark unless leaving
     * by back, and runs the base endPlay. For series, after playNextSeries has set
     * currentPlayingVod to the new episode, that episode's number is stored.
     */
    private void onReallyEndPlay() {
        if (isCompletion) {
            startPlay = false;
            upLoginOutRecord();
            if (hasNextVod()) {
                if (null != mHAPlayer) {
                    mHAPlayer.addRemoveBookmark();
                }

                playNextSeries();
                mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(R.drawable.vod_play_pause_fouc);
                mplayerCtrlBar.setPlayPause(false);
                mplayerCtrlBar.setSeekBarTime(false);
            } else {
                if (!isBackPress) {
                    mHAPlayer.addRemoveBookmark();
                }
                super.endPlay();
            }
            if (VideoEnum.SERIES == playable.getPlayType()) {
                addSeriesNum();
            }
        }
    }

    private void onPlayContentComplete() {
        isCompletion = true;
        mplayerTitle.setbtnBackClickable(true);
    }

    /**
     * True only for a series whose index is below the last position; with 5 episodes, index 3
     * gives true and index 4 gives false.
     */
    private boolean hasNextVod() {
        boolean bNextEnable = false;
        if (playable != null && playable.getSitcomList() != null) {
            int sitcomSize = playable.getSitcomList().size();
            if (VideoEnum.SERIES == playable.getPlayType() && currentVodIndex < sitcomSize - 1) {
                bNextEnable = true;
            }
        }
        DebugLog.info(TAG, "bNextEnable: " + bNextEnable);
        return bNextEnable;
    }

    /**
     * Logs whether a previous and a next episode exist for the current index.
     */
    private void hasSeries() {
        hasPreVod();
        hasNextVod();
    }

    /**
     * True only for a series whose current index is above 0.
     */
    private boolean hasPreVod() {
        boolean bPreEnable = false;
        if (playable != null && playable.getSitcomList() != null) {
            if (VideoEnum.SERIES == playable.getPlayType() && currentVodIndex > 0) {
                bPreEnable = true;
            }
        }
        DebugLog.info(TAG, "bPreEnable: " + bPreEnable);
        return bPreEnable;
    }

    /**
     * The index is recomputed from currentPlayingVod and incremented, and must fall inside the
     * list; with 5 episodes, index 4 becomes 5 and nothing starts. isCompletion is cleared so
     * onReallyEndPlay does nothing until the new episode completes.
     */
    private void playNextSeries() {
        DebugLog.info(TAG, "hasNextVod: " + hasNextVod());
        super.nextPlay();
        isCompletion = false;
        Vod tempVod = new Vod();
        int indexOfCur = getCurrentSeriesVodIndex() + 1;
        if (indexOfCur > 0 && indexOfCur < playable.getSitcomList().size()) {
            tempVod = playable.getSitcomList().get(indexOfCur);
            reset();
            mSurface.hidePauseImgView();
            startSeriesPlayer(tempVod);
        }

    }

    /**
     * The current index must be above 0; the episode before it starts after its bookmark is saved.
     * At index 0 nothing happens.
     */
    private void playPreSeries() {
        super.prePlay();
        int indexOfCur = getCurrentSeriesVodIndex();
        isCompletion = false;
        Vod tempVod = new Vod();
        if (indexOfCur > 0 && indexOfCur < playable.getSitcomList().size()) {
            tempVod = playable.getSitcomList().get(indexOfCur - 1);
            mHAPlayer.addRemoveBookmark();
            reset();
            mSurface.hidePauseImgView();
            startSeriesPlayer(tempVod);
        }

    }

    /**
     * Listens for the purchase success and failure actions; onDestroy unregisters the receiver.
     */
    private void registerBuySuccess() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bulgaria.authorization.buysuccess");
        intentFilter.addAction("com.bulgaria.authorization.buyfail");
        registerReceiver(buyBroadCastReceiver, intentFilter);
    }

    /**
     * Handled on phones only. Both outcomes dismiss the progress dialog, and success also restarts
     * the last clicked episode if there is one.
     */
    private BroadcastReceiver buyBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            DebugLog.info(TAG, " action = " + action);
            if (!Settings.isTablet()) {
                if (action.equals("com.bulgaria.authorization.buysuccess")) {
                    BlockedProgressDialog.dismissProgress();
                    if (clickVod != null) {
                        startSeriesPlayer(clickVod);
                    }
                } else if (action.equals("com.bulgaria.authorization.buyfail")) {
                    BlockedProgressDialog.dismissProgress();
                }
            }
        }
    };

    /**
     * Every episode switch runs through here. The language is applied again, then the current
     * item, index, title and info window are updated. A new MainPlayer is then built with the
     * bookmark check marked successful, given the error handler, and started with the parent VOD,
     * the list and the chosen episode.
     */
    private void startSeriesPlayer(Vod playVod) {
        DebugLog.info(TAG, "startSeriesPlayer()");
        processCurLanguage();
        currentPlayingVod = playVod;
        currentVodIndex = getCurrentSeriesVodIndex();
        hasSeries();
        initVodPlayerDisplayStyle();
        hideAudioSlideShow();
        initInfoWindowComponent();
        PlayCheckStatus mPlayCheckStatus = new PlayCheckStatus();
        mPlayCheckStatus.setCheckQueryBookmark(CheckStatusResult.SUCCESS);
        hideErrorView();
        instance = new MainPlayer(mPlayCheckStatus);
        instance.setFullScreenHandler(handler);
        instance.startSeriesPlayer(this, playable.getFatherVod(), playable.getSitcomList(), playVod);
        if (mplayerCtrlBar.getBarCtrl() != null) {
            // With a control bar present, the subtitle track is reset, the first option is checked
            // and the bitrate label shows auto.
            mHAPlayer.resetSubtitleTrack();
            mplayerCtrlBar.getBarCtrl().setCurrentCheckId(0);
            mplayerCtrlBar.getTextBitrateSelect().setText(R.string.auto);
        }
        // Cleared so an ad before the new episode counts as a front ad; any running ad countdown
        // is also stopped.
        isFrontAdvPlayed = false;
        isFirstVodDisplaying = false;
        pauseAdvTimer();
        disableSkipAdButton();
        if (vodEpisodeAdapter != null) {
            vodEpisodeAdapter.notifyDataSetChanged();
        }
        showProgressView();
    }

    /**
     * After the base relaunch, the current item and index come from the new playable, so the title
     * and series number match it. If a series drawer is visible, its selection moves to the
     * current item.
     */
    @Override
    public void reLaunchCorePlayer(Playable p, PlayCheckStatus status) {
        if (null != mSurfaceView) {
            mSurfaceView.setVisibility(View.VISIBLE);
        }

        super.reLaunchCorePlayer(p, status);
        currentPlayingVod = p.getVod();
        currentVodIndex = getCurrentSeriesVodIndex();
        hasSeries();
        initVodPlayerDisplayStyle();
        if (VideoEnum.SERIES == playable.getPlayType() && mSurface.getListViewDrawer().getVisibility() == View.VISIBLE) {
            setCurrentVod();
        }
    }

    /**
     * Saves the current episode's number under the parent VOD's id.
     */
    private void addSeriesNum() {
        if (playable != null && VideoEnum.SERIES == playable.getPlayType()) {
            SharedPreferenceUtil.getInstance().saveEpsSitSharedPre(playable.getFatherVod().getId(),
                    currentPlayingVod.getSitcomNumber());
        }
    }

    /**
     * Linear search for the first entry whose id matches currentPlayingVod; that index is also
     * written to the static PlayerCore.currentVodIndex. With no match or no list it returns 0 and
     * leaves PlayerCore's value unchanged.
     */
    private int getCurrentSeriesVodIndex() {
        int index = 0;
        if (playable != null && playable.getSitcomList() != null) {
            int totalSize = playable.getSitcomList().size();
            for (int i = 0; i < totalSize; i++) {
                Vod vod = (Vod) playable.getSitcomList().get(i);
                if (vod != null && vod.getId().equals(currentPlayingVod.getId())) {
                    PlayerCore.getInstance();
                    PlayerCore.currentVodIndex = i;
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * A VOD uses the current item's name. A series uses the episode at currentVodIndex, falling
     * back to the parent's name when that name is empty. A clip uses a prefix string, the parent
     * name and a two-digit number in parentheses (number 7 gives "(07)", 12 gives "(12)"),
     * shortened by subTitle. Other play types return an empty string.
     */
    public String getVodTitle() {
        String titleName = "";
        if (VideoEnum.VOD == playable.getPlayType()) {
            titleName = currentPlayingVod.getName();
        } else if (VideoEnum.SERIES == playable.getPlayType()) {
            List<Vod> sitcomList = playable.getSitcomList();
            if (null != sitcomList) {
                titleName = sitcomList.get(currentVodIndex).getName();
            }
            if (null == titleName || "".equals(titleName)) {
                titleName = playable.getFatherVod().getName();
            }

        } else if (VideoEnum.CLIPS == playable.getPlayType()) {
            if (playable.getSitcomList() != null && playable.getFatherVod() != null) {
                List<Vod> sitcomList = playable.getSitcomList();
                String fatherVodName = playable.getFatherVod().getName();
                String childNumStr = "0";
                if (sitcomList.get(currentVodIndex).getSitcomNumber() < 10) {
                    childNumStr += sitcomList.get(currentVodIndex).getSitcomNumber();
                } else {
                    childNumStr = String.valueOf(sitcomList.get(currentVodIndex).getSitcomNumber());
                }
                titleName = SessionService.getAppContext().getString(R.string.play_vod_name1) + fatherVodName + "("
                        + childNumStr + ")";
                titleName = subTitle(titleName);
            } else {
                titleName = SessionService.getAppContext().getString(R.string.play_vod_name1)
                        + playable.getVod().getName();
            }
        }
        return titleName;
    }

    /**
     * Shortens a title that is too long for the screen, keeping its "(number)" suffix.
     */
    private String subTitle(String title) {
        String s = title;
        if (null != title) {
            DisplayMetrics metric = getResources().getDisplayMetrics();
            int length = title.length();
            // The limit is 28 characters times the display density: 56 at density 2.
            int maxSeriesTxt = (int) (28 * metric.density);
            int subend = 0;
            int numberStart = title.lastIndexOf("(");
            String numName = title.substring(numberStart, length);
            // Leaves room for the suffix plus 4 characters. Example: a 70-character title ending
            // in "(07)" at density 2 gives subend = 56 − 8 = 48, so the result is 48 characters,
            // "..." and "(07)", 55 in all.
            subend = maxSeriesTxt - (numName.length() + 4);
            if (length > maxSeriesTxt && subend > 0) {
                title = title.substring(0, subend);
                s = title + "..." + numName;
            }
        }
        return s;
    }

    @Override
    public void prePlay() {
        DebugLog.info(TAG, "prePlay");
        if (isPreviousEnable()) {
            // Posts message -8002 to seriesHandle, which calls playPreSeries.
            seriesHandle.sendEmptyMessage(-8002);
        }
    }

    @Override
    public void nextPlay() {
        DebugLog.info(TAG, "nextPlay");
        // Uses the same series check as prePlay; message -8003 leads to playNextSeries.
        if (isPreviousEnable()) {
            seriesHandle.sendEmptyMessage(-8003);
        }
    }

    /**
     * Whether a series with a non-empty episode list is playing
     */
    public boolean isPreviousEnable() {
        boolean bPreviousEnable = false;
        // A null playable gives false before the list is read.
        if (playable == null) {
            return bPreviousEnable;
        }
        if (VideoEnum.SERIES == playable.getPlayType()) {
            if (!(playable.getSitcomList().isEmpty())) {
                bPreviousEnable = true;
            }
        }
        return bPreviousEnable;
    }

    /**
     * Maps -8002 to the previous episode and -8003 to the next; other codes are ignored.
     */
    private ViewHandler seriesHandle = new ViewHandler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case -8002:
                playPreSeries();
                break;
            case -8003:
                playNextSeries();
                break;
            default:
                break;
            }
        }
    };

    /**
     * Applies the stored app language again before each episode switch; an empty value leaves the
     * current language as it is.
     */
    private void processCurLanguage() {
        String curLang = SettingLanguageUtil.getLanguage();
        if (!TextUtils.isEmpty(curLang)) {
            DebugLog.info(TAG, "curLang = " + curLang);
            SettingLanguageUtil.setAppLanguage(curLang);
        }

    }

    @Override
    public void onPanelClosed(Panel panel) {
        setChannelPanelBackground();
    }

    @Override
    public void onPanelOpened(Panel panel) {

    }

    /**
     * Before the drawer opens, the title, control bar and bitrate, audio and subtitle menus are
     * hidden, and the list moves to the current item.
     */
    @Override
    public void onBeingReadyPanelOpening(Panel panel) {
        setChannelPanelBackground();
        mplayerTitle.hide();
        mplayerCtrlBar.hide();
        hideBitRate();
        hideAudio();
        hideSubtitle();
        hideControlView();
        setCurrentVod();
    }

    /**
     * Picks the song or episode adapter by the same audio test as showEpisodeView.
     */
    private void setCurrentVod() {
        if (VodUtil.isAudioVod(currentPlayingVod)) {
            setCurrentSong();
        } else {
            setCurrentEpisode();
        }
    }

    /**
     * Marks the current item in the adapter, then scrolls the list to the position the adapter
     * reports for it.
     */
    private void setCurrentSong() {
        mSurface.getListViewDrawer().setVisibility(View.VISIBLE);
        songsAdapter.setSelectVod(currentPlayingVod);
        songsAdapter.notifyDataSetChanged();
        mSurface.getListViewDrawer().setSelection(songsAdapter.getSelectedVodPosition());
    }

    private void setCurrentEpisode() {
        mSurface.getListViewDrawer().setVisibility(View.VISIBLE);
        vodEpisodeAdapter.setSelectVod(currentPlayingVod);
        vodEpisodeAdapter.notifyDataSetChanged();
        mSurface.getListViewDrawer().setSelection(vodEpisodeAdapter.getSelectedVodPosition());
    }

    @Override
    public void onItemClick(Vod mVod, int position) {
        disableSkipAdButton();
        // A tap on the episode already playing does nothing while the surface exists and is
        // visible; otherwise the drawer closes and the episode goes to playCustomSeries in a
        // Message.
        if (!mVod.getId().equals(currentPlayingVod.getId()) || null == mSurfaceView
                || mSurfaceView.getVisibility() != View.VISIBLE) {
            mSurface.getChannelPanel().setVisibility(View.GONE);
            mSurface.getChannelPanel().setOpen(false, false);
            Message msg = new Message();
            msg.obj = mVod;
            playCustomSeries(msg);
        }
    }

    @Override
    public void onPlayClick(Vod mVod) {
    }

    @Override
    public void getAllProfile(List<MultiProfile> profileList) {

    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {

    }

    /**
     * Show the progress view
     */
    public void showProgressView() {
        // The surface and the blocking progress dialog are shown only when the surface exists.
        if (mSurfaceView != null) {
            mSurfaceView.setVisibility(View.VISIBLE);
            BlockedProgressDialog.showProgress(this);
        }
    }

    /**
     * Given to each MainPlayer in startSeriesPlayer; message 500 hides the slideshow and shows the
     * error node held by PlayerCore.
     */
    ViewHandler handler = new ViewHandler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 500:
                hideAudioSlideShow();
                showErrorView(PlayerCore.getInstance().getErrorStringNode());
                break;
            default:
                break;
            }
        }
    };

}
