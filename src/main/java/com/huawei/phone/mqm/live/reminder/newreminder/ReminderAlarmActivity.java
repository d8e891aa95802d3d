/*
 * Shows the alarm dialog for reminders that are due now, in a single-program layout or a list
 * layout, with snooze, cancel and switch-to-watch buttons. The reminders come from intent extras
 * built by RemindService. Each button first deletes the shown reminders through
 * ReminderController; deleteRemindersSucceed or deleteRemindersFailed then calls dealClick, which
 * acts on the button stored in clickedNum. Snooze adds the same reminders back at the current time
 * plus the snooze lead time, cancel closes the dialog, and watch opens the first reminder's
 * channel. Clicks that come within 800 ms of the previous one are dropped.
 */
package com.huawei.phone.mqm.live.reminder.newreminder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.reminder.ComboReminder;
import com.huawei.ott.controller.more.reminder.ReminderCallbackInterface;
import com.huawei.ott.controller.more.reminder.ReminderController;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.player.activity.PlayerActivity;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import roboguice.activity.RoboFragmentActivity;
import roboguice.inject.InjectView;

public class ReminderAlarmActivity extends RoboFragmentActivity implements View.OnClickListener, ReminderCallbackInterface
{

    private static final String TAG = "ReminderAlarmActivity";

    /**
     * 点击事件间隔时间
     */
	private static final long CLICK_TIME = 800;
	
	
    @InjectView(R.id.remind_program_name)
    private TextView programName;

    @InjectView(R.id.remind_channel_name)
    private TextView channelName;
    
    @InjectView(R.id.remind_list_hint)
    private TextView remindListText;
    
    @InjectView(R.id.remind_list)
    private ListView remindList;
    
    @InjectView(R.id.switch_button)
    private Button switchButton;

    @InjectView(R.id.snooze)
    private TextView snooze;

    @InjectView(R.id.cancel)
    private TextView cancel;
    
    @InjectView(R.id.loading_layout)
    private RelativeLayout loadingLayout;

    @InjectView(R.id.single_remind_layout)
    private LinearLayout singleLayout;
    
    @InjectView(R.id.many_remind_layout)
    private LinearLayout manyLayout;

    @InjectView(R.id.dialog_content)
    private RelativeLayout layout;

    /**
     * Parallel to reminderList; both are read from the intent in initData and can be null if that
     * extra is missing.
     */
    private List<ComboReminder> comboReminderList;

    private List<ReminderContent> reminderList;
    
    /**
     * Defaults to true when the intent has no single extra.
     */
    private boolean isSingle;
    
    /**
     * The service's poll time in yyyyMMddHHmmss; only its minute prefix is used, to filter fetched
     * reminders.
     */
    private String currentTimeStr;
    
    private ReminderAlarmAdapter adapter;
    
    /**
     * Values of clickedNum; since the field starts at 0, it reads as SNOOZE until a button is
     * clicked.
     */
    private static final int SNOOZE = 0;
    private static final int CANCEL = 1;
    private static final int WATCH = 2;

    /**
     * Time of the last click attempt; starting at -1 lets the first click through.
     */
    long preTimeStamp = -1;
    
    private int clickedNum = 0;
    
