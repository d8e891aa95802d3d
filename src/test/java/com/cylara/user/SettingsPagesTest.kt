/*
 * Opens four pages one after another from the settings menu. It uses back to return to the menu
 * between them, and recognises each page by a text it must show. For the FAQ, a question is
 * touched and its answer must appear.
 */
package com.cylara.user

import com.cylara.AppRun
import com.cylara.touch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings pages opened from the settings menu: subscription history (transactions), FAQ with its answer, about us, terms. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest : UserTest() {
    @Test
    fun showsTransactionsFaqAboutAndTerms() {
        val activity = UserEnv.profile()
        AppRun.touch(UserEnv.shownId(activity, R.id.user_home_setting))
        AppRun.touch(UserEnv.holding(activity, "Subscription history"))
        // The transactions page is expected to list the bought product's title.
        UserEnv.see(activity, "Premium films")
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.touch(UserEnv.holding(activity, "FAQ"))
        // Touching the question is what reveals its answer below.
        AppRun.touch(UserEnv.holding(activity, "How do I buy a subscription?"))
        UserEnv.see(activity, "Open the profile and choose a package.")
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.touch(UserEnv.holding(activity, "About us"))
        UserEnv.see(activity, "Cylara streams films, series and live channels.")
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.touch(UserEnv.holding(activity, "Terms"))
        UserEnv.see(activity, "Use of the service is subject to these terms.")
    }
}
