/*
 * Opens the profile tab, then goes through the settings menu to the change-password screen and
 * back, then to remove account. Each screen is recognised by a string it shows, and the whole run
 * uses a tall h900dp screen.
 */
package com.cylara.user

import com.cylara.AppRun
import com.cylara.touch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in's account screens joined to the settings menu: change password and remove account open by their links. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h900dp")
class AccountFromSettingsTest : UserTest() {
    @Test
    fun settingsOpenChangePasswordAndRemoveAccount() {
        val activity = UserEnv.profile()
        AppRun.touch(UserEnv.shownId(activity, R.id.user_home_setting))
        AppRun.touch(UserEnv.holding(activity, "Change password"))
        UserEnv.see(activity, activity.getString(com.cylara.R.string.auth_change_password_submit))
        // The change-password screen is expected to show the signed-in phone number that UserEnv
        // stored.
        UserEnv.see(activity, UserEnv.PHONE)
        // Back returns to the settings menu, where the next entry is touched.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.touch(UserEnv.holding(activity, "Remove account"))
        UserEnv.see(activity, activity.getString(com.cylara.R.string.auth_remove_account_title))
    }
}
