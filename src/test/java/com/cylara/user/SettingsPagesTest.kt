package com.cylara.user

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings pages opened from the settings menu: subscription history (transactions), FAQ with its answer, about us, terms. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest : UserTest() {
    @Test
    fun showsTransactionsFaqAboutAndTerms() {
        val activity = UserEnv.profile()
        UserEnv.tapId(activity, R.id.user_home_setting)
        UserEnv.tap(activity, "Subscription history")
        UserEnv.see(activity, "Premium films")
        activity.onBackPressedDispatcher.onBackPressed()
        UserEnv.tap(activity, "FAQ")
        UserEnv.tap(activity, "How do I buy a subscription?")
        UserEnv.see(activity, "Open the profile and choose a package.")
        activity.onBackPressedDispatcher.onBackPressed()
        UserEnv.tap(activity, "About us")
        UserEnv.see(activity, "Cylara streams films, series and live channels.")
        activity.onBackPressedDispatcher.onBackPressed()
        UserEnv.tap(activity, "Terms")
        UserEnv.see(activity, "Use of the service is subject to these terms.")
    }
}
