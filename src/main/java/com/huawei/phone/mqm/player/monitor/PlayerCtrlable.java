/*
 * Receives the commands that PlayerListener dispatches: each user event from the player screen and
 * each adaptive-streaming player event maps to one or more calls here. The implementation
 * registered through generatePlayerCtrlable is the only receiver.
 */
package com.huawei.phone.mqm.player.monitor;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.phone.mqm.player.bean.UserEvent;

/**
 * 
 * <p>
 * 具体描述：控制播放器相关事件
 *
 */
public interface PlayerCtrlable {
    /**
     * 接收到OnPrepared 事件后，做相应处理。
     */
    void onPrepared();

    /**
     * 接收到OnSeekComplete 事件后，做相应处理。
     */
    void onSeekComplete();

    /**
     * 开始播放
     */
    void startPlaying();

    /**
     * 切换播放源
     * 
     * @param isHwCodec  isHwCodec
     */
    void syncPlay(boolean isHwCodec);

    /**
     * Invoked for ACTIVITY_BACK_EVENT.
     */
    void back();

    /**
     * 显示节目信息
     */
    void showInfo();

    /**
     * 只隐藏节目信息
     */
    void hideInfo();

    /**
     * 播放控制条显示
     */
    void showPlayerCtrl();

    void hidePlayerCtrl();

    /**
     * 开始Buffer
     */
    void startBuffering();

    /**
     * Triggered by END_BUFFERING_EVENT from the streaming player and paired with startBuffering.
     */
    void endBuffering();

    /**
     * 更新Buffer
     * 
     * @param percent  percent
     */
    void updateBufferingPercent(float percent);

    void showChapterGallery();

    /**
     * 隐藏节目列表
     */
    void hideEpisodeInfo();

    void prePlay();

    void nextPlay();

    void returnLive();

    /**
     * After this call the dispatcher also calls hideBitRate and hideSubtitle, so one selection
     * panel stays open at a time.
     */
    void showChangeAudio(UserEvent event);

    void hideAudio();

    /**
     * PlayerListener calls this before every other handler for each user event it dispatches, so
     * an implementation can restart its idle timeout here.
     */
    void resetTimer();

    void showChangeSubtitle(UserEvent event);

    void hideSubtitle();

    void hideLanguage();

    void changeSubtitle(UserEvent event);

    void playChapter(UserEvent event);

    void showChangeBitrate(UserEvent event);

    void hideBitRate();

    void changeBitrate(UserEvent event);

    void endPlay();

    void pause(UserEvent event);

    /**
     * 快进时，更新快进进度条。
     * 
     * @param event  event
     */
    void seek(UserEvent event);

    /**
     * 更新当前的媒体声音值。
     */
    void updateMediaVoice();

    /**
     * 更新系统音量
     * 
     * @param event  event
     */
    void updateSystemVolume(UserEvent event);

    /**
     * 更新声音轨道
     * 
     * @param event  event
     */
    void changeAudio(UserEvent event);

    /**
     * 播放错误信息
     * 
     * @param event  event
     */
    void playError(ErrorStringNode event);

}
