/*
 * Turns clicks, touches, seek-bar drags and radio selections on the player control bar into
 * UserEvent notifications, and updates the bar's own widgets along the way. Each Android listener
 * callback dispatches on the view or group id. It then adjusts barView (icons, popup positions,
 * labels, volume bar visibility) and passes an event to the inherited sendEvent. The class
 * remembers the last bitrate radio id and the audio and subtitle names, so a repeated bitrate pick
 * is ignored and audio and subtitle events carry a name. The view passed in must be a
 * PlayerControlBar, because the constructor casts it.
 */
package com.huawei.phone.mqm.player.monitor.control;

import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.player.bean.UserEvent;
import com.huawei.phone.mqm.player.constant.EnumUserEventId;
import com.huawei.phone.mqm.player.monitor.component.PlayerBaseView;
import com.huawei.phone.mqm.player.monitor.component.PlayerControlBar;
import com.cylara.R;

/**
 * BarViewControl
 */
public class BarViewControl extends PlayerBaseControl implements SeekBar.OnSeekBarChangeListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * TAG
     */
    private static final String TAG = "BarViewControl";
    /**
     * DISMISS_POPUBWINDOW
     */
    public static final int DISMISS_POPUBWINDOW = 16;

    /**
     * currentCheckId 当前radio的id值
     */
    private int currentCheckId = 0;
    /**
     * 当前设置音轨的tag
     */
    private String currentAudioCheckTag = DEFAULT_LANGUAGE;
    /**
     * currentSubtitleTextCheck 当前设置字幕的text值
     */
    private String currentSubtitleCheckTag = DEFAULT_SUBTITLE;
    /**
     * 是否静音
     */
    private boolean isMute = false;

    /**
     * 控制器控件
     */
    private final PlayerControlBar barView;

    /**
     * BarViewControl
     * 
     * @param view
     *            PlayerBaseView
     */
    public BarViewControl(final PlayerBaseView view) {
        // The superclass stores the view first. getBaseview then returns it, and the cast throws
        // ClassCastException if it is not a PlayerControlBar.
        super(view);
        barView = (PlayerControlBar) getBaseview();
        // The language from SettingLanguageUtil is passed back to setAppLanguage only when it is
        // neither null nor empty, so an unset language leaves the app setting alone.
        String curLang = SettingLanguageUtil.getLanguage();
        if (curLang != null && !"".equalsIgnoreCase(curLang)) {
            SettingLanguageUtil.setAppLanguage(curLang);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Dispatch is by the RadioGroup's own id and checkedId is passed on unchanged; groups with
        // any other id are ignored.
        switch (group.getId()) {
        case R.id.media_language:
            audioCheckedChange(checkedId);
            break;
        case R.id.media_BitRate:
            bitRateCheckedChange(checkedId);
            break;
        case R.id.media_auto_subtitle:
            subtitleCheckedChange(checkedId);
            break;
        default:
            break;
        }
    }

    // 清晰度改变的动作
    private void bitRateCheckedChange(int checkedId) {
        // Picking the bitrate already recorded sends nothing, so a repeated check callback does
        // not produce a second CHANGE_BITRATE_EVENT; setCurrentCheckId can reset this record from
        // outside.
        if (currentCheckId != checkedId) {
            currentCheckId = checkedId;
            RadioButton radioButton = barView.getBitrateBadioButton();
            // When the new id is that of the bar's bitrate radio button, that button is also
            // checked explicitly.
            if (radioButton != null && currentCheckId == radioButton.getId()) {
                radioButton.setChecked(true);
            }

            UserEvent userEvent = new UserEvent();
            userEvent.setId(EnumUserEventId.CHANGE_BITRATE_EVENT);
            // The label is updated and the bitrate is stored on the event before sendEvent, so
            // observers get the event already filled in.
            foriengeChecked(userEvent, checkedId);
            sendEvent(userEvent);
        }
    }

    // 音轨改变的动作
    private void audioCheckedChange(int id) {
        // Looks for the entry in the bar's radio button list whose list index equals the id passed
        // in, and takes that button's text as the audio name. If no index matches, the previous
        // name (DEFAULT_LANGUAGE at first) is sent again, and an empty stored name is never
        // replaced.
        for (int idx = 0; idx < barView.getRadioButton().size(); idx++) {
            if (idx == id) {
                if (!TextUtils.isEmpty(currentAudioCheckTag)) {
                    RadioButton btn = (RadioButton) barView.getRadioButton().get(idx);
                    currentAudioCheckTag = btn.getText().toString();
                }
            }
        }

        // An event is sent on every call, even when the name did not change.
        UserEvent userEvent = new UserEvent();
        userEvent.setId(EnumUserEventId.CHANGE_AUDIO_EVENT);
        userEvent.setAudioName(currentAudioCheckTag);
        sendEvent(userEvent);
    }

    // 字幕改变的动作
    private void subtitleCheckedChange(int id) {
        // Same index lookup as for audio, on the same radio button list, starting from
        // DEFAULT_SUBTITLE; an empty stored name is never replaced.
        for (int idx = 0; idx < barView.getRadioButton().size(); idx++) {
            if (idx == id) {
                if (!TextUtils.isEmpty(currentSubtitleCheckTag)) {
                    RadioButton btn = (RadioButton) barView.getRadioButton().get(idx);
                    currentSubtitleCheckTag = btn.getText().toString();
                }
            }
        }

        UserEvent userEvent = new UserEvent();
        userEvent.setId(EnumUserEventId.CHANGE_SUBTITLE_EVENT);
        userEvent.setSubtitleName(currentSubtitleCheckTag);
        sendEvent(userEvent);
    }

    /**
     * 更新清晰度显示文本，并把选择的清晰度写入事件
     * 
     * @param userEvent
     *            UserEvent
     * @param checkedId
     *            int
     */
    private void foriengeChecked(final UserEvent userEvent, int checkedId) {
        DebugLog.debug(TAG, "foriengeChecked...");
        // Id 0 shows the R.string.auto text; any other id is the key used to read the label from
        // barView.bitrateBuf, so id 2 shows bitrateBuf.get(2). The event carries the id itself,
        // not the label.
        if (checkedId == 0) {
            barView.getTextBitrateSelect().setText(R.string.auto);
        } else {
            barView.getTextBitrateSelect().setText(barView.bitrateBuf.get(checkedId));
        }
        userEvent.setBitrate(checkedId);
    }

    /**
     * 设置当前的音量值
     * 
     * @param presentVoice
     *            int
     */
    public void setPresentVoiceStatus(int presentVoice) {
        // Zero or below counts as muted, so 0 gives true and 5 gives false; the icon is not
        // changed here.
        isMute = presentVoice <= 0;
    }

    /**
     * 发送音量改变事件
     * 
     * @param presentVoice
     *            int
     */
    public void handleVoiceChangedEvent(int presentVoice) {
        sendVoiceSeekbarEvent(EnumUserEventId.VOICE_CHANGE_EVENT, presentVoice);
    }

    /**
     * The volume travels as a decimal string, so 37 becomes "37".
     */
    private void sendVoiceSeekbarEvent(EnumUserEventId id, int presentVoice) {
        UserEvent userEvent = new UserEvent();
        userEvent.setId(id);
        userEvent.setVoice(Integer.toString(presentVoice));
        sendEvent(userEvent);
    }

    /**
     * 处理进度拖动
     * 
     * @param progress
     *            int
     */
    public void handleTimeChangedEvent(int progress) {
        DebugLog.info(TAG, "progress: " + progress);
        // Positions during a drag are sent with trackStop and isOver both false; only
        // onStopTrackingTouch sends them as true.
        sendTimeSeekbarEvent(EnumUserEventId.SEEK_EVENT, progress, false, false);
    }

    /**
     * 滑动进度条事件
     * 
     * @param id
     *            EnumUserEventId
     * @param progressValue
     *            int
     * @param trackStop
     *            boolean
     * @param isOver
     *            boolean
     */
    public void sendTimeSeekbarEvent(EnumUserEventId id, int progressValue, boolean trackStop, boolean isOver) {
        UserEvent userEvent = new UserEvent();
        userEvent.setId(id);
        userEvent.setSeekPosition(Integer.toString(progressValue));
        userEvent.setTrackStop(trackStop);
        userEvent.setBend(isOver);
        sendEvent(userEvent);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
        // The volume bar reacts to every change, whether from the user or set in code: it updates
        // the mute flag, then the icon, then sends VOICE_CHANGE_EVENT.
        case R.id.voice_seekbar:
            // 拖动音量条改变音量
            setPresentVoiceStatus(progress);
            changeVoicePic(progress <= 0);
            handleVoiceChangedEvent(progress);
            break;
        case R.id.media_seekbar:
            DebugLog.info(TAG, "progress: " + progress + ",fromUser = " + fromUser);
            // Progress set in code is logged but not sent, so only user drags produce SEEK_EVENT
            // here.
            if (fromUser) {
                handleTimeChangedEvent(progress);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Marks the media bar as being dragged; onStopTrackingTouch clears the mark again.
        if (R.id.media_seekbar == seekBar.getId()) {
            barView.setProgressClick(true);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
        case R.id.voice_seekbar:
            // Releasing the volume bar sends VOICE_TOUCH_END_EVENT, which carries no volume value.
            sendEvent(EnumUserEventId.VOICE_TOUCH_END_EVENT);
            break;
        case R.id.media_seekbar:
            // The drag mark is cleared first; the final seek then carries the bar's last progress
            // with trackStop and isOver both true.
            barView.setProgressClick(false);
            DebugLog.info(TAG, "seekBar.getProgress():" + seekBar.getProgress());
            sendTimeSeekbarEvent(EnumUserEventId.SEEK_EVENT, seekBar.getProgress(), true, true);
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        DebugLog.info(TAG, "onTouch = " + view.getId());
        // Every touch sends TOUCH_PLAY_CONTROL. The base onTouch returns false, so the touch is
        // not consumed and the view can still treat it as a click.
        sendEvent(EnumUserEventId.TOUCH_PLAY_CONTROL);
        return super.onTouch(view, event);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        case R.id.media_pause_layout:
            sendEvent(EnumUserEventId.PAUSE_EVENT);
            break;
        case R.id.tstv_icon_img:
            sendEvent(EnumUserEventId.RETURN_LIVETV);
            break;
        case R.id.media_btn_fullscreen_rl:
            sendEvent(EnumUserEventId.SYNC_PLAY_EVENT);
            break;
        case R.id.media_auto_subtitle:
            // Centres the subtitle popup over its label using x = labelX - (popupWidth -
            // labelWidth) / 2. A label at x 300 and 100 wide, with a popup 200 wide, gives 300 -
            // 50 = 250, so both centres sit at 350. The width difference is an integer division,
            // so an odd difference loses half a pixel.
            barView.getSubtitleLayout()
                    .setX(
                            barView.getTextSubtitleSelect().getX()
                                    - (barView.getSubtitleLayout().getWidth() - barView.getTextSubtitleSelect()
                                            .getWidth()) / 2);
            sendEvent(EnumUserEventId.SHOW_CHANGE_SUBTITLE_EVENT);
            break;
        case R.id.media_auto_language:
            // Same centring rule, applied to the audio popup and its label.
            barView.getRadioAudioLayout()
                    .setX(
                            barView.getTextAudioSelect().getX()
                                    - (barView.getRadioAudioLayout().getWidth() - barView.getTextAudioSelect().getWidth())
                                    / 2);
            sendEvent(EnumUserEventId.SHOW_CHANGE_AUDIO_EVENT);
            break;
        case R.id.media_auto_bitrate:
            // Same centring rule, applied to the bitrate popup and its label.
            barView.getRadioBitRateLayout().setX(
                    barView.getTextBitrateSelect().getX()
                            - (barView.getRadioBitRateLayout().getWidth() - barView.getTextBitrateSelect().getWidth())
                            / 2);
            sendEvent(EnumUserEventId.SHOW_CHANGE_BITRATE_EVENT);
            break;
        case R.id.media_voice_control_layout:
            handleVoicePressEvent();
            break;
        default:
            // Any other clicked id re-enables the bitrate popup, and hides and re-enables the
            // audio popup.
            hideViewAfterOneSecond();
            break;
        }
    }

    /**
     * 设置当前音量大小
     * 
     * @param degree
     *            int
     */
    public void setCurVoiceDegree(int degree) {
        DebugLog.debug(TAG, "setCurVoiceDegree, volume =" + degree);
        // Unlike setPresentVoiceStatus, this also switches the icon to match.
        isMute = degree <= 0;
        changeVoicePic(isMute);
    }

    /**
     * 根据音量调整音量图标
     * 
     * @param volume
     *            int
     */
    public void adjustVoiceDisplayIcon(int volume) {
        DebugLog.info(TAG, "adjustVoiceDisplayIcon" + volume);
        // Changes only the icon; isMute keeps its old value.
        changeVoicePic(volume <= 0);
    }

    public void sendMessage(Message message) {}

    // 处理音量bar开关事件
    private void handleVoicePressEvent() {
        DebugLog.debug(TAG, "handleVoicePressEvent, isMute =" + isMute);
        // Toggles the volume bar. A visible bar is hidden and the bar's timer is started. A hidden
        // bar is first moved to the x of the voice button, then shown, and then barView.disable is
        // called.
        if (barView.getVoiceCtrlBar().isShown()) {
            DebugLog.debug(TAG, "isshown true");
            barView.startTimer();
            barView.getVoiceCtrlBar().setVisibility(View.INVISIBLE);
        } else {
            DebugLog.debug(TAG, "isshown false");
            barView.getVoiceCtrlBar().setX(barView.getBtnVoiceControlLayout().getX());
            barView.getVoiceCtrlBar().setVisibility(View.VISIBLE);
            barView.disable();
        }
    }

    /**
     * 改变音量图标
     * 
     * @param value
     *            boolean
     */
    public void changeVoicePic(boolean value) {
        // true selects the mute drawable and false the normal sound drawable.
        if (value) {
            barView.getBtnVoiceControl().setBackgroundResource(R.drawable.bt_sound_mute);
        } else {
            barView.getBtnVoiceControl().setBackgroundResource(R.drawable.bt_sound_player);
        }
    }

    // 隐藏音轨选择弹出框，并恢复清晰度、音轨弹出框的可用状态
    private void hideViewAfterOneSecond() {
        barView.getRadioBitRateLayout().setEnabled(true);
        barView.getRadioAudioLayout().setVisibility(View.GONE);
        barView.getRadioAudioLayout().setEnabled(true);
    }

    /**
     * getCurrentCheckId：返回当前radio的id值
     * 
     * @return int
     */
    public int getCurrentCheckId() {
        return currentCheckId;
    }

    /**
     * setCurrentCheckId：设置当前radio的id值
     * 
     * @param currentCheckId
     *            int
     */
    public void setCurrentCheckId(int currentCheckId) {
        this.currentCheckId = currentCheckId;
    }

    /**
     * getCurrentCheckTag：返回当前音轨的tag值
     * 
     * @return String
     */
    public String getCurrentCheckTag() {
        return currentAudioCheckTag;
    }

    /**
     * setCurrentCheckTag：设置当前音轨的tag值
     * 
     * @param currentCheckTag
     *            String
     */
    public void setCurrentCheckTag(String currentCheckTag) {
        // Replaces the audio name. An empty value stops later audio picks from changing it,
        // because audioCheckedChange only overwrites a non-empty name.
        this.currentAudioCheckTag = currentCheckTag;
    }
}
