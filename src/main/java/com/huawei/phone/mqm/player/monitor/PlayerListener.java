/*
 * Routes player-screen user events and adaptive-streaming player events to one PlayerCtrlable held
 * by a process-wide singleton. Each OttObservable adds the singleton as an observer when it is
 * constructed. update keeps only PLAYER_ACTIVITY_OBSERVABLEID events, debounces taps, then runs
 * the component, custom and common handlers in that order. Player events arrive through
 * playerEventChanged, and each handled id maps to one executor callback. A controller must call
 * generatePlayerCtrlable before events can act and releaseCtrlable when it is done; while the
 * executor is null, every handler logs an error and drops the event.
 */
package com.huawei.phone.mqm.player.monitor;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.player.bean.HAPlayerEvent;
import com.huawei.phone.mqm.player.bean.UserEvent;
import com.huawei.phone.mqm.player.constant.EnumUserEventId;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;

import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer for user events and IHAPlayerEventListener for streaming player events, so
 * both sources feed the same executor.
 */
public final class PlayerListener implements Observer, IHAPlayerEventListener {

    private static final String TAG = "PlayerListener";

    // 只保留一个实例
    private static PlayerListener instance = null;

    /**
     * The single receiver of all dispatched commands. It is null until generatePlayerCtrlable runs
     * and again after releaseCtrlable.
     */
    private PlayerCtrlable playerExecutor = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private PlayerListener() {
    }

    /**
     * 播放器指令分发器。分发器用于分发来自代理、播放器的指令。产生有效、唯一的控制者。
     * 
     * @return PlayerListener
     */

    public static synchronized PlayerListener getInstance() {
        // Because the method is synchronized, the check and the creation are atomic, so concurrent
        // first callers share one instance.
        if (instance == null) {
            instance = new PlayerListener();
        }
        return instance;
    }

    /**
     * 生成并保存当前使用的PlayerCtrlable实例。由控制类产生。
     * 
     * @param ctrl
     *            控制类
     */
    public void generatePlayerCtrlable(PlayerCtrlable ctrl) {
        // Replaces any earlier executor, so the controller that registered last receives all later
        // events.
        playerExecutor = ctrl;
    }

    /**
     * 释放PlayerCtrlable资源。
     */
    public void releaseCtrlable() {
        playerExecutor = null;
    }

    /**
     * 获取当前播放器实例
     * 
     * @return PlayerCtrlable
     */
    public PlayerCtrlable getPlayerCtrlable() {
        return playerExecutor;
    }

    /**
     * 按键事件监听回调，收到事件后，进行防抖处理。
     * 
     * @param observable
     *            被观察者
     * @param data
     *            UI 事件对象
     */
    @Override
    public void update(Observable observable, Object data) {
        // A null observable is ignored. Any other observable is cast to OttObservable, so this
        // observer must be registered only on OttObservable instances, or the cast throws
        // ClassCastException.
        if (observable != null) {
            final OttObservable.EventType id = ((OttObservable) observable)
                    .getObservableId();
            // Only player-screen events are handled, and for them data must be a UserEvent;
            // observables with other ids, such as the base id, are ignored.
            if (id == OttObservable.EventType.PLAYER_ACTIVITY_OBSERVABLEID) {
                final UserEvent event = (UserEvent) data;
                handleUserEvent(event);
            }
        }
    }

