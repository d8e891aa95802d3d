package com.cylara.user

import com.cylara.AppRun
import com.cylara.touch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reminders: the profile's reminder row opens the list; deleting one removes it on the server. */
@RunWith(RobolectricTestRunner::class)
class ReminderListTest : UserTest() {
    @Test
    fun listsAndDeletesReminders() {
        // Reminder 101 is added on the server before the profile loads.
        post("v3/profile/reminder-management/101/add")
        val activity = UserEnv.profile()
        UserEnv.see(activity, "Reminder")
        AppRun.touch(UserEnv.shownId(activity, R.id.show_more_reminder_list))
        UserEnv.see(activity, "Reminders")
        UserEnv.see(activity, "Channel One")
        AppRun.touch(UserEnv.shownId(activity, R.id.delete_reminder))
        UserEnv.idleUntil { api.state().getAsJsonObject("live").getAsJsonArray("reminders").size() == 0 }
        // Besides the emptied state, the request log must hold the delete path for 101.
        assertEquals(true, api.requests().contains("POST v3/profile/reminder-management/101/delete"))
    }
}
