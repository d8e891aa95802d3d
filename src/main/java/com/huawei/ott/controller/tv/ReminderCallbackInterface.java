package com.huawei.ott.controller.tv;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.reminder.ComboReminder;
import com.huawei.ott.model.mem.node.RollMessage;

import java.util.List;

/**
 * This interface receives the results of device-info submission, message-task parsing, and adding,
 * fetching, deleting and checking reminders.
 */
public interface ReminderCallbackInterface {
	
	/**
	 * Success codes are 0 and failure codes are -1. SUBMIT_DEVICEINFO_EXCEPTION,
	 * GET_MSGTASK_EXCEPTION and REMINDER_MANAGEMENT_EXCEPTION share the same value, so onException
	 * cannot tell them apart by code alone.
	 */
	public static final int SUBMIT_DEVICEINFO_SUCCESS  = 0;
	public static final int SUBMIT_DEVICEINFO_EXCEPTION = -1;
	public static final int GET_MSGTASK_EXCEPTION = -1;
	public static final int REMINDER_MANAGEMENT_SUCCESS = 0;
	public static final int REMINDER_MANAGEMENT_EXCEPTION = -1;
	
	/**
	 * The callback of submitGatewayRequestTask
	 */
	void onSubmitDeviceInfoSuccess();

	/**
	 * submit device info failed
	 */
	void onSubmitDeviceInfoFailed(ErrorStringNode errorStringNode);

	/**
	 * The callback of exception
	 * 
	 */
	void onException(int errorCode);

	/**
	 * parse msg task
	 * 
	 */
	void onGetMsgTaskSuccess(RollMessage rollMessage);

	/**
	 * add reminder result callback
	 * 
	 */
	void onAddReminderSuccess();

	/**
	 * add reminder request failed
	 * 
	 */
	void onAddReminderFailed(ErrorStringNode errorStringNode);
	
	/**
	 * get reminder result callback
	 * 
	 */
	void getRemindersSucceed(List<ComboReminder> comboReminders);

	/**
	 * delete reminder result callback
	 * 
	 */
	void onDeleteReminderSuccess();

	/**
	 * delete reminder failed
	 * 
	 */
	void onDeleteReminderFailed(ErrorStringNode errorStringNode);
	
	/**
	 * check reminder result callback
	 */
	void onCheckReminderSuccess(boolean isReminder);
}