    /**
     * 处理用户输入事件
     * 
     * @param userEvent
     *            用户事件
     */
    private synchronized void handleUserEvent(UserEvent userEvent) {
        // 其他Seek事件、滑动事件、声音调整事件不能防抖

        EnumUserEventId userEventId = userEvent.getId();

        // TOUCH_PLAY_TITLE and TOUCH_PLAY_CONTROL never pass. TOUCH_SURFACE_EVENT, SEEK_EVENT and
        // VOICE_CHANGE_EVENT always pass, so continuous drags are not throttled. Any other event
        // passes only when isFastDoubleClick(300L) returns false; short-circuiting means that
        // check runs only for these other events. For example, a SEEK_EVENT is always dispatched,
        // while a PAUSE_EVENT is dropped if the utility reports a second click within 300 ms.
        if ((userEventId != EnumUserEventId.TOUCH_PLAY_TITLE
                && userEventId != EnumUserEventId.TOUCH_PLAY_CONTROL || userEventId == EnumUserEventId.SEEK_EVENT || userEventId == EnumUserEventId.VOICE_CHANGE_EVENT)
                && (userEventId == EnumUserEventId.TOUCH_SURFACE_EVENT
                        || userEventId == EnumUserEventId.SEEK_EVENT || userEventId == EnumUserEventId.VOICE_CHANGE_EVENT
                        || !DealSecondClickUtil.isFastDoubleClick(300L))) {
            // The order matters: the component step resets the timer and hides unrelated panels
            // before the custom and common steps act on the event. Each step checks playerExecutor
            // on its own.
            playerComponentEvent(userEventId);
            playerCustomEvent(userEventId, userEvent);
            playerCommonEvent(userEventId);
        }
    }

    /**
     * 播放器通用事件。
     * 
     * @param eventId
     *            事件ID
     */
    private void playerCommonEvent(EnumUserEventId eventId) {
        DebugLog.info(TAG, "update > handleUserEvent > playerCommonEvent:" + eventId);

        // A missing executor stops only this step; the other two steps still run and log their own
        // error.
        if (playerExecutor == null) {
            DebugLog.error(TAG, "playerCommonEvent > playerExecutor==null");
            return;
        }

        // 收到Event后执行相应的逻辑
        switch (eventId) {
        case RETURN_LIVETV:
            playerExecutor.returnLive();
            break;

        case PRE_PLAY_EVENT:
            playerExecutor.prePlay();
            break;

        case NEXT_PLAY_EVENT:
            playerExecutor.nextPlay();
            break;

        // 更新声音
        case VOICE_TOUCH_END_EVENT:
            playerExecutor.updateMediaVoice();
            break;

        // 返回按钮事件
        case ACTIVITY_BACK_EVENT:
            playerExecutor.back();
            break;

        case SHOW_CHAPTER_EVRNT:
            playerExecutor.showChapterGallery();
            break;

        case SHOW_INFO_EVENT:
            playerExecutor.showInfo();
            break;

        // 更新同步播放事件
        case SYNC_PLAY_EVENT:
            // Sync playback is always requested with true here.
            playerExecutor.syncPlay(true);
            break;

        default:
            break;
        }
    }

    /**
     * PlayerActivity的自定义事件。
     * 
     * @param eventId
     *            事件ID
     * @param userEvent
     *            UserEvent
     */
    private void playerCustomEvent(EnumUserEventId eventId, UserEvent userEvent) {
        DebugLog.info(TAG, "update > handleUserEvent > playerCustomEvent:" + eventId);

        if (playerExecutor == null) {
            DebugLog.error(TAG, "playerCustomEvent > playerExecutor==null");
            return;
        }

        // 收到Event后执行相应的逻辑
        if (eventId == EnumUserEventId.PLAY_CHAPTER_EVENT) {
            playerExecutor.playChapter(userEvent);
        }

        else if (eventId == EnumUserEventId.SHOW_CHANGE_BITRATE_EVENT) {
            // Opening one selection panel closes the other two: bitrate hides language and
            // subtitle, audio hides bitrate and subtitle, and subtitle hides audio and bitrate.
            playerExecutor.showChangeBitrate(userEvent);
            playerExecutor.hideLanguage();
            playerExecutor.hideSubtitle();

        }

        else if (eventId == EnumUserEventId.CHANGE_BITRATE_EVENT) {
            playerExecutor.changeBitrate(userEvent);
        }

        else if (eventId == EnumUserEventId.SHOW_CHANGE_AUDIO_EVENT) {
            playerExecutor.showChangeAudio(userEvent);
            playerExecutor.hideBitRate();
            playerExecutor.hideSubtitle();
        }

        // 更新声音轨道
        else if (eventId == EnumUserEventId.CHANGE_AUDIO_EVENT) {
            // After the chosen track is applied, the panel it was picked from is closed; subtitle
            // changes follow the same pattern.
            playerExecutor.changeAudio(userEvent);
            playerExecutor.hideAudio();
        }

        // 更新字幕
        else if (eventId == EnumUserEventId.SHOW_CHANGE_SUBTITLE_EVENT) {
            playerExecutor.showChangeSubtitle(userEvent);
            playerExecutor.hideAudio();
            playerExecutor.hideBitRate();
        }
        // 切换字幕
        else if (eventId == EnumUserEventId.CHANGE_SUBTITLE_EVENT) {
            playerExecutor.changeSubtitle(userEvent);
            playerExecutor.hideSubtitle();
        }
        // 快进事件
        else if (eventId == EnumUserEventId.SEEK_EVENT) {
            // Seek and volume events reach here on every move, because they skip debouncing.
            playerExecutor.seek(userEvent);
        }

        // 音量滑动事件
        else if (eventId == EnumUserEventId.VOICE_CHANGE_EVENT) {
            playerExecutor.updateSystemVolume(userEvent);

        }

        else if (eventId == EnumUserEventId.PAUSE_EVENT) {
            playerExecutor.pause(userEvent);
        }
    }

