/*
 * Declares the reminder operations, where add and delete return a task id, together with the
 * action names used in a reminder management request.
 */
package com.huawei.ott.controller.tv;

import com.huawei.ott.controller.base.BaseControllerInterface;
import com.huawei.ott.model.mem.node.ReminderContent;

import java.util.List;

public interface ReminderControllerInterface extends BaseControllerInterface {
    public int addReminder(final List<ReminderContent> remindercontent);

    public int deleteReminder(final List<ReminderContent> remindercontent);

    public void getAllRemindersFromCache();

    public interface ActionType {
        String ACTION_TYPE_ADD = "ADD";
        String ACTION_TYPE_DELETE = "DELETE";
        String ACTION_TYPE_CHECK = "CHECK";
    }
}
