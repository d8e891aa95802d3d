/*
 * Reminder operations for screens: reading the reminder interval and lead time in minutes
 * synchronously, and starting tasks that change them or list, add and delete reminders, with
 * results arriving through callbacks.
 */
package com.huawei.ott.controller.more.reminder;

import com.huawei.ott.controller.base.BaseControllerInterface;
import com.huawei.ott.model.mem.node.ReminderContent;

import java.util.List;

public interface ReminderControllerInterface extends BaseControllerInterface {
	int getReminderRepeatInMinutes();
	
	int getReminderStartTimeInMinutes();
	
	int setReminderRepeatInMinutes(int time);
	
	int setReminderStartTimeInMinutes(int time);

	int getReminders();

	int deleteReminders(List<ReminderContent> reminderList);

	int addReminders(List<ReminderContent> reminderList);
}
