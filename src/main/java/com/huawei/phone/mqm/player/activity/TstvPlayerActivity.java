/*
 * Plays time-shifted TV, where the seek bar spans the channel's time-shift window and seek
 * positions are turned into wall-clock playback times. getTSTVTime sets videoDuration from the
 * channel, and both seek and pause map currentTime to a real time by subtracting the remaining
 * window from NTP time, storing the result in tstvPlayTime. When ispltv is set, the buffering and
 * style overrides keep the play/pause button image in step with whether the user paused. Pausing
 * cancels the app-wide parental-control countdown, and resuming restarts it for the time left
 * until the next playbill begins.
 */
package com.huawei.phone.mqm.player.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.player.bean.UserEvent;
import com.huawei.phone.mqm.player.constant.VideoEnum;
import com.huawei.phone.mqm.player.state.EnumPlayerState;
import com.huawei.phone.mqm.player.util.CheckParentControlCountDownTimer;
import com.huawei.phone.mqm.player.view.MediaInfoWindow;
import com.huawei.playerinterface.DmpPlayer;
import com.cylara.R;

import java.util.Date;

/**
 * Tstv type player.
 *
 */
public class TstvPlayerActivity extends TvPlayerActivity {
    private static final String TAG = "TstvPlayerActivity";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        DebugLog.info(TAG, "TstvPlayerActivity --> onCreate()");
        super.onCreate(savedInstanceState);
        showStyle();
        infoWindow = new MediaInfoWindow(this, mplayerTitle.getInfoLayout());
        // The app-wide on-air flag is set each time this screen is created.
        App.getContext().setOnAir(true);
    }

    @Override
    public void startBuffering() {
        super.startBuffering();
        // Only in time-shift mode, after the parent's buffering start, the button is restored. A
        // user pause shows the pause overlay with the play icon, and otherwise the pause icon is
        // shown; either way the button is enabled again.
        if (ispltv) {
            if (mPlayerPause) {
                mSurface.showPauseImgView();
                mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(R.drawable.vod_play_play);
            } else {
                mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(R.drawable.vod_play_pause);
            }
            mplayerCtrlBar.setPlayPause(true);
        }
    }

    @Override
    public void endBuffering() {
        super.endBuffering();
        if (ispltv) {
            // The pause icon is shown only when the player is not in the pausing state and the
            // user has not paused. The TV play type gets the focused variant. Any other case shows
            // the overlay and the play icon.
            if(EnumPlayerState.PAUSEING_PLAYERSTATE != playerState && !mPlayerPause) {
                if(playable.getPlayType() == VideoEnum.TV) {
                    mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(R.drawable.vod_play_pause_fouc);
                }else{
                    mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(R.drawable.vod_play_pause);
                }
            }else{
                mSurface.showPauseImgView();
                mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(R.drawable.vod_play_play);
            }
            mplayerCtrlBar.setPlayPause(true);
        }
    }

    @Override
    public void startPlay(final Message msg) {
        // The parent's startPlay is not called here. This override only enables the channel panel
        // and, unless a seek drag is active, shows the normal buttons.
        mSurface.getChannelPanel().setClickable(true);
        if (!bIgnoreUpdateTimeFromPlayer) {
            showNormalButtons();
        }
    }

    @Override
    protected void showStyle() {
        DebugLog.info(TAG, "showStyle()>>> ispltv: " + ispltv);

        // The channel drawer, its listeners and the mini-EPG handle image are set up on the first
        // initialisation. Later calls in time-shift mode refresh only the record icon for the
        // channel.
        if (isFirstInitChannelDrawer){
            initChannelDrawer();
            setListener();
            mSurface.getMiniEPGHandleText().setBackgroundResource(R.drawable.btlistplay);
        }

        if (ispltv) {
            showTstvStyle();
            if (!isFirstInitChannelDrawer){
                recordIcon(channel);
            }
        } else {
            super.showStyle();
        }
    }

    @Override
    public void seek(UserEvent event) {
        if(startPlay) {
            // The event carries the position as text; a non-numeric value makes parseInt throw
            // NumberFormatException.
            timeProgress = Integer.parseInt(event.getSeekPosition());
            if (VideoEnum.TV != playable.getPlayType()) {
                DebugLog.info(TAG, "seek>>>>>>>>>");
                // While the thumb is dragged, the flag stops player time updates from moving
                // currentTime, so the shown time follows the thumb. Only when tracking stops is
                // the real seek issued and the flag cleared.
                bIgnoreUpdateTimeFromPlayer = true;
                currentTime = timeProgress;
                showSeekTime();
                if (event.isTrackStop()) {
                    DebugLog.info(TAG, "seekbarPopviewText");
                    seek(currentTime);
                    bIgnoreUpdateTimeFromPlayer = false;
                }
            }
        }
    }

    @Override
    public void seek(int seektime) {
        // 根据距当前时间的偏移计算时移的实际播放时间
        DebugLog.info(TAG, "[seek]" +seektime);
        mHAPlayer.blackOut(true);
        super.seek(seektime);
        // Example: a window of 3600 s gives videoDuration 3,600,000 ms. A seek to 3,000,000 leaves
        // an offset of 600,000 ms, so playback is set to NTP time minus ten minutes.
        int offsetTime = videoDuration - currentTime;
        long curntTimestamp = NtpTimeService.queryNtpTime();
        long startTime = curntTimestamp - offsetTime;
        tstvPlayTime = startTime;

        Date currentDate = new Date(startTime);
        DebugLog.debug(TAG, "seek to playTime == " +DateCalendarUtils.getFormatString("HH:mm:ss",currentDate ));
        changePlayTime(startTime);

        // The seek record is uploaded only on the first seek; this class never resets isSeekState.
        if (!isSeekState) {
            upSeekRecord();
            isSeekState = true;
        }
    }

    private void showTstvStyle() {
        // videoDuration must be set before the seek bar is styled, because seek and pause compute
        // offsets from it.
        getTSTVTime();
        DebugLog.info(TAG, "showStyle() videoDuration: " + videoDuration);
        mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(R.drawable.vod_play_pause);
        mplayerCtrlBar.setPlayPause(true);
        mSurface.getChannelPanel().setVisibility(View.INVISIBLE);
        mplayerCtrlBar.getSeekBarTime().setThumb(getResources().getDrawable(R.drawable.bt_slider_player));
    }

    @Override
    public void onBufferingUpdate(final DmpPlayer dmpPlayer, final int progress) {
        super.onBufferingUpdate(dmpPlayer, progress);
        // A progress of 100 or more is treated as buffering finished: the controls and drawer
        // button are re-enabled and the pause icon is restored.
        if (progress >= 100) {
            mplayerCtrlBar.setPlayPause(true);
            mplayerCtrlBar.setButtonDrawer(true);
            setChannelPanelBackground();
            mplayerCtrlBar.getBtnPlayPause().setBackgroundResource(R.drawable.vod_play_pause);
        }
    }

    @Override
    protected void showNormalButtons() {
        super.showNormalButtons();
        mplayerCtrlBar.getBtnPlayPause().setClickable(true);
    }

    private void getTSTVTime() {
        if (null != playable
            && null != playable.getChannel()) {
            // The length is multiplied by 1000 to get milliseconds. If playable or its channel is
            // null, videoDuration keeps its previous value.
            videoDuration = playable.getChannel().getPltvLength() * 1000;
        }
    }

    @Override
    public void pause(final UserEvent event) {
        super.pause(event);
        // When mPlayerPause is true after super.pause, the player is now paused. In that case the
        // shared timer is cancelled and cleared from the app so no stale timer remains, and
        // tstvPlayTime is frozen at the wall-clock moment being watched.
        if (mPlayerPause) {
            CheckParentControlCountDownTimer countDownTimer = App.getContext().getParentControlCountDownTimer();
            if (countDownTimer != null) {
                countDownTimer.cancel();
                App.getContext().setParentControlCountDownTimer(null);
            }
            int offsetTime = videoDuration - currentTime;
            long curntTimestamp = NtpTimeService.queryNtpTime();
            tstvPlayTime = curntTimestamp - offsetTime;
        } else {
            // On resume, the current and next playbills are looked up from tstvPlayTime. The
            // countdown is the time until the next one starts, ticking every 1000 ms. For example,
            // a next start 90 s ahead gives 90,000 ms. With no next playbill, no timer is started.
            setCurrentPlayBill(tstvPlayTime);
            setNextPlayBill(tstvPlayTime);
            if (nextPlayBill != null) {
                long timeInterval = nextPlayBill.getStartTimeAsCalendar().getTime().getTime() - tstvPlayTime;

                App.getContext().setParentControlCountDownTimer(
                        new CheckParentControlCountDownTimer(timeInterval, 1000L));
                App.getContext().getParentControlCountDownTimer().start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
