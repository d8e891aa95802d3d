package com.cylara.user

import com.cylara.AppRun
import com.cylara.touch
import com.cylara.core.helper.network.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings menu's logout: confirmed, v3/auth/logout ends the session, the stored data is cleared and the app restarts at its launcher. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h900dp")
class LogoutTest : UserTest() {
    @Test
    fun logoutEndsSessionAndRestartsAtSplash() {
        val activity = UserEnv.profile()
        AppRun.touch(UserEnv.shownId(activity, R.id.user_home_setting))
        AppRun.touch(UserEnv.holding(activity, "Log out"))
        // The confirm button lives in a dialog; UserEnv.shownId searches the latest showing dialog
        // before the activity.
        AppRun.touch(UserEnv.shownId(activity, R.id.confirm))
        var started: android.content.Intent? = null
        UserEnv.idleUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        val app = RuntimeEnvironment.getApplication()
        // Compares against whatever component the package manager reports as the launcher, not a
        // fixed class.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, started!!.component)
        assertFalse(api.state().getAsJsonObject("auth").getAsJsonObject("tokens").has(UserEnv.TOKEN))
        // The "" default would also match a missing key, so this passes whether TOKEN was removed
        // or emptied.
        assertEquals("", AppPreferences.preferences!!.getString("TOKEN", ""))
    }
}
