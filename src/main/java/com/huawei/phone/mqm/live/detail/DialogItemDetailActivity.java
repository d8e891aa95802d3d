/*
 * Shows a detail screen for one programme (playbill) on a channel; both are passed in through the
 * launching Intent. onCreate wires up the close views and reads the extras, then lays out the
 * play/reminder and record buttons and fills in the name, start time, introduction and
 * parental-control level. When opened from search, a programme that is on air gets a play button
 * that starts the live player. A future programme gets a reminder toggle instead, whose state
 * comes from a reminder list fetched asynchronously and is then updated by the add and delete
 * callbacks. The click listener reads isGetReminderSuccess and isReminder to choose between adding
 * and deleting a reminder.
 */
package com.huawei.phone.mqm.live.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.reminder.ComboReminder;
import com.huawei.ott.controller.more.reminder.ReminderCallbackInterface;
import com.huawei.ott.controller.more.reminder.ReminderController;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.model.mem.node.RollMessage;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.live.boxing.PlayBillBoxing;
import com.huawei.phone.mqm.live.controllers.TvCallBacks;
import com.huawei.phone.mqm.npvr.RecordDetailPop;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.GuideConstant;
import com.cylara.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

/**
 * Details of the dialog box
 */
@SuppressWarnings("PMD.ExcessiveImports")
public class DialogItemDetailActivity extends BaseActivity implements View.OnClickListener,
        ReminderCallbackInterface, TvCallBacks.ReminderCallback {
    /** play bill */
    public static final String PLAYBILL = "playBill";
    /** channel */
    public static final String CHANNEL = "channel";
    /**
     * Whether the detail was opened from search
     */
    public static final String FROM_SEARCH = "from_search";
    /**
     * Both this text and the view below close the activity through onClick(View).
     */
    @InjectView(R.id.tv_close)
    private TextView tvClose;
    @InjectView(R.id.view)
    private View viewClose;
    @InjectView(R.id.playbill_detail_bottom_play_reminder)
    private ImageView playRemindButton;
    @InjectView(R.id.playbill_detail_bottom_record)
    private ImageView recordButton;
    /**
     * Read from the FROM_SEARCH extra; only when it is true does initPlayBtnLayout make the
     * play/reminder and record buttons visible and set them up.
     */
    private boolean isFromSearch = false;
    private Channel mChannel;
    @InjectView(R.id.tv_name)
    private TextView tvName;
    @InjectView(R.id.tv_time)
    private TextView tvTime;
    @InjectView(R.id.content_view)
    private TextView tvContent;
    @InjectView(R.id.lever_view)
    private TextView leveView;
    private PlayBill playBill;
    /**
     * Set once the reminder list has arrived; until then, clicks on a future programme's button do
     * nothing.
     */
    private boolean isGetReminderSuccess = false;
    private ReminderController mReminderController;
    /**
     * Maps a rating id, as a string, to the label shown after the parental-control prefix; it is
     * replaced by the cached RatingList when that value is a Map.
     */
    private Map<String, String> ratingList = new HashMap<String, String>();
    /**
     * Whether this programme is among the user's reminders; it chooses add or delete on click and
     * decides which icon the button shows.
     */
    private Boolean isReminder = false;
    private RecordDetailPop mDetailPop;

    /**
     * The order matters: the extras must be read before the button layout and text use playBill,
     * mChannel and isFromSearch, and the rating map must be loaded before viewSetText looks up the
     * level label.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_detail);
        setListenter();
        getIntnetData();
        initPlayBtnLayout();
        initRateList();
        showRecords();
        viewSetText();
    }

    /**
     * Chooses the button's role once, at layout time, from whether the programme is airing now.
     */
    private void initPlayBill() {
        PlayBillBoxing pbb = new PlayBillBoxing(playBill);
        if (pbb.isNowing()) {
            nowingPlayBill();
        }
        else {
            futurePlayBill();
        }
    }

    private void nowingPlayBill() {
        playRemindButton.setBackgroundResource(R.drawable.livetv_bofang_icon);
        playRemindButton.setOnClickListener(getOnclick());
    }

    /**
     * Starts with the grey (not set) icon and requests the reminder list; getRemindersSucceed
     * later sets the real icon and lets clicks toggle the reminder.
     */
    private void futurePlayBill() {
        mReminderController = new ReminderController(this, this);
        playRemindButton.setBackgroundResource(R.drawable.icremindergray);
        playRemindButton.setOnClickListener(getOnclick());
        mReminderController.getReminders();
    }

    private void initPlayBtnLayout() {
        // From search, both buttons get the same square size, with record pinned left and
        // play/reminder pinned right, using equal side margins.
        if (isFromSearch) {
            RelativeLayout.LayoutParams recordParams = new RelativeLayout.LayoutParams((int) getResources()
                    .getDimension(R.dimen.vod_detail_bottom_buy_size), (int) getResources().getDimension(
                    R.dimen.vod_detail_bottom_buy_size));
            RelativeLayout.LayoutParams playRemindParams = new RelativeLayout.LayoutParams((int) getResources()
                    .getDimension(R.dimen.vod_detail_bottom_buy_size), (int) getResources().getDimension(
                    R.dimen.vod_detail_bottom_buy_size));
            recordParams.addRule(RelativeLayout.CENTER_VERTICAL);
            recordParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            recordParams.setMargins((int) getResources().getDimension(R.dimen.vod_detail_bottom_buy_margins), 0, 0, 0);
            playRemindParams.addRule(RelativeLayout.CENTER_VERTICAL);
            playRemindParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            playRemindParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.vod_detail_bottom_buy_margins), 0);
            recordButton.setLayoutParams(recordParams);
            playRemindButton.setLayoutParams(playRemindParams);
            recordButton.setVisibility(View.VISIBLE);
            playRemindButton.setVisibility(View.VISIBLE);
            initPlayBill();
        }
        else {
            // Outside search, the play/reminder setup is skipped and only the HELP_RECORD guide
            // message is set, with 1000L as its second argument.
            setGuideMessage(GuideConstant.HELP_RECORD, 1000L);
        }
    }

    private void setListenter() {
        tvClose.setOnClickListener(this);
        viewClose.setOnClickListener(this);
    }

    @SuppressWarnings("unchecked")
    private void initRateList() {
        // The cached value is used only when it is a Map; the cast is unchecked, so its entries
        // are treated as string keys and values.
        Object ratingListObject = MemCacheData.getInstance().getAttribute("RatingList");
        if (ratingListObject instanceof Map<?, ?>) {
            ratingList = (Map<String, String>) ratingListObject;
        }
        // Keeps ratingList non-null for the lookup in viewSetText.
        if (ratingList == null) {
            ratingList = new HashMap<String, String>();
        }
    }

    private void getIntnetData() {
        Intent intent = getIntent();
        isFromSearch = intent.getBooleanExtra(FROM_SEARCH, false);
        // Later code dereferences both objects without null checks, so the launching Intent must
        // supply both extras.
        playBill = intent.getParcelableExtra(PLAYBILL);
        mChannel = intent.getParcelableExtra(CHANNEL);
    }

    private void viewSetText() {
        // The level shown is the higher of the two rating ids; for example, channel 3 and
        // programme 5 gives 5, and equal ids take the programme's value.
        int level = 0;
        if (mChannel.getRatingId() > playBill.getRatingId()) {
            level = mChannel.getRatingId();
        }
        else {
            level = playBill.getRatingId();
        }
        // Null when the id has no label, in which case only the prefix is shown.
        String levelStr = ratingList.get(String.valueOf(level));
        String content = playBill.getIntroduce();
        String contentPre = getString(R.string.live_introduction);
        String leverPre = getString(R.string.parent_control_level);
        if (content == null) {
            content = "";
        }
        // Prefix and body are joined with one space, so getSpannableString can colour the first
        // contentPre.length() characters separately.
        content = contentPre + " " + content;
        if (levelStr == null) {
            levelStr = "";
        }
        levelStr = leverPre + " " + levelStr;
        tvContent.setText(getSpannableString(content, contentPre));
        leveView.setText(getSpannableString(levelStr, leverPre));
        tvName.setText(playBill.getName());
        // Only the start time is shown, formatted as HH:mm.
        tvTime.setText(timeFieldMaker(playBill.getStartTimeAsCalendar(), true));
    }

    /**
     * @param c
     *            {@link Calendar}
     * @param flag
     *            true for "HH:mm", false for "dd.MM"
     * @return get the time
     */
    private String timeFieldMaker(Calendar c, boolean flag) {
        // Builds the formatter for the requested pattern from DateCalendarUtils on each call, then
        // formats the calendar's instant.
        SimpleDateFormat sf = null;
        if (flag) {
            sf = DateCalendarUtils.getSimpleFormat("HH:mm");
        }
        else {
            sf = DateCalendarUtils.getSimpleFormat("dd.MM");
        }
        return sf.format(c.getTime());
    }

    /**
     * Colours the first contentPre.length() characters grey and the rest white, so content must
     * start with contentPre, as both callers ensure; for example, a 6-character prefix in a
     * 20-character string is grey for 0–6 and white for 6–20.
     */
    private SpannableString getSpannableString(String content, String contentPre) {
        SpannableString ss = new SpannableString(content);
        ss.setSpan(new ForegroundColorSpan(Color.GRAY), 0, contentPre.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.WHITE), contentPre.length(), content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private void showRecords() {
        // The listener toggles the record pop-up, dismissing it if it is showing and otherwise
        // showing it pulled up from the clicked view; it does nothing if mDetailPop is null.
        mDetailPop = RecordDetailPop.showEnableRecord(this, mChannel, playBill, recordButton, new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mDetailPop) {
                    if (mDetailPop.isShowing()) {
                        mDetailPop.dismiss();
                    }
                    else {
                        mDetailPop.showAsPullUp(v);
                    }
                }
            }
        });
    }

    /**
     * Handles only the close text and the backdrop view registered in setListenter; the
     * play/reminder button has its own listener.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Reuses the shared player instance with a fresh PlayCheckStatus, or creates one if none
     * exists, then starts playback of this channel and programme.
     */
    private void watchLiveTv() {
        if (instance == null) {
            instance = new MainPlayer(new PlayCheckStatus());
        }
        else {
            instance.setPlayCheckStatus(new PlayCheckStatus());
        }

        instance.startTvPlayer(this, mChannel, playBill);
    }

    @SuppressWarnings("PMD.AnonymousClassCreation")
    private OnClickListener getOnclick() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click that DealSecondClickUtil judges too fast, using the 600 ms window, is
                // ignored.
                if (!DealSecondClickUtil.isFastDoubleClick(600L)) {
                    PlayBillBoxing pbb = new PlayBillBoxing(playBill);
                    // Airing status is checked again at click time, so a programme that has
                    // started since layout now plays live instead of toggling a reminder.
                    if (pbb.isNowing()) {
                        watchLiveTv();
                    }
                    else if (isGetReminderSuccess) {
                        if (isReminder) {
                            // The blocking progress dialog stays up until onDeleteReminderSuccess
                            // or onDeleteReminderFailed dismisses it.
                            BlockedProgressDialog.showProgress(DialogItemDetailActivity.this);
                            pbb.deleteReminder(DialogItemDetailActivity.this, DialogItemDetailActivity.this); // delete
                            // reminder
                        }
                        else {
                            pbb.addReminder(DialogItemDetailActivity.this, DialogItemDetailActivity.this, null); // add
                            // reminder
                        }
                    }
                }
            }
        };
    }

    @Override
    @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops")
    public void getRemindersSucceed(List<ComboReminder> remindersList) {
        // Marks the state as known even when the list is null or empty, so a later click adds a
        // reminder.
        isGetReminderSuccess = true;
        if (remindersList != null && !remindersList.isEmpty()) {
            for (ComboReminder combo : remindersList) {
                ReminderContent rc = combo.getReminder();
                // A reminder matches when its content id equals the programme id; the first match
                // ends the search.
                if (rc.getContentId().equals(playBill.getId())) {
                    isReminder = true;
                    break;
                }
            }
        }
        if (isReminder) {
            playRemindButton.setBackgroundResource(R.drawable.icreminderfocus);
        }
        else {
            playRemindButton.setBackgroundResource(R.drawable.icremindergray);
        }
    }

    /**
     * Stores the new state and swaps the icon: the focus icon when set, grey when not.
     */
    private void setReminderStatues(Boolean isReminder) {
        this.isReminder = isReminder;
        if (isReminder) {
            playRemindButton.setBackgroundResource(R.drawable.icreminderfocus);
        }
        else {
            playRemindButton.setBackgroundResource(R.drawable.icremindergray);
        }
    }

    /**
     * isGetReminderSuccess stays false here, so the reminder button keeps ignoring clicks.
     */
    @Override
    public void getRemindersFailed(int callType, ErrorStringNode errorStringNode) {

    }

    @Override
    public void deleteRemindersSucceed() {

    }

    @Override
    public void deleteRemindersFailed(int callType, ErrorStringNode errorStringNode) {

    }

    @Override
    public void addRemindersSucceed() {

    }

    @Override
    public void addRemindersFailed(int callType, ErrorStringNode errorStringNode) {

    }


    @Override
    public void getAllSubscriber(List<VivacomSubscriber> vivacomSubscriberList) {

    }

    @Override
    public void getAllProfile(List<MultiProfile> vivacomProfileList) {

    }

    @Override
    public void setReminderRepeatSucceed(int repeatInt) {

    }

    @Override
    public void setReminderStartSucceed(int startMinutes) {

    }

    @Override
    public void changeReminderFailed(int callType, ErrorStringNode errorStringNode) {

    }

    @Override
    public void onException(int callType) {

    }

    @Override
    public void onCheckReminderSuccess(boolean result) {

    }

    /**
     * Confirms the add by dismissing any progress dialog and switching the button to the set
     * state, so the next click deletes.
     */
    @Override
    public void onAddReminderSuccess() {
        BlockedProgressDialog.dismissProgress();
        setReminderStatues(true);
    }

    @Override
    public void onAddReminderFailed(ErrorStringNode error) {
        // On failure, isReminder and the icon are left unchanged and the error is shown.
        BlockedProgressDialog.dismissProgress();
        DialogUtil.showErrorDialog(this, error);
    }

    @Override
    public void onDeleteReminderSuccess() {
        // Confirms the delete, so the next click adds the reminder again.
        BlockedProgressDialog.dismissProgress();
        setReminderStatues(false);
    }

    @Override
    public void onDeleteReminderFailed(ErrorStringNode error) {
        // On failure, isReminder and the icon are left unchanged and the error is shown.
        BlockedProgressDialog.dismissProgress();
        DialogUtil.showErrorDialog(this, error);
    }

    @Override
    public void onSubmitDeviceInfoSuccess() {

    }

    @Override
    public void onSubmitDeviceInfoFailed(ErrorStringNode error) {

    }

    @Override
    public void onGetMsgTaskSuccess(RollMessage rollMessage) {

    }
}
