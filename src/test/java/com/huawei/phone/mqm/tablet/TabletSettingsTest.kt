package com.huawei.phone.mqm.tablet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.cylara.R
import com.huawei.ott.controller.base.SettingLanguageUtil
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.login.LoginActivity
import com.huawei.phone.mqm.main.TabletMainActivity
import com.huawei.phone.mqm.settings.SettingsAboutActivity
import com.huawei.phone.mqm.settings.SettingsDeviceActivity
import com.huawei.phone.mqm.settings.SettingsLanguageActivity
import com.huawei.phone.mqm.settings.SettingsModifyActivity
import com.huawei.phone.mqm.settings.SettingsModifyPwdActivity
import com.huawei.phone.mqm.settings.SettingsTabletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tablet's settings (MyTV's settings button): its pages submit with the title bar's commit button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "sw720dp-land")
class TabletSettingsTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    private fun settings(user: String = "09120000001", password: String = "phone1234"): SettingsTabletActivity {
        val main = run.login(user, password) as TabletMainActivity
        run.tab(main, main.getString(R.string.label_more))
        main.findViewById<View>(R.id.setting_button)!!.performClick()
        return run.next(main) as SettingsTabletActivity
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /** Hands [from]'s result back to [to], which opened it, as Android does when it finishes. */
    private fun result(to: Activity, from: Activity) =
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)

    @Test
    fun theAccountTheDuesAndThisDeviceRenamedAreShown() {
        val settings = settings("09120000003", "pass12")
        assertEquals("989120000003", text(settings, R.id.settings_account_name))
        settings.findViewById<View>(R.id.settings_account_balance_enquiry)!!.performClick()
        assertTrue(run.waitFor { text(settings, R.id.settings_balance_amount).takeIf { it.isNotEmpty() } } != null)
        settings.findViewById<View>(R.id.settings_account_device_layout)!!.performClick()
        val devices = run.next(settings) as SettingsDeviceActivity
        val rows = devices.findViewById<ViewGroup>(R.id.settings_device_list)!!
        run.waitFor { (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.settings_device_modify) }
            .firstOrNull { it?.isShown == true } }!!.performClick()
        val rename = run.next(devices) as SettingsModifyActivity
        rename.findViewById<EditText>(R.id.settings_new_name)!!.setText("My tablet")
        rename.findViewById<View>(R.id.settings_commit)!!.performClick()
        assertTrue(run.waitFor { rename.isFinishing.takeIf { it } } == true)
        result(devices, rename)
        run.waitFor { "My tablet".takeIf { it in run.texts(devices) } }!!
        // Back from the device list, the settings ask again and show the new name.
        devices.findViewById<View>(R.id.settings_title_btn)!!.performClick()
        result(settings, devices)
        assertTrue(run.waitFor { text(settings, R.id.settings_account_device).takeIf { it == "My tablet" } } != null)
    }

    @Test
    fun thePasswordAndTheLanguageAreChangedWithTheCommitButton() {
        val before = SettingLanguageUtil.getLanguage()
        val settings = settings("09120000003", "pass12")
        settings.findViewById<View>(R.id.settings_account_password_layout)!!.performClick()
        val change = run.next(settings) as SettingsModifyPwdActivity
        change.findViewById<EditText>(R.id.old_account_psd)!!.setText("pass12")
        change.findViewById<EditText>(R.id.new_account_psd)!!.setText("new123")
        change.findViewById<EditText>(R.id.confirm_account_psd)!!.setText("new123")
        Thread.sleep(600)
        change.findViewById<View>(R.id.settings_commit)!!.performClick()
        assertTrue(run.epg.requests().toString(), run.waitFor { change.isFinishing.takeIf { it } } == true)
        assertEquals(0L, com.huawei.ott.EpgSessionTest.logIn("989120000003", "new123").retCode.toLong())
        settings.findViewById<View>(R.id.settings_account_language_layout)!!.performClick()
        val language = run.next(settings) as SettingsLanguageActivity
        val list = language.findViewById<ListView>(R.id.settings_language_list)!!
        val row = if (before == "en") 0 else 1
        list.performItemClick(list.adapter.getView(row, null, list), row, 0)
        language.findViewById<View>(R.id.settings_commit)!!.performClick()
        try {
            assertTrue(run.next(language) is LoginActivity)
            assertNotEquals(before, SettingLanguageUtil.getLanguage())
        } finally {
            SettingLanguageUtil.setAndSaveAppLanguage(before)
        }
    }

    @Test
    fun aboutShowsTheVersionAndLogoutOpensTheLoginScreen() {
        val settings = settings()
        settings.findViewById<View>(R.id.settings_account_about)!!.performClick()
        val about = run.next(settings) as SettingsAboutActivity
        assertTrue(text(about, R.id.settings_version).contains(App.getVersionName()))
        Thread.sleep(900)
        settings.findViewById<View>(R.id.settings_logout)!!.performClick()
        assertTrue(run.next(settings) is LoginActivity)
        assertTrue("/EPG/XML/Logout" in run.epg.requests())
    }
}
