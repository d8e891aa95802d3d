/*
 * Callbacks by which the reminder controller reports results: the new value of a changed reminder
 * setting, the fetched reminder list, the outcome of adding or deleting reminders, or a failure
 * with its error node.
 */
package com.huawei.ott.controller.more.reminder;

import com.huawei.ott.controller.errorcode.ErrorStringNode;

import java.util.List;

public interface ReminderCallbackInterface {
	void setReminderRepeatSucceed(int value);

	void setReminderStartSucceed(int value);

	void changeReminderFailed(int errorCode, ErrorStringNode errorNode);

	/**
	 * 异常
	 * 
	 * @param taskId
	 */
	void onException(int taskId);

	void getRemindersSucceed(List<ComboReminder> list);

	void deleteRemindersSucceed();

	void deleteRemindersFailed(int errorCode, ErrorStringNode errorNode);

	void addRemindersSucceed();

	void addRemindersFailed(int errorCode, ErrorStringNode errorNode);

	void getRemindersFailed(int errorCode, ErrorStringNode errorNode);
}
