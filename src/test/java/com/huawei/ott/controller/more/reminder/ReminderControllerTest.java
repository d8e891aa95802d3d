/*
 * Checks two things about a reminder added through the reminder controller: the same controller
 * returns it with its programme and channel names, and the middleware's own reminder query holds
 * the same programme id. The cached reminder list is emptied first. Add and get then run in order
 * on one controller, each awaited before the next step.
 */
package com.huawei.ott.controller.more.reminder;

import static org.junit.Assert.assertEquals;

import com.huawei.ott.EpgClientTest;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.model.mem.request.ReminderQueryRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reminders job: a reminder set on a programme is kept by the middleware and listed with its programme and channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReminderControllerTest extends EpgClientTest {

    @Test
    public void reminderIsKeptAndListed() throws Exception {
        ReminderController controller = new ReminderController(RuntimeEnvironment.getApplication(), new ReminderCallbackInterface() {
            public void setReminderRepeatSucceed(int value) { }
            public void setReminderStartSucceed(int value) { }
            public void changeReminderFailed(int errorCode, ErrorStringNode errorNode) { }
            public void onException(int taskId) { events.add("exception"); }
            public void getRemindersSucceed(List<ComboReminder> list) {
                for (ComboReminder reminder : list) {
                    events.add(reminder.getReminder().getName() + " on " + reminder.getChannelName());
                }
            }
            public void deleteRemindersSucceed() { }
            public void deleteRemindersFailed(int errorCode, ErrorStringNode errorNode) { }
            public void addRemindersSucceed() { events.add("added"); }
            public void addRemindersFailed(int errorCode, ErrorStringNode errorNode) { events.add("add failed"); }
            public void getRemindersFailed(int errorCode, ErrorStringNode errorNode) { }
        });
        // Empties the shared cache's reminder list before adding, so the listing starts from a
        // known state.
        MemCacheData.getInstance().setReminderList(new ArrayList<ReminderContent>());
        // The returned programme id is kept so that the middleware's stored content id can be
        // compared with it at the end.
        String programme = programmeTomorrow("102", "10:00");
        // A single-element list adds exactly one reminder; the other constructor arguments are
        // passed as they stand.
        controller.addReminders(Collections.singletonList(new ReminderContent("1", programme, ContentType.PROGRAM, "5")));
        awaitEvents(1);
        // Called only after the add has answered. Each reminder found becomes one "name on
        // channel" entry.
        controller.getReminders();
        awaitEvents(2);
        assertEquals("[added, Football Live on Sport Live]", events.toString());
        // Asks the middleware service directly, not through the controller, and compares the first
        // stored reminder's content id with the programme just added.
        assertEquals(programme, MemService.getInstance().reminderQuery(new ReminderQueryRequest())
                .getReminderContentList().get(0).getContentId());
    }
}
