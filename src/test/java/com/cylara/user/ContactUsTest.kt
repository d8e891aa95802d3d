package com.cylara.user

import com.cylara.AppRun
import com.cylara.touch
import android.widget.EditText
import app.prefs.PreferenceStore.Companion.putString
import com.cylara.core.helper.network.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Contact us (settings menu): the splash's cached support number, then a support message; an empty message is refused. */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest : UserTest() {
    @Test
    fun sendsAMessageAndRefusesAnEmptyOne() {
        // Written after UserEnv.start has cleared the preferences during construction, so the
        // value is still there when the screen reads it.
        AppPreferences.preferences!!.putString("CONTACT_PHONE_US", "021-5555")
        val activity = UserEnv.profile()
        AppRun.touch(UserEnv.shownId(activity, R.id.user_home_setting))
        AppRun.touch(UserEnv.holding(activity, "Contact us"))
        UserEnv.see(activity, "021-5555")
        AppRun.touch(UserEnv.holding(activity, "Send a message"))
        AppRun.touch(UserEnv.holding(activity, "Send"))
        // The error on the message input is the only visible sign that the empty message was
        // refused.
        UserEnv.idleUntil { activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.user_contact_us_support_message_input)!!.error != null }
        activity.findViewById<EditText>(R.id.user_contact_us_support_title_text)!!.setText("Playback")
        activity.findViewById<EditText>(R.id.user_contact_us_support_message_text)!!.setText("The film stops.")
        AppRun.touch(UserEnv.holding(activity, "Send"))
        UserEnv.idleUntil { api.state().getAsJsonObject("user")?.getAsJsonArray("contactMessages")?.size() == 1 }
        assertEquals("The film stops.", api.state().getAsJsonObject("user").getAsJsonArray("contactMessages")[0].asJsonObject.get("description").asString)
    }
}
