/*
 * Runs a started Android service that checks the cached reminder map once per second and, when a
 * cached reminder's local time matches the current NTP time to the second, asks ReminderController
 * to fetch reminders again. The fetch result arrives in getRemindersSucceed, which keeps the
 * reminders due in the same minute as the poller's last timestamp and opens ReminderAlarmActivity
 * with them as parcelable extras. currTimeStr is shared: the polling task writes it on the
 * executor thread and the callback reads it to filter. onCreate builds the controller and starts
 * one fetch, polling begins 2 seconds later, and onDestroy stops it.
 */
package com.huawei.phone.mqm.live.reminder.newreminder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.reminder.ComboReminder;
import com.huawei.ott.controller.more.reminder.ReminderCallbackInterface;
import com.huawei.ott.controller.more.reminder.ReminderController;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import roboguice.service.RoboService;

@SuppressLint("SimpleDateFormat")
public class RemindService extends RoboService implements ReminderCallbackInterface
{
    private static final String TAG = "RemindService";
    
    /**
     * 首次延迟时间
     */
    private static final int TIMER_INITIAL_DELAY = 0;
    
    /**
     * 时间间隔
     */
    private static final int TIMER_PERIOD = 1000;
    
    /**
     * Created in onCreate with this service as both context and callback, so every reminder result
     * comes back through the callback methods below.
     */
    private ReminderController mReminderController;
    
    /**
     * Id of the outstanding getReminders request, kept so queryRemind can cancel it before issuing
     * a new one.
     */
    private int getReminderTaskID;
    
	/**
	 * Rebuilt on every tick as a new list of the cached map's values, so the loop walks a snapshot
	 * rather than the map itself.
	 */
	List<ReminderContent> tmpReminderContents = null;
    
    /**
     * Filled together with reminderList in getRemindersSucceed, so the entry at each index in one
     * list belongs to the entry at the same index in the other; both are cleared at the start of
     * each foreground result.
     */
    private ArrayList<ComboReminder> comboReminderList = new ArrayList<ComboReminder>();
	
	private ArrayList<ReminderContent> reminderList = new ArrayList<ReminderContent>();

    private static RemindService sInstance = null;
    
