package com.cylara.user

import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reminders set from live TV are listed, and one is deleted (v3/profile/reminder-management/{id}/delete). */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class ReminderListTest {
    private val api = UserEnv.start()

    @After
    fun stop() = api.stop()

    @Test
    fun listsAndDeletesReminders() {
        val vm = UserEnv.reminders()
        vm.loadReminders()
        assertTrue((UserEnv.await(vm.reminderListState) as ViewData).data.isEmpty())
        addReminder("101")
        vm.loadReminders()
        val list = (UserEnv.await(vm.reminderListState) as ViewData).data
        assertEquals("Channel One", list.single().title)
        vm.deleteReminder("101")
        UserEnv.await(vm.deleteState)
        assertEquals(0, api.state().getAsJsonObject("live").getAsJsonArray("reminders").size())
    }

    private fun addReminder(id: String) {
        val url = java.net.URL(api.baseUrl() + "v3/profile/reminder-management/" + id + "/add")
        (url.openConnection() as java.net.HttpURLConnection).run { requestMethod = "POST"; doOutput = true; outputStream.close(); responseCode; disconnect() }
    }
}
