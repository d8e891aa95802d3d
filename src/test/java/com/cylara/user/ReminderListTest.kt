package com.cylara.user

import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reminders: the profile's reminder row opens the list; deleting one removes it on the server. */
@RunWith(RobolectricTestRunner::class)
class ReminderListTest {
    companion object {
        /** The device key store the app's encrypted preferences need, before the Application starts. */
        @BeforeClass @JvmStatic fun keyStore() { stubs.device.AndroidKeyStoreStandIn.install() }
    }

    private val api = UserEnv.start()

    @After
    fun stop() = api.stop()

    @Test
    fun listsAndDeletesReminders() {
        addReminder("101")
        val activity = UserEnv.profile()
        UserEnv.see(activity, "Reminder")
        UserEnv.tapId(activity, R.id.show_more_reminder_list)
        UserEnv.see(activity, "Reminders")
        UserEnv.see(activity, "Channel One")
        UserEnv.tapId(activity, R.id.delete_reminder)
        UserEnv.idleUntil { api.state().getAsJsonObject("live").getAsJsonArray("reminders").size() == 0 }
        assertEquals(true, api.requests().contains("POST v3/profile/reminder-management/101/delete"))
    }

    private fun addReminder(id: String) {
        val url = java.net.URL(api.baseUrl() + "v3/profile/reminder-management/" + id + "/add")
        (url.openConnection() as java.net.HttpURLConnection).run { requestMethod = "POST"; doOutput = true; outputStream.close(); responseCode; disconnect() }
    }
}
