/*
 * Robolectric tests drive the tablet's settings screens on a landscape 1280x720 layout through a
 * PhoneRun that is built and started for each test instance and stopped after each test. Each test
 * opens SettingsTabletActivity through openSettings with the setting button and an account, then
 * taps views and polls the run for asynchronous answers. Run.next fetches the screen a tap opened.
 * Because result replays a finished screen's result into its opener, the opener's refresh can be
 * checked. The shared settings flows receive the commit button's id.
 */
package com.huawei.phone.mqm.tablet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.huawei.phone.mqm.login.LoginActivity
import com.huawei.phone.mqm.settings.SettingsDeviceActivity
import com.huawei.phone.mqm.settings.SettingsModifyActivity
import com.huawei.phone.mqm.settings.SettingsTabletActivity
import com.huawei.phone.mqm.settings.about
import com.huawei.phone.mqm.settings.changePassword
import com.huawei.phone.mqm.settings.openSettings
import com.huawei.phone.mqm.settings.switchLanguage
import com.huawei.phone.mqm.settings.text
import com.huawei.phone.mqm.settings.topUpWithSymbols
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tablet's settings (MyTV's settings button): its pages submit with the title bar's commit button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "sw720dp-w1280dp-h720dp-land")
class TabletSettingsTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    /**
     * The default account serves tests that need no particular subscriber. The cast throws if
     * openSettings leaves another activity in front.
     */
    private fun settings(user: String = "09120000001", password: String = "phone1234") =
        openSettings(run, R.id.setting_button, user, password) as SettingsTabletActivity

    /** Hands [from]'s result back to [to], which opened it, as Android does when it finishes. */
    private fun result(to: Activity, from: Activity) =
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)

    @Test
    fun theAccountTheDuesAndThisDeviceRenamedAreShown() {
        val settings = settings("09120000003", "pass12")
        assertEquals("989120000003", text(settings, R.id.settings_account_name))
        run.touch(settings.findViewById(R.id.settings_account_balance_enquiry)!!)
        // The balance arrives asynchronously. The takeIf turns an empty text into null, so waitFor
        // keeps polling, and a balance that never shows fails the assertion.
        assertTrue(run.waitFor { text(settings, R.id.settings_balance_amount).takeIf { it.isNotEmpty() } } != null)
        run.touch(settings.findViewById(R.id.settings_account_device_layout)!!)
        val devices = run.next(settings) as SettingsDeviceActivity
        val rows = devices.findViewById<ViewGroup>(R.id.settings_device_list)!!
        // The rename button is searched for in every row, and the first one shown is tapped.
        run.touch(run.need("the device row's rename button") { (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.settings_device_modify) }
            .firstOrNull { it?.isShown == true } })
        val rename = run.next(devices) as SettingsModifyActivity
        rename.findViewById<EditText>(R.id.settings_new_name)!!.setText("My tablet")
        run.touch(rename.findViewById(R.id.settings_commit)!!)
        // The takeIf maps false to null, so polling continues until the rename screen finishes
        // after its commit.
        assertTrue(run.waitFor { rename.isFinishing.takeIf { it } } == true)
        // Without replaying the rename's result, the device list would not reload and show the new
        // name.
        result(devices, rename)
        run.need("My tablet in the device list") { "My tablet".takeIf { it in run.texts(devices) } }
        // Back from the device list, the settings ask again and show the new name.
        run.touch(devices.findViewById(R.id.settings_title_btn)!!)
        result(settings, devices)
        assertTrue(run.waitFor { text(settings, R.id.settings_account_device).takeIf { it == "My tablet" } } != null)
    }

    @Test
    fun thePasswordAndTheLanguageAreChangedWithTheCommitButton() {
        val settings = settings("09120000003", "pass12")
        changePassword(run, settings, R.id.settings_commit)
        switchLanguage(run, settings, R.id.settings_commit)
    }

    @Test
    fun topUpHandsTheOperatorsPageAServicePasswordWithSymbolsAsItIs() = topUpWithSymbols(run) { settings() }

    @Test
    fun aboutShowsTheVersionAndLogoutOpensTheLoginScreen() {
        val settings = settings()
        about(run, settings)
        run.tapGuard(900)
        run.touch(settings.findViewById(R.id.settings_logout)!!)
        // Logging out must both open the login screen and send the Logout request to the EPG.
        assertTrue(run.next(settings) is LoginActivity)
        assertTrue("/EPG/XML/Logout" in run.epg.requests())
    }
}