    /**
     * One reminder fills the program and channel names; several fill the list, with a header
     * showing the minutes until the first one starts. With an empty list nothing is set. The
     * snooze state is judged from the first reminder only.
     */
    private void setData()
    {
        if (comboReminderList.size() == 1) {
            dealSnoozeBtn(comboReminderList.get(0));
            programName.setText(comboReminderList.get(0).getPlaybill().getName());
            channelName.setText(comboReminderList.get(0).getChannel().getName());
        } else if (comboReminderList.size() > 1) {
            String listHint = String.format(this.getResources().getString(R.string.remind_reminder_list), calTime(comboReminderList.get(0)));
            remindListText.setText(listHint);
            dealSnoozeBtn(comboReminderList.get(0));
            // mHandler is passed to the adapter so a tap on a list row can send a message whose
            // arg1 is the row index.
            adapter = new ReminderAlarmAdapter(this, comboReminderList, mHandler);
            remindList.setAdapter(adapter);
        }
    }
    
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg)
        {
            // msg.arg1 must be a valid index into comboReminderList; only the channel is used for
            // playback in the end.
            watchNow(comboReminderList.get(msg.arg1).getChannel(),
            comboReminderList.get(msg.arg1).getPlaybill());
        };
    };
    
	private void deleteReminders()
	{
		// Deletes every reminder in the intent's reminderList; the result comes back to
		// deleteRemindersSucceed or deleteRemindersFailed on this activity.
		ReminderController controller = new ReminderController(
				ReminderAlarmActivity.this, ReminderAlarmActivity.this);
		controller.deleteReminders(reminderList);
	}

	/**
	 * snooze按钮置灰处理
	 * 
	 * @param comboReminder
	 */
	private void dealSnoozeBtn(ComboReminder comboReminder) {
		long startTime = comboReminder.getPlaybill().getStartTimeAsCalendar()
				.getTime().getTime();
		long nowTime = NtpTimeService.queryNtpTime();
		String snoozeTimeStr = SessionService.getInstance().getSession()
				.getCustomConfig().getReminderSnoozeTime();

		long leadTime;
		if (snoozeTimeStr != null && !snoozeTimeStr.isEmpty()) {
			// The configured snooze time is in minutes and is converted to milliseconds; when none
			// is set, it defaults to 2 minutes.
			leadTime = Integer.parseInt(snoozeTimeStr) * 60 * 1000;
		} else {
			leadTime = 2 * 60 * 1000;
		}

		// Snooze is greyed out and disabled when a snoozed alarm would come after the program
		// starts; for example, with a 2-minute lead and a start 90 seconds away, now plus lead
		// passes the start.
		if ((nowTime + leadTime) > startTime) {
			snooze.setTextColor(getResources().getColor(
					R.color.reminder_snooze_not_clicked));
			snooze.setClickable(false);
		} else {
			snooze.setTextColor(getResources().getColor(R.color.amber));
			snooze.setClickable(true);
		}
	}

    private int calTime(ComboReminder comboReminder)
    {
        long startTime = comboReminder.getPlaybill().getStartTimeAsCalendar().getTime().getTime();
        long nowTime = NtpTimeService.queryNtpTime();
        // Whole minutes until the start, rounded toward zero and then reduced modulo 60; for
        // example, 125 minutes ahead gives 5, and a start already past gives zero or a negative
        // number.
        int minute = (int)(((startTime - nowTime) / (60 * 1000)) % 60);
        DebugLog.info(TAG, "start time:" + startTime + "  now time:" + nowTime);
        return minute;
    }
	
    private void destory()
    {
        finish();
    }
    
    @Override
    protected void onDestroy()
    {
        // Clears the reminding flag however the activity ends.
        App.getContext().setReminding(false);
        super.onDestroy();
    }

    private void initView()
    {
        if (isSingle)
        {
            singleLayout.setVisibility(View.VISIBLE);
            manyLayout.setVisibility(View.GONE);
        } else {
            manyLayout.setVisibility(View.VISIBLE);
            singleLayout.setVisibility(View.GONE);
        }
        // 注册
        switchButton.setOnClickListener(this);
        snooze.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    private void initData()
    {
        Intent intent = getIntent();
        
        isSingle = intent.getBooleanExtra("single", true);
        currentTimeStr = intent.getStringExtra("time");
        reminderList = intent.getParcelableArrayListExtra("reminderList");
        comboReminderList = intent.getParcelableArrayListExtra("comboReminderList");

    }

    /**
     * Tablets use landscape; phones use landscape while any player activity is open and portrait
     * otherwise.
     */
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        DebugLog.info(TAG, "-->onCreate");

        if (Settings.isTablet())
        {

            setContentView(R.layout.alarm_reminder_tablet);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else
        {
            setContentView(R.layout.alarm_reminder);
            if (PlayerActivity.playActivitys.size() > 0)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            else
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        
        // Touches outside the dialog do not close it, so the user must press a button or go back.
        setFinishOnTouchOutside(false); 
        
        //初始化数据
        initData();
        //初始化界面
        initView();
        //设置数据
        setData();
    }

    @Override
    public void onBackPressed()
    {
        // Going back closes the dialog without deleting or snoozing any reminder.
        super.onBackPressed();
        destory();
    }

    @Override
	public void onClick(View v)
	{
        // A click within 800 ms of the previous attempt is dropped and also restarts the window,
        // so rapid taps keep being ignored until there is an 800 ms pause.
        if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME)
        {
            preTimeStamp = System.currentTimeMillis();
            return;
        }
        
        preTimeStamp = System.currentTimeMillis();
        // The loading overlay stays visible until the delete, and for snooze also the add, reports
        // back.
        loadingLayout.setVisibility(View.VISIBLE);
        App.getContext().setReminding(false);
        switch (v.getId())
        {
            // 取消按钮点击处理
            case R.id.cancel:
                DebugLog.info(TAG, "-->click cancel");
                clickedNum = CANCEL;
                // Every button deletes first; the real action runs in dealClick once the delete
                // callback arrives.
                deleteReminders();
                break;
            case R.id.snooze:
                DebugLog.info(TAG, "-->click snooze");
                clickedNum = SNOOZE;
                deleteReminders();
                break;
            // 切换按钮点击处理
            case R.id.switch_button:
                DebugLog.info(TAG, "-->click switch_button");
                clickedNum = WATCH;
                deleteReminders();
                break;
            default:
                break;
        }

    }
    
    /**
     * The new time is startTimeStr plus the snooze lead. If it is not earlier than the first
     * reminder's program start, the method reports failure through the callback and returns null;
     * for example, with a 5-minute lead and a program starting in 3 minutes it fails. With no
     * reminders the start stays 0, so any positive time fails.
     */
    public String calculateSnoozeTime(String startTimeStr, ReminderCallbackInterface callbackInterface)
    {
        String remindMeAtStr = null;
        String snoozeTimeStr = SessionService.getInstance().getSession().getCustomConfig().getReminderSnoozeTime();
        
        long leadTime;
        if(snoozeTimeStr != null && !snoozeTimeStr.isEmpty())
        {
            leadTime = Integer.parseInt(snoozeTimeStr) * 60 * 1000;
        }
        else
        {
            leadTime = 2 * 60 * 1000;
        }
        
        long playbillStartTime = 0;
        if(comboReminderList != null && !comboReminderList.isEmpty())
        {
            
            playbillStartTime = comboReminderList.get(0).getPlaybill().getStartTimeAsCalendar().getTime().getTime();
        }
        
        long startTime = DateCalendarUtils.getParseString("yyyyMMddHHmmss", startTimeStr);

        long remindMeAt = (startTime + leadTime);

        if (remindMeAt >= playbillStartTime)
        {
            ErrorStringNode stringNode = new ErrorStringNode();
            stringNode.setErrorMessage(getString(R.string.remind_add_fail));
            callbackInterface.addRemindersFailed(0, stringNode);
            return null;
        }
        else
        {
            remindMeAtStr = DateCalendarUtils.getFormatString("yyyyMMddHHmmss", remindMeAt);
        }
        
        return remindMeAtStr; 
    }

    @SuppressLint("SimpleDateFormat")
    private void snoozeReminder()
    {
        String startTime = DateCalendarUtils.getSimpleFormat("yyyyMMddHHmmss",
                null).format(new Date(NtpTimeService.queryNtpTime()));

        // When calculateSnoozeTime fails, it has already called addRemindersFailed, which hides
        // the loading overlay and shows the error.
        String remindNewTime = calculateSnoozeTime(startTime, this);
        
        if (remindNewTime == null || remindNewTime.isEmpty())
        {
            return;
        }
        
        String remindNewUtcTime = DateCalendarUtils.converLocalToUTCDate(remindNewTime);
        
        List<ReminderContent> reminderContents = new ArrayList<ReminderContent>();
        
        ReminderContent tempContent;
        ReminderController controller = new ReminderController(this, this);
        
        // The new UTC time is written into each shown reminder object before they are all added
        // again together.
        for(ComboReminder reminder : comboReminderList)
        {
            tempContent = reminder.getReminder();
            tempContent.setReminderTime(remindNewUtcTime);
            reminderContents.add(tempContent);
        }
        
        // The result arrives in addRemindersSucceed, which closes the dialog, or
        // addRemindersFailed, which keeps it open.
        controller.addReminders(reminderContents);
    }

    /**
     * Marks that playback comes from a reminder, asks the current activity to play the channel
     * with no program, and then closes. With no current activity it only closes.
     */
    private void watchNow(Channel channel, PlayBill item)
    {
        DebugLog.info(TAG, "-->watchNow");
        
        App.getContext().setFromReminding(true);
		BaseActivity currActivity = App.getContext().getCurActivity();
        
		if (null != currActivity){
			currActivity.watchNow(channel, null);
		}
        
        destory();
    }

    @Override
    public void onException(int id)
    {

    }

    /**
     * Appends matching reminders to the existing lists without clearing them, then rebuilds the
     * view; the filter matches on the minute of currentTimeStr, as the service does.
     */
    @Override
    public void getRemindersSucceed(List<ComboReminder> list) {
        DebugLog.info(TAG, "getRemindersSucceed");
        loadingLayout.setVisibility(View.GONE);
		if (null != list && !list.isEmpty()) {
			for (ComboReminder reminder : list) {
				String tempRemindTime = reminder.getReminder()
						.getReminderTime();
				Date reminderDate = DateCalendarUtils
						.converUtcToLocalDate(tempRemindTime);
				String reminderTime = DateCalendarUtils
						.formatCompact(reminderDate);
				if (currentTimeStr.substring(0, 12).equals(
						reminderTime.substring(0, 12))) {
					comboReminderList.add(reminder);
					reminderList.add(reminder.getReminder());
				}
			}
			setData();
		}
    }

    @Override
    public void deleteRemindersSucceed() {
        DebugLog.info(TAG, "delete reminders succeed!");
        dealClick();
    }

    @Override
    public void getRemindersFailed(int errorType, ErrorStringNode error)
    {
        loadingLayout.setVisibility(View.GONE);
        DialogUtil.showErrorDialog(this, error);
    }

    /**
     * The chosen action runs even when the delete fails.
     */
    @Override
    public void deleteRemindersFailed(int errorType, ErrorStringNode error) {
        dealClick();
    }
    
    @Override
    public void setReminderRepeatSucceed(int minues)
    {

    }

    @Override
    public void setReminderStartSucceed(int minues)
    {

    }

    @Override
    public void changeReminderFailed(int errorType, ErrorStringNode error)
    {

    }

    @Override
    public void addRemindersSucceed()
    {
        DebugLog.info(TAG, "addRemindersSucceed");
        loadingLayout.setVisibility(View.GONE);
        snooze.setClickable(true);
        finish();
    }

    /**
     * Snooze is enabled again so the user can retry, and the dialog stays open behind the error.
     */
    @Override
    public void addRemindersFailed(int errorType, ErrorStringNode error)
    {
        DebugLog.info(TAG, "addRemindersFailed");
        loadingLayout.setVisibility(View.GONE);
        snooze.setClickable(true);
        DialogUtil.showErrorDialog(this, error);
    }
    
    private void dealClick()
    {
        switch(clickedNum)
        {
            case SNOOZE:
                // Snooze is disabled while the add runs; the loading overlay stays until the add
                // callback hides it.
                snooze.setClickable(false);
                snoozeReminder();
                break;
            case CANCEL:
                loadingLayout.setVisibility(View.GONE);
                finish();
                break;
            case WATCH:
                loadingLayout.setVisibility(View.GONE);
                if (comboReminderList != null && !comboReminderList.isEmpty())
                {
                    // Watch always uses the first reminder; list rows pick their own through
                    // mHandler.
                    ComboReminder remind = comboReminderList.get(0);
                    watchNow(remind.getChannel(), remind.getPlaybill());
                }
                break;
            default:     
                break;
        }
    }
    
}