    /**
     * Creates the shared instance on the first call; the method is synchronized, so two first
     * calls at once still create only one.
     */
    public static synchronized RemindService getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new RemindService();
        }
        
        return sInstance;
    }
    
    /**
     * Returning null means clients cannot bind; the service only works when started.
     */
    @Override
    public IBinder onBind(Intent arg0)
    {
        return null;
    }

    /**
     * A single worker thread, so poll ticks run one after another off the main thread.
     */
    private ScheduledExecutorService msExecutorService = Executors.newScheduledThreadPool(1);
    
    @Override
	public void onCreate()
	{
		super.onCreate();
		DebugLog.debug(TAG, "RemindService has started.");
		mReminderController = new ReminderController(this, this);
		// The first fetch runs as soon as the service is created, before any polling.
		getReminderTaskID = mReminderController.getReminders();
		
		// The Handler is tied to the thread running onCreate, and the Runnable posted to it starts
		// polling after 2000 ms.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// onDestroy sets the executor to null, so if the service is destroyed within those
				// 2 seconds, nothing is scheduled.
				if(msExecutorService != null)
				{
					// The first tick runs at once, and after that one tick runs every 1000 ms.
					msExecutorService.scheduleAtFixedRate(remindSendTask, TIMER_INITIAL_DELAY, TIMER_PERIOD, TimeUnit.MILLISECONDS);
				}
			}
		}, 2000);
		
	}
    
    /**
     * Remind time in yyyyMMddHHmmss that last triggered a query; its first 12 characters (down to
     * the minute) limit queries to one per minute.
     */
    private String currMin = "00000000000000";
    
    /**
     * Last NTP time formatted by the poller; getRemindersSucceed also reads it to choose which
     * reminders are due.
     */
    private String currTimeStr = "00000000000000";
    
    private Runnable remindSendTask = new Runnable()
    {
        public void run()
        {
            //循环所有存储的订阅，提醒时间与当前时间(精确到秒)相同时重新查询提醒
        	tmpReminderContents = new ArrayList<ReminderContent>(MemCacheData.getInstance().getReminderMap().values());
            
            // An empty cache skips time formatting and matching entirely.
            if(!tmpReminderContents.isEmpty())
            {
                // Fourteen digits to the second in an English locale, so the digits line up with
                // the compact reminder time compared below.
                currTimeStr = DateCalendarUtils.getSimpleFormat("yyyyMMddHHmmss",
                        new Locale("en")).format(new Date(NtpTimeService.queryNtpTime()));
                DebugLog.debug(TAG, "current time:"+currTimeStr);
                for(int i = 0;i < tmpReminderContents.size();i++)
                {
                    String tempRemindTime = tmpReminderContents.get(i).getReminderTime();
                    
                    Date remindDate = DateCalendarUtils.converUtcToLocalDate(tempRemindTime);
                    // The UTC reminder time is turned into local compact form; the substring
                    // checks that follow assume it has at least 14 characters.
                    String remindTime = DateCalendarUtils.formatCompact(remindDate);
                    
                    //判断提醒当前时间是否在当前时间就发请求
                    if(remindTime.substring(0, 14).equals(currTimeStr.substring(0, 14)))
                    {
                        DebugLog.debug(TAG, "current time:"+currTimeStr+"  remindTime:"+remindTime);
                        //保证同一分钟只提交一次
                        if(!currMin.substring(0, 12).equals(currTimeStr.substring(0, 12)))
                        {
                            // The matching remind time shares its minute with currTimeStr, so
                            // every later tick in the same minute fails the 12-character check and
                            // sends no second query.
                            currMin = remindTime;
                            queryRemind();
                            // Both return and the break below end the tick after the first
                            // matching reminder, so each tick sends at most one query.
                            if(App.isAppIsInBackground())
                            {
                                DebugLog.debug(TAG, "MyApplication.isAppOnForeground()");
                                return;
                            }
                        }
                        break;
                    }
                }
            }
        };
    };

    

    /**
     * Cancels any fetch still pending, then starts a new one and stores its id; the result arrives
     * in getRemindersSucceed or getRemindersFailed.
     */
    private void queryRemind(){
    	DebugLog.debug(TAG, "queryRemind"+getReminderTaskID);
    	mReminderController.cancelTask(getReminderTaskID);
    	getReminderTaskID = mReminderController.getReminders();
	}
    @Override
	public void onDestroy()
	{
		super.onDestroy();
		// Setting the executor to null also stops a delayed start that has not yet run from
		// scheduling the task.
		if (msExecutorService != null)
        {
            msExecutorService.shutdown();
            msExecutorService = null;
        }
	}
   
    @Override
    public void addRemindersSucceed() {
        
    }

	/**
	 * While the app is in the background the result is ignored: no alarm opens and the lists keep
	 * their old contents.
	 */
	@Override
    public void getRemindersSucceed(List<ComboReminder> remindList) {
        DebugLog.debug(TAG,"【getRemindersSucceed】");
        if(!App.isAppIsInBackground()) {
			DebugLog.debug(TAG, "【getRemindersSucceed】  App.isAppOnForeground()");

			comboReminderList.clear();
			reminderList.clear();
			
			if (null != remindList && !remindList.isEmpty()) {
				for (ComboReminder reminder : remindList) {
					String tempRemindTime = reminder.getReminder()
							.getReminderTime();
					Date reminderDate = DateCalendarUtils
							.converUtcToLocalDate(tempRemindTime);
					String reminderTime = DateCalendarUtils
							.formatCompact(reminderDate);
					// Matches to the minute, not the second, so every reminder due in the polled
					// minute is shown together; for example, a reminder at second 00 and a poll at
					// second 15 of the same minute both give the same 12-character prefix.
					if (currTimeStr.substring(0, 12).equals(
							reminderTime.substring(0, 12))) {
						comboReminderList.add(reminder);
						reminderList.add(reminder.getReminder());
					}
				}

				if(!comboReminderList.isEmpty()){
				  // Set only when the alarm opens: ReminderAlarmActivity clears it in onClick and onDestroy.
				  App.getContext().setReminding(true);
				  DebugLog.debug(TAG,"【getRemindersSucceed】 comboReminderList is not empty");
				  Intent intent = new Intent(this, ReminderAlarmActivity.class);
				  // ComboReminder 对象序列化
					if (comboReminderList.size() == 1) {
						// The list is non-empty here, so exactly one of the two single flags is
						// written.
						intent.putExtra("single", true);
					}

					if (comboReminderList.size() > 1) {
						intent.putExtra("single", false);
					}
					// The poll time goes to the activity so it can filter any reminders it fetches
					// itself against the same minute.
					intent.putExtra("time", currTimeStr);
					intent.putParcelableArrayListExtra(
							"comboReminderList", comboReminderList);
					intent.putParcelableArrayListExtra("reminderList", reminderList);
					// A service has no task of its own, so an activity started from it needs
					// FLAG_ACTIVITY_NEW_TASK.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}else{
				  DebugLog.debug(TAG,"getRemindersSucceed comboReminderList is empty");			
				}
			} else {
				DebugLog.debug(TAG,"getRemindersSucceed ReminderList is empty");			
			}
		}
    }
    
    @Override
    public void deleteRemindersSucceed() {
        
    }

    /**
     * Only logs; currMin already holds this minute, so nothing asks again until a cached reminder
     * matches in a later minute.
     */
    @Override
    public void getRemindersFailed(int errorType, ErrorStringNode error) {
        DebugLog.debug(TAG,"getRemindersFailed");

    }

    @Override
    public void deleteRemindersFailed(int errorType, ErrorStringNode error) {
        DebugLog.debug(TAG,"deleteRemindersFailed");

    }

    @Override
    public void addRemindersFailed(int errorType, ErrorStringNode error) {
        DebugLog.debug(TAG,"addRemindersFailed");

    }

    @Override
    public void setReminderRepeatSucceed(int minues) {
        
    }

    @Override
    public void setReminderStartSucceed(int minues) {
        
    }

    @Override
    public void changeReminderFailed(int errorType, ErrorStringNode error) {
        
    }

    @Override
    public void onException(int id) {
        DebugLog.debug(TAG,"onException");
    }
    
}