    /**
     * 播放器客户端控件事件
     * 
     * @param eventId
     *            事件ID
     */
    private void playerComponentEvent(EnumUserEventId eventId) {
        DebugLog.info(TAG, "update > handleUserEvent > playerComponentEvent:" + eventId);

        if (playerExecutor == null) {
            DebugLog.error(TAG, "playerComponentEvent > playerExecutor==null");
            return;
        }

        // 收到Event后执行相应的逻辑
        playerExecutor.resetTimer();

        // Audio and bitrate events leave the other panels alone. Other events hide the episode
        // list, except SHOW_CHAPTER_EVRNT, which hides the programme info instead. For example,
        // SHOW_INFO_EVENT calls hideEpisodeInfo, while SHOW_CHAPTER_EVRNT calls hideInfo.
        if (eventId != EnumUserEventId.SHOW_CHANGE_AUDIO_EVENT
                && eventId != EnumUserEventId.CHANGE_AUDIO_EVENT) {
            if (eventId != EnumUserEventId.SHOW_CHANGE_BITRATE_EVENT
                    && eventId != EnumUserEventId.CHANGE_BITRATE_EVENT) {
                if (eventId != EnumUserEventId.SHOW_CHAPTER_EVRNT) {
                    playerExecutor.hideEpisodeInfo();// 隐藏剧集专用
                } else if (eventId != EnumUserEventId.SHOW_INFO_EVENT) {
                    playerExecutor.hideInfo();
                } else if (eventId != EnumUserEventId.PAUSE_EVENT) {
                    playerExecutor.hidePlayerCtrl();
                }
            }
        }
    }

    /**
     * Http Adaptive Streaming，播放器事件监听
     * 
     * @param newEvent
     *            播放器事件
     */
    @Override
    public void playerEventChanged(HAPlayerEvent newEvent) {
        // Player events need the same registered executor; without one they are logged and
        // dropped.
        if (playerExecutor == null) {
            DebugLog.error(TAG, "playerComponentEvent > playerExecutor==null");
            return;
        }

        // newEvent must not be null. Its id selects exactly one callback, and ids not listed here
        // are ignored.
        switch (newEvent.getId()) {
        case PLAY_ERROR_EVENT:
            // Only error events carry an error node, and it is passed on as received.
            final ErrorStringNode errorCode = newEvent.getPlayerErrorCode();
            playerExecutor.playError(errorCode);
            break;

        case START_BUFFERING_EVENT:
            playerExecutor.startBuffering();
            break;

        case END_BUFFERING_EVENT:
            playerExecutor.endBuffering();
            break;

        case UPDATE_BUFFERING_PERCENT_EVENT:
            // The buffering percent is forwarded as the float the event reports, with no scaling.
            float percent = newEvent.getBufferingPercent();
            playerExecutor.updateBufferingPercent(percent);
            break;

        case END_PLAY_EVENT:
            playerExecutor.endPlay();
            break;

        case START_PLAYING_EVENT:
            playerExecutor.startPlaying();
            break;

        case PREPARED_PLAY_EVENT:
            playerExecutor.onPrepared();
            break;

        case SEEK_COMPLETE:
            playerExecutor.onSeekComplete();
            break;

        default:
            break;
        }
    }

}
