/*
 * Builds and drives the bottom playback control bar of the player screen: it finds its views in
 * the owning PlayerActivity, styles the time and volume seek bars, and shows toggled popups for
 * choosing bitrate, audio language and subtitle. initViews must run before setListeners, which
 * creates the BarViewControl that receives every click, seek and volume change and turns
 * selections into UserEvent objects. The bitrate, audio and subtitle popups pause the activity's
 * auto-dismiss timer while open and restart it when closed or when an item is picked. Per-popup
 * state lives in tempBitratieList, bitrateBuf, tempLanguageMap and the two AutoAdapter fields.
 */
package com.huawei.phone.mqm.player.monitor.component;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.player.activity.PlayerActivity;
import com.huawei.phone.mqm.player.adapter.AutoAdapter;
import com.huawei.phone.mqm.player.bean.UserEvent;
import com.huawei.phone.mqm.player.constant.EnumUserEventId;
import com.huawei.phone.mqm.player.monitor.control.BarViewControl;
import com.huawei.phone.mqm.player.view.HProgressSeekBar;
import com.huawei.phone.mqm.player.view.VProgressSeekBar;
import com.huawei.phone.mqm.utils.GMKProfileUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerControlBar extends PlayerBaseView {

    public static final int PUSH_BTN_IMGRES_CONNECT = 1;

    public static final int PUSH_BTN_IMGRES_COMMON = 2;

    private ImageView btnPlayPause;

    private FrameLayout btnPlayPauseLayout;

    private ImageView btnFullScreen;

    private RelativeLayout btnFullScreenLayout;

    private BarViewControl barCtrl;

    private TextView textFlid;

    private ImageButton mediaRecordControl;

    private TextView textBeginTime;

    private TextView textEndTime;

    private HProgressSeekBar seekBarTime;

    private VProgressSeekBar voiceSeekBar;

    private TextView textBitrateSelect;

    private RelativeLayout radioBitRateLayout;

    private RelativeLayout radioAudioLayout;

    private RelativeLayout subtitleLayout;

    private TextView textAudioSelect;

    private TextView textSubtitleSelect;

    private ImageView btnVoiceControl;

    private RelativeLayout voiceCtrlBar;

    private ImageView tstvIconImg;

    private TextView textBandwidth;

    private RadioButton bitrateBadioButton;

    private List<RadioButton> radioButtonsList;

    private RelativeLayout mPlayerCtrlBar;

    private AutoAdapter autoAdapter;

    private AutoAdapter languageAdapter;

    private Map<String, String> tempLanguageMap = new HashMap<String, String>();

    private FrameLayout btnVoiceControlLayout;

    /**
     * Maps each offered bitrate to its display text; it is cleared on every
     * productBitrateRadioButton call and refilled only when that call opens the popup, so it holds
     * entries only while the bitrate list is shown.
     */
    @SuppressLint("UseSparseArrays")
    public final Map<Integer, String> bitrateBuf = new HashMap<Integer, String>();

    private ListView radioAutoListView;

    private ListView radioAudioListView;

    private ListView subtitleListView;

    private TextView mSeriesNumBtn;

    private TextView liveIcontxt;

    private RelativeLayout rlSeek;

    private TextView downloadBitRateText;

    private RelativeLayout rlRecordControl;

    private FrameLayout mediaRecordControlLayout;

    private TextView tvRecordTime;

    /**
     * Copy of the bitrate list most recently passed to productBitrateRadioButton; the bitrate
     * item-click handler indexes it by list position, so it must stay in step with the adapter's
     * rows.
     */
    private List<Integer> tempBitratieList = new ArrayList<Integer>();

    public PlayerControlBar(PlayerActivity playerActivity) {
        super(playerActivity);
    }

    public RelativeLayout getVoiceCtrlBar() {
        return voiceCtrlBar;
    }

    @Override
    public void initViews() {
        // Every view is looked up in the activity's layout, so the activity's content view must
        // already be set before this runs.
        mSeriesNumBtn = ((TextView)playerActivity.findViewById(R.id.series_num_btn));
        mPlayerCtrlBar = (RelativeLayout) playerActivity.findViewById(R.id.bottomcontrol);
        voiceCtrlBar = (RelativeLayout) playerActivity.findViewById(R.id.media_voice_rl);
        btnVoiceControl = (ImageView) playerActivity.findViewById(R.id.media_voice_control);
        btnVoiceControlLayout = (FrameLayout) playerActivity.findViewById(R.id.media_voice_control_layout);
        btnFullScreen = (ImageView) playerActivity.findViewById(R.id.media_btn_fullscreen);
        btnFullScreenLayout = (RelativeLayout) playerActivity.findViewById(R.id.media_btn_fullscreen_rl);
        btnPlayPause = (ImageView) playerActivity.findViewById(R.id.media_pause);
        btnPlayPauseLayout = (FrameLayout) playerActivity.findViewById(R.id.media_pause_layout);

        textBeginTime = (TextView) playerActivity.findViewById(R.id.media_beginTime);
        textFlid = (TextView) playerActivity.findViewById(R.id.media_flid);
        textEndTime = (TextView) playerActivity.findViewById(R.id.media_endtime);
        seekBarTime = (HProgressSeekBar) playerActivity.findViewById(R.id.media_seekbar);
        rlSeek = (RelativeLayout) playerActivity.findViewById(R.id.rlSeek);

        voiceSeekBar = (VProgressSeekBar) playerActivity.findViewById(R.id.voice_seekbar);

        textBitrateSelect = (TextView) playerActivity.findViewById(R.id.media_auto_bitrate);
        radioBitRateLayout = (RelativeLayout) playerActivity.findViewById(R.id.media_BitRate);
        radioAutoListView = (ListView) playerActivity.findViewById(R.id.media_Auto_listview);

        textSubtitleSelect = (TextView) playerActivity.findViewById(R.id.media_auto_subtitle);
        subtitleLayout = (RelativeLayout) playerActivity.findViewById(R.id.media_subtitle);
        subtitleListView = (ListView) playerActivity.findViewById(R.id.media_subtitle_listview);

        textAudioSelect = (TextView) playerActivity.findViewById(R.id.media_auto_language);
        radioAudioLayout = (RelativeLayout) playerActivity.findViewById(R.id.media_language);
        radioAudioListView = (ListView) playerActivity.findViewById(R.id.media_radio_language_listview);

        rlRecordControl = (RelativeLayout) playerActivity.findViewById(R.id.rl_record_control);
        mediaRecordControl = (ImageButton) playerActivity.findViewById(R.id.media_record_control);
        mediaRecordControlLayout = (FrameLayout) playerActivity.findViewById(R.id.media_record_control_layout);
        tvRecordTime = (TextView) playerActivity.findViewById(R.id.tv_record_time);

        tstvIconImg = (ImageView) playerActivity.findViewById(R.id.tstv_icon_img);

        // Tablets get the pad thumb and return icon and hide the full-screen button; INVISIBLE
        // rather than GONE keeps its space in the layout.
        if (Settings.isTablet())/* 如果是平板为了适配布局显示，需要替换为白色的图标 */
        {
            tstvIconImg.setBackgroundResource(R.drawable.return_livetv_pad);
            voiceSeekBar.setThumb(playerActivity.getResources().getDrawable(R.drawable.bt_slider_player_pad));
            seekBarTime.setThumb(playerActivity.getResources().getDrawable(R.drawable.bt_slider_player_pad));
            btnFullScreenLayout.setVisibility(View.INVISIBLE);

        } else {
            voiceSeekBar.setThumb(playerActivity.getResources().getDrawable(R.drawable.bt_slider_player_phone));
            seekBarTime.setThumb(playerActivity.getResources().getDrawable(R.drawable.bt_slider_player_phone));
            tstvIconImg.setBackgroundResource(R.drawable.return_livetv_phone);
        }

        liveIcontxt = (TextView) playerActivity.findViewById(R.id.media_liveicon_txt);
        // The three selection popups start hidden; the product methods later open them by checking
        // isShown.
        radioBitRateLayout.setVisibility(View.INVISIBLE);
        radioAudioLayout.setVisibility(View.INVISIBLE);
        subtitleLayout.setVisibility(View.INVISIBLE);
        setVoiceSeekBarStyle();
        setSeekBarTimeStyle();
    }

    /**
     * Normal time bar look: the fourth resource is the only one that differs from the disabled
     * style, and the range is 0 to 100.
     */
    private void setSeekBarTimeStyle() {
        seekBarTime.setProgressDrawableResources(new int[]{
                R.drawable.bg_nomal_line,
                R.drawable.bg_nomal_line,
                R.drawable.bg_nomal_line,
                R.drawable.bg_gradient_btn});
        
        seekBarTime.setMax(100);
    }

    /**
     * Disabled time bar look, used when setSeekBarBackgroundStyle gets 0; all four resources are
     * the plain line.
     */
    private void setSeekBarTimeDisableStyle() {
        seekBarTime.setProgressDrawableResources(new int[]{
                R.drawable.bg_nomal_line,
                R.drawable.bg_nomal_line,
                R.drawable.bg_nomal_line,
                R.drawable.bg_nomal_line});

        seekBarTime.setMax(100);
    }

    /**
     * Styles the vertical volume bar with the same four-resource pattern, a 0 to 100 range and no
     * secondary progress.
     */
    private void setVoiceSeekBarStyle() {
        DebugLog.debug("PlayerControlBar", "setVoiceSeekBarStyle");
        
        voiceSeekBar.setProgressDrawableResources(new int[]{
                R.drawable.bg_vertical_line,
                R.drawable.bg_vertical_line,
                R.drawable.bg_vertical_line,
                R.drawable.bg_gradient_verticalbtn});
        
        voiceSeekBar.setMax(100);
        voiceSeekBar.setSecondaryProgress(0);
    }

    public RelativeLayout getRlRecordControl() {
        return rlRecordControl;
    }

    public TextView getTvRecordTime() {
        return tvRecordTime;
    }

    public ImageButton getMediaRecordControl() {
        return mediaRecordControl;
    }

    public FrameLayout getMediaRecordControlLayout() {
        return mediaRecordControlLayout;
    }

    public ImageView getTstvIconImg() {
        return tstvIconImg;
    }

    public void setTstvIconImg(ImageView tstvIconImg) {
        this.tstvIconImg = tstvIconImg;
    }

    public TextView getLiveIcontxt() {
        return liveIcontxt;
    }

    public void setLiveIcontxt(TextView liveIcontxt) {
        this.liveIcontxt = liveIcontxt;
    }

    @Override
    public void setListeners() {

        // barCtrl is created here, so any method that calls through it (setVolume, hide,
        // relaunchAudio with true) needs setListeners to have run first or it meets a null field.
        barCtrl = new BarViewControl(this);
        btnPlayPauseLayout.setOnClickListener(barCtrl);
        btnFullScreenLayout.setOnClickListener(barCtrl);
        btnVoiceControlLayout.setOnClickListener(barCtrl);

        seekBarTime.setOnSeekBarChangeListener(new HProgressSeekBar.OnProgressSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(HProgressSeekBar seekBar) {
                // The seek is sent only when the finger lifts, with the final 0 to 100 progress;
                // moves during the drag go to handleTimeChangedEvent instead.
                barCtrl.sendTimeSeekbarEvent(EnumUserEventId.SEEK_EVENT, seekBar.getProgress(), true, true);
            }

            @Override
            public void onStartTrackingTouch(HProgressSeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(HProgressSeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic progress updates are ignored here, so the player's own position
                // refreshes do not feed back as user time changes.
                if (fromUser) {
                    barCtrl.handleTimeChangedEvent(progress);
                }
            }

        });

        // Returning true consumes every touch on the volume panel so touches on its empty area do
        // not reach the views beneath it.
        voiceCtrlBar.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
			@Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        voiceSeekBar.setOnSeekBarChangeListener(new VProgressSeekBar.OnThirdProgressSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(VProgressSeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(VProgressSeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(VProgressSeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every progress change without checking fromUser: it stores the level,
                // picks the muted picture when the level is 0 or less, and forwards the level.
                barCtrl.setPresentVoiceStatus(progress);
                barCtrl.changeVoicePic(progress <= 0);
                barCtrl.handleVoiceChangedEvent(progress);
            }
        });

        // 控制栏消费所有触摸事件
        mPlayerCtrlBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        textSubtitleSelect.setOnClickListener(barCtrl);
        textBitrateSelect.setOnClickListener(barCtrl);
        textAudioSelect.setOnClickListener(barCtrl);
        tstvIconImg.setOnClickListener(barCtrl);

        // Passing false leaves the current check tag untouched.
        relaunchAudio(false);

        radioAutoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Picking an item restores auto-dismiss and restarts the hide timer that was
                // paused when the popup opened.
                playerActivity.setCancelAutoDismiss(false);
                playerActivity.startTimer();
                // The position indexes tempBitratieList, which matches the list the adapter was
                // last filled with.
                int bitrate = tempBitratieList.get(position);
                UserEvent event = new UserEvent();
                event.setId(EnumUserEventId.CHANGE_BITRATE_EVENT);
                event.setBitrate(bitrate);
                barCtrl.sendEvent(event);
                // Same arguments as when bitrateBuf was built: for a four-entry list and position
                // 2 the call is (bitrate, 3, 3).
                String displayBitrate = GMKProfileUtil.transferBitrateValue(bitrate, tempBitratieList.size() - 1, position + 1);
                if (displayBitrate != null && !"".equalsIgnoreCase(displayBitrate)) {
                    // A bitrate of 0 is shown as the auto label rather than its converted text; an
                    // empty or null conversion leaves the label unchanged.
                    if (bitrate == 0) {
                        textBitrateSelect.setText(R.string.auto);
                    } else {
                        textBitrateSelect.setText(displayBitrate);
                    }

                }

            }
        });

        radioAudioListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // 重新开始自动隐藏计时
                playerActivity.setCancelAutoDismiss(false);
                playerActivity.startTimer();

                // Reads from languageAdapter, which is rebuilt by productLangugaeRadioButton each
                // time the audio popup opens.
                String selectAudioName = (String) languageAdapter.getItem(position);
                UserEvent event = new UserEvent();
                event.setId(EnumUserEventId.CHANGE_AUDIO_EVENT);
                event.setAudioName(selectAudioName);
                barCtrl.sendEvent(event);
            }
        });

        subtitleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                playerActivity.setCancelAutoDismiss(false);
                playerActivity.startTimer();

                // Both audio and subtitle popups share languageAdapter; productSubtitleRadioButton
                // replaces it when the subtitle popup opens, so this read comes from the subtitle
                // list.
                String selectSubtitleName = (String) languageAdapter.getItem(position);
                // The name is stored in the app context before setSubtitleNameView, because that
                // method reads the current name back from there to set the label.
                App.getContext().setCurSubtitleName(selectSubtitleName);

                setSubtitleNameView();
                UserEvent event = new UserEvent();
                event.setId(EnumUserEventId.CHANGE_SUBTITLE_EVENT);
                event.setSubtitleName(selectSubtitleName);
                barCtrl.sendEvent(event);
            }
        });
    }

    /**
     * Forwards to the activity; true stops the control bar from hiding itself, false lets it hide
     * again.
     */
    public void setAutoDismiss(boolean isAutoDismiss) {
        playerActivity.setCancelAutoDismiss(isAutoDismiss);
    }

    public void startTimer() {
        playerActivity.startTimer();
    }

    public void setProgressClick(boolean isClick) {
        playerActivity.setProgressClick(isClick);
    }

    /**
     * Sets the controller's check tag to the fixed value only when asked to relaunch; false is a
     * no-op.
     */
    public void relaunchAudio(boolean isRelaunch) {
        if (isRelaunch) {
            barCtrl.setCurrentCheckTag("eng");
        }
    }

    /**
     * Same pattern as relaunchAudio, with its own fixed tag value.
     */
    public void reLaunhSubtitle(boolean isRelaunch) {
        if (isRelaunch) {
            barCtrl.setCurrentCheckTag("-1");
        }
    }

    /**
     * Sets the bitrate label from the app context's current bitrate; a null list shows auto, and
     * the position argument is always 1, e.g. a three-entry list gives (current, 2, 1).
     */
    public void getCurrentBitrate(List<Integer> bitratieArrayList) {

        if (bitratieArrayList == null) {
            textBitrateSelect.setText(R.string.auto);
            return;
        }

        String displayBitrate = GMKProfileUtil.transferBitrateValue(App.getContext().getCurBitrate(), bitratieArrayList.size() - 1, 1);
        // An empty or null conversion leaves the label as it was; a current bitrate of 0 shows
        // auto.
        if (displayBitrate != null && !"".equalsIgnoreCase(displayBitrate)) {
            if (App.getContext().getCurBitrate() == 0) {
                textBitrateSelect.setText(R.string.auto);
                return;
            }
            textBitrateSelect.setText(displayBitrate);
        }
    }

    /**
     * Refreshes the subtitle label from the app context; nothing changes while there is no
     * subtitle track info.
     */
    public void setSubtitleNameView() {
        if (App.getContext().getCurSubtitleTrackInfo() == null || App.getContext().getCurSubtitleTrackInfo().isEmpty()) {
            return;
        }

        // Any name other than the no-subtitle value is looked up in the context's temp map and cut
        // to its first two characters, so a mapped value "abcde" shows "ab"; the map must hold an
        // entry of at least two characters for that name.
        if (!App.getContext().getCurSubtitleName().equals(App.getContext().getResources().getString(R.string.no_sub_value))) {
            String selectedSubtitleViewName = App.getContext().getTempMap().get(
                    App.getContext().getCurSubtitleName()).substring(0, 2);

            textSubtitleSelect.setText(selectedSubtitleViewName);
            textSubtitleSelect.setBackgroundResource(R.drawable.rounded_drawable);
        } else {
            textSubtitleSelect.setText(R.string.no_sub_textview_text);
            textSubtitleSelect.setBackgroundResource(R.drawable.subtitle_enable_icon);
        }
    }

    /**
     * The controller's stored level is set before the bar moves, then the volume icon is matched
     * to the same value.
     */
    public void setVolume(int volume) {
        barCtrl.setCurVoiceDegree(volume);
        voiceSeekBar.setProgress(volume);
        barCtrl.adjustVoiceDisplayIcon(volume);
    }

    /**
     * Closes all three selection popups without touching the auto-dismiss timer.
     */
    public void disable() {
        radioBitRateLayout.setVisibility(View.INVISIBLE);
        radioAudioLayout.setVisibility(View.INVISIBLE);
        subtitleLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Toggles the bitrate popup: a call while it is hidden opens and fills it, a call while it is
     * shown closes it with GONE and restarts auto-dismiss.
     */
    public void productBitrateRadioButton(List<Integer> bitratieArrayList, int curBitrate) {

        // The list copy and bitrateBuf are reset before the visibility check, so they change on
        // the closing call too.
        tempBitratieList.clear();
        if (bitratieArrayList != null) {
            tempBitratieList.addAll(bitratieArrayList);
        }

        bitrateBuf.clear();
        // isShown is false if the layout or any ancestor is hidden, so a hidden control bar also
        // makes this call open the popup.
        if (!radioBitRateLayout.isShown()) {
            radioBitRateLayout.setVisibility(View.VISIBLE);
            // Auto-dismiss is cancelled so the bar stays up while the user chooses.
            playerActivity.setCancelAutoDismiss(true);

            // With a null or empty list the popup still opens and auto-dismiss stays cancelled,
            // but bitrateBuf stays empty and the adapter is emptied.
            if (bitratieArrayList == null || bitratieArrayList.isEmpty()) {
                if (autoAdapter != null) {
                    autoAdapter.getObjectArrayList().clear();
                    autoAdapter.notifyDataSetChanged();
                }
                return;
            }

            int totalSize = bitratieArrayList.size();

            // Builds the display text for each entry; the second argument is the last index and
            // the third the 1-based position, e.g. entry 0 of four gives (bitrate, 3, 1). Entries
            // with empty text get no map entry.
            for (int i = 0; i < totalSize; i++) {

                int bitrate = bitratieArrayList.get(i);
                String displayBitrate = GMKProfileUtil.transferBitrateValue(bitrate, totalSize - 1, i + 1);
                if (displayBitrate != null && !"".equalsIgnoreCase(displayBitrate)) {
                    bitrateBuf.put(bitrate, displayBitrate);
                }
            }

            // The adapter is created once and then refilled in place, keeping the same ListView
            // binding.
            if (autoAdapter == null) {
                autoAdapter = new AutoAdapter(playerActivity, bitratieArrayList, null, null);
                radioAutoListView.setAdapter(autoAdapter);
            } else {
                if (bitratieArrayList != null) {
                    autoAdapter.getObjectArrayList().clear();
                    autoAdapter.getObjectArrayList().addAll(bitratieArrayList);
                }
            }
            // The current bitrate is marked before the refresh so the highlighted row is drawn in
            // the same pass.
            autoAdapter.setSelectBitrate(curBitrate);
            autoAdapter.notifyDataSetChanged();
        } else {
            radioBitRateLayout.setVisibility(View.GONE);
            playerActivity.setCancelAutoDismiss(false);
            playerActivity.startTimer();
        }

    }

    /**
     * Toggles the audio popup; opening builds a new adapter from audioList with the shared
     * language map and marks curAudioName.
     */
    public void productLangugaeRadioButton(List<String> audioList, Map<String, String> tempMap,
                                           String curAudioName) {
        // The language map is copied only while it is still empty, so the first non-null map
        // passed to either this or the subtitle method is kept and later maps are ignored.
        if (tempLanguageMap.isEmpty() && tempMap != null) {
            tempLanguageMap.putAll(tempMap);
        }

        if (!radioAudioLayout.isShown()) {
            radioAudioLayout.setVisibility(View.VISIBLE);

            playerActivity.setCancelAutoDismiss(true);
            // The old adapter's list is cleared before the field is replaced, since the subtitle
            // popup may have left its own adapter here.
            if (languageAdapter != null) {
                languageAdapter.getObjectArrayList().clear();
                languageAdapter = null;
            }
            languageAdapter = new AutoAdapter(playerActivity, null, audioList, tempLanguageMap);
            radioAudioListView.setAdapter(languageAdapter);
            languageAdapter.setSelectAudioName(curAudioName);
            languageAdapter.notifyDataSetChanged();
        } else {
            radioAudioLayout.setVisibility(View.GONE);
            playerActivity.setCancelAutoDismiss(false);
            playerActivity.startTimer();
        }

    }

    /**
     * Toggles the subtitle popup in the same way as the audio one, sharing languageAdapter and
     * tempLanguageMap with it.
     */
    public void productSubtitleRadioButton(List<String> subtitleList, Map<String, String> tempMap,
                                           String curSubtitleName) {
        if (tempLanguageMap.isEmpty() && tempMap != null) {
            tempLanguageMap.putAll(tempMap);
        }

        if (!subtitleLayout.isShown()) {
            subtitleLayout.setVisibility(View.VISIBLE);

            playerActivity.setCancelAutoDismiss(true);
            if (languageAdapter != null) {
                languageAdapter.getObjectArrayList().clear();
                languageAdapter = null;
            }
            languageAdapter = new AutoAdapter(playerActivity, null, subtitleList, tempLanguageMap);
            subtitleListView.setAdapter(languageAdapter);
            // Marks the current subtitle so the adapter highlights it when redrawn.
            languageAdapter.setSelectedSubtitleName(curSubtitleName);
            languageAdapter.notifyDataSetChanged();
        } else {
            subtitleLayout.setVisibility(View.GONE);
            playerActivity.setCancelAutoDismiss(false);
            playerActivity.startTimer();
        }

    }

    public List<RadioButton> getRadioButton() {
        return radioButtonsList;
    }

    public void showBandwidth(String bandwidth) {
        textBandwidth.setText(bandwidth);
    }

    /**
     * Hiding first asks the controller to dismiss any open popup window, then hides both the bar
     * and the volume panel.
     */
    @Override
    public void hide() {
        hideDeviceList();
        mPlayerCtrlBar.setVisibility(View.GONE);
        voiceCtrlBar.setVisibility(View.GONE);
    }

    private void hideDeviceList() {
        // The dismissal goes through a message to barCtrl rather than a direct call, so it runs
        // when that message is handled.
        Message msg = new Message();
        msg.what = BarViewControl.DISMISS_POPUBWINDOW;
        barCtrl.sendMessage(msg);
    }

    @Override
    public void show() {
        // Only the bar is shown; the volume panel stays hidden until something else makes it
        // visible.
        mPlayerCtrlBar.setVisibility(View.VISIBLE);
    }

    /**
     * Only recolours the bitrate label, white for enabled and gray otherwise; it does not change
     * whether it can be clicked.
     */
    public void setBitrateSelect(boolean isEnable) {
        textBitrateSelect.setTextColor(isEnable ? Color.WHITE : Color.GRAY);
    }

    public void setSeekBarTime(boolean isEnable) {
        seekBarTime.setEnabled(isEnable);
        seekBarTime.setClickable(isEnable);
    }

    /**
     * The layout is raised and focused before its enabled state is set, so it is on top of its
     * siblings either way.
     */
    public void setPlayPause(boolean isEnable) {
        btnPlayPauseLayout.bringToFront();
        btnPlayPauseLayout.requestFocus();

        btnPlayPauseLayout.setEnabled(isEnable);
        btnPlayPauseLayout.setClickable(isEnable);
    }

    public void setButtonDrawer(boolean isEnable) {
        mSeriesNumBtn.setEnabled(isEnable);
        mSeriesNumBtn.setClickable(isEnable);
    }

    public BarViewControl getBarCtrl() {
        return barCtrl;
    }

    public void setBarCtrl(BarViewControl barCtrl) {
        this.barCtrl = barCtrl;
    }

    public RelativeLayout getPlayerCtrlBar() {
        return mPlayerCtrlBar;
    }

    public TextView getDownloadBitRateText() {
        return downloadBitRateText;
    }

    public ImageView getBtnVoiceControl() {
        return btnVoiceControl;
    }

    public FrameLayout getBtnVoiceControlLayout() {
        return btnVoiceControlLayout;
    }

    public ImageView getBtnFullScreen() {
        return btnFullScreen;
    }

    public RelativeLayout getBtnFullScreenLayout() {
        return btnFullScreenLayout;
    }

    public ImageView getBtnPlayPause() {
        return btnPlayPause;
    }

    public TextView getTextBeginTime() {
        return textBeginTime;
    }

    public TextView getTextEndTime() {
        return textEndTime;
    }

    public TextView getTextFlid() {
        return textFlid;
    }

    public HProgressSeekBar getSeekBarTime() {
        return seekBarTime;
    }

    /**
     * 设置时间进度条的状态
     *
     * @param bufferingState 状态的可用状态
     */
    public void setSeekBarBackgroundStyle(int bufferingState) {
        if (bufferingState == 0) {
            setSeekBarTimeDisableStyle();
        } else {
            setSeekBarTimeStyle();
        }
    }

    public TextView getTextBitrateSelect() {
        return textBitrateSelect;
    }

    public RelativeLayout getRadioBitRateLayout() {
        return radioBitRateLayout;
    }

    public void setRadioBitRateLayout(RelativeLayout radioBitRateLayout) {
        this.radioBitRateLayout = radioBitRateLayout;
    }

    public TextView getTextAudioSelect() {
        return textAudioSelect;
    }

    public TextView getTextSubtitleSelect() {
        return textSubtitleSelect;
    }

    public void setTextSubtitleSelect(TextView textSubtitleSelect) {
        this.textSubtitleSelect = textSubtitleSelect;
    }

    public RelativeLayout getSubtitleLayout() {
        return subtitleLayout;
    }

    public void setSubtitleLayout(RelativeLayout subtitleLayout) {
        this.subtitleLayout = subtitleLayout;
    }

    public RelativeLayout getRadioAudioLayout() {
        return radioAudioLayout;
    }

    public void setRadioAudioLayout(RelativeLayout radioAudioLayout) {
        this.radioAudioLayout = radioAudioLayout;
    }

    public TextView getmSeriesNumBtn() {
        return mSeriesNumBtn;
    }

    public TextView getTextBandwidth() {
        return textBandwidth;
    }

    public List<RadioButton> getRadioButtonsList() {
        return radioButtonsList;
    }

    public Map<Integer, String> getBitrateBuf() {
        return bitrateBuf;
    }

    public AutoAdapter getAutoAdapter() {
        return autoAdapter;
    }

    public void setAutoAdapter(AutoAdapter autoAdapter) {
        this.autoAdapter = autoAdapter;
    }

    public AutoAdapter getLanguageAdapter() {
        return languageAdapter;
    }

    public void setLanguageAdapter(AutoAdapter languageAdapter) {
        this.languageAdapter = languageAdapter;
    }

    public RadioButton getBitrateBadioButton() {
        return bitrateBadioButton;
    }

    /**
     * Enables or disables seeking, the audio and bitrate labels and play/pause together; the
     * subtitle label and full-screen button are left as they are.
     */
    public void setEnable(boolean enabled) {
        rlSeek.setEnabled(enabled);
        rlSeek.setClickable(enabled);
        setButton(enabled);
        // 设置播放、暂停按钮
        btnPlayPauseLayout.setEnabled(enabled);
        btnPlayPauseLayout.setClickable(enabled);
    }

    /**
     * Sets enabled and clickable together on the audio and bitrate labels so their look and their
     * click handling stay in step.
     */
    public void setButton(boolean enabled) {
        textAudioSelect.setEnabled(enabled);
        textAudioSelect.setClickable(enabled);
        textBitrateSelect.setEnabled(enabled);
        textBitrateSelect.setClickable(enabled);
    }
}
