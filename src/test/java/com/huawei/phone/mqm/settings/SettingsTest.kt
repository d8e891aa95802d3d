/*
 * Tests the phone's settings screen, reached from the more tab after log-in, with one test per
 * feature against the middleware whose data and request log run.epg exposes. Each test builds its
 * own PhoneRun and stops it in the @After hook, and settings() logs in and opens the screen
 * through openSettings. Screens started by a tap are picked up with run.next. Asynchronous answers
 * are polled with run.waitFor, and the assertions treat its null result as failure. The top-level
 * helpers after the class take the activity and the button ids as parameters, so the same flows
 * can run on another layout. switchLanguage and the Farsi test restore the saved app language in
 * finally blocks, so a failed assertion does not leave the next test in another language.
 */
package com.huawei.phone.mqm.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.cylara.R
import com.huawei.ott.controller.base.SettingLanguageUtil
import com.huawei.ott.controller.more.account.AccountController
import com.huawei.ott.controller.more.account.AccountNode
import com.huawei.ott.model.mem.node.LanguageType
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.cylara.touchRow
import com.huawei.phone.mqm.login.LoginActivity
import com.huawei.phone.mqm.profile.AbstractAccountCallback
import com.huawei.phone.mqm.utils.RegisterUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Settings (the MyTV tab's settings button): account, dues, devices, top-up, send-log, language, password, about, logout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SettingsTest {
    /**
     * JUnit creates a new instance of the class for each test, so each test starts its own run.
     */
    private val run = PhoneRun().start()

    /**
     * Runs after every test, whether it passes or fails.
     */
    @After fun stop() = run.stop()

    /**
     * By default this logs in as 09120000001, which the top-up test relies on being pre-paid.
     * Tests that need the account's devices or password pass 09120000003 instead. The cast fails
     * if the button opens any other screen.
     */
    private fun settings(user: String = "09120000001", password: String = "phone1234") =
        openSettings(run, R.id.settings, user, password) as SettingsActivity

    @Test
    fun settingsShowTheAccountThisDeviceAndTheDues() {
        val settings = settings("09120000003", "pass12")
        // The account name is the number with 98 in place of its leading 0, so 09120000003 is
        // shown as 989120000003.
        assertEquals("989120000003", text(settings, R.id.settings_account_name))
        // The device name arrives later, so takeIf turns an empty text into null and waitFor keeps
        // polling.
        assertTrue(run.waitFor { text(settings, R.id.settings_account_device).takeIf { it.isNotEmpty() } } != null)
        run.touch(settings.findViewById(R.id.settings_account_balance_enquiry)!!)
        // The balance appears only after the enquiry tap, and the check below ties it to a GetDues
        // call made to run.epg.
        assertTrue(run.waitFor { text(settings, R.id.settings_balance_amount).takeIf { it.isNotEmpty() } } != null)
        assertTrue("/EPG/XML/GetDues" in run.epg.requests())
    }

    @Test
    fun thisDeviceIsRenamed() {
        val settings = settings()
        run.touch(settings.findViewById(R.id.settings_account_device_layout)!!)
        // The cast checks that the tap on the device row opened the device list and not some other
        // screen.
        val devices = run.next(settings) as SettingsDeviceActivity
        // This phone's row is the one that can be renamed.
        val rows = devices.findViewById<android.view.ViewGroup>(R.id.settings_device_list)!!
        val modify = run.need("the device row's rename button") { (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.settings_device_modify) }
            .firstOrNull { it?.isShown == true } }
        run.touch(modify)
        val rename = run.next(devices) as SettingsModifyActivity
        rename.findViewById<EditText>(R.id.settings_new_name)!!.setText("My phone")
        // On a phone the title bar's back button applies the new name.
        run.touch(rename.findViewById(R.id.settings_title_btn)!!)
        // The rename screen finishes once it has set its result.
        assertTrue(run.waitFor { rename.isFinishing.takeIf { it } } == true)
        // Robolectric does not pass a finished activity's result to the one that started it, so it
        // is handed to the device list by hand, with the rename screen's intent, code and data.
        shadowOf(devices).receiveResult(rename.intent, shadowOf(rename).resultCode, shadowOf(rename).resultIntent)
        // The test passes once "My phone" appears anywhere in the device list's texts.
        assertTrue(run.waitFor { "My phone".takeIf { it in run.texts(devices) } } != null)
    }

    @Test
    fun anotherPhoneIsDeletedFromTheDeviceList() {
        // The subscriber's other phone, bound before this one.
        run.epg.data().getAsJsonArray("subscribers").map { it.asJsonObject }.first { it["userId"].asString == "989120000003" }
            .getAsJsonArray("devices").add(com.google.gson.JsonParser.parseString(
                """{"id":"D9","type":"2","terminaltype":"AndroidPhone","name":"Old phone","physicalid":"old-phone-0009","online":false}"""))
        // The device is added to run.epg's data before log-in, so the list fetched afterwards
        // holds two entries, this phone and D9.
        val settings = settings("09120000003", "pass12")
        run.touch(settings.findViewById(R.id.settings_account_device_layout)!!)
        val devices = run.next(settings) as SettingsDeviceActivity
        val rows = devices.findViewById<android.view.ViewGroup>(R.id.settings_device_list)!!
        // The first shown delete button is taken. If none ever appears, waitFor gives null and the
        // assertion below reports the screen's texts.
        val delete = run.waitFor { (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.settings_device_delete) }
            .firstOrNull { it?.isShown == true } }
        assertTrue(run.texts(devices).toString(), delete != null)
        run.touch(delete!!)
        // The delete asks first: the last CustomDialog shown is the prompt, and its positive
        // button confirms the deletion.
        run.touch(run.need("the confirm dialog") { org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<com.huawei.phone.mqm.utils.CustomDialog>().lastOrNull() }
            .findViewById(R.id.positiveButton)!!)
        // Both conditions must hold at once: "Old phone" is gone and the list has dropped from 2
        // rows to 1.
        assertTrue(run.waitFor { ("Old phone" !in run.texts(devices) && rows.childCount == 1).takeIf { it } } == true)
        // The deletion must have reached run.epg as a ReplaceDevice request.
        assertTrue("/EPG/XML/ReplaceDevice" in run.epg.requests())
    }

    @Test
    fun topUpOpensTheOperatorsPageForAPrePaidSubscriber() {
        val settings = settings()
        // The SOAP proxy's process ability, asked at log-in: 989120000001 is pre-paid.
        assertTrue(run.waitFor { RegisterUtils.isPrepaidUser().takeIf { it } } == true)
        // The row is checked for being shown only after the pre-paid flag is true, so a late reply
        // at log-in cannot fail this line.
        val topup = settings.findViewById<View>(R.id.settings_topup_layout)!!
        assertTrue(topup.isShown)
        run.touch(topup)
        // The page is an ACTION_VIEW intent that the shadow records; the test only reads it and
        // does not run it.
        val page = shadowOf(settings).nextStartedActivity
        val c = run.epg.data().getAsJsonObject("customizeConfig").getAsJsonObject("0")
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The expected URL is built from customizeConfig entry 0: TopupUrl, then actionCode,
        // iptvUserName, iptvPassword, subscriberId and the current app language as query
        // parameters, in that order.
        assertEquals("${c["TopupUrl"].asString}?actionCode=${c["TOPUP_ACTIONCODE"].asString}&iptvUserName=${c["TTUsername"].asString}" +
            "&iptvPassword=${c["TTPassword"].asString}&subscriberId=989120000001&language=${SettingLanguageUtil.getLanguage()}", page.dataString)
    }

    /**
     * The check is shared with other settings screens through topUpWithSymbols; the lambda opens
     * this phone's settings.
     */
    @Test
    fun topUpHandsTheOperatorsPageAServicePasswordWithSymbolsAsItIs() = topUpWithSymbols(run) { settings() }

    @Test
    fun theSendLogChoiceIsKeptAndSetsTheSendButton() {
        val settings = settings()
        val send = settings.findViewById<View>(R.id.settings_send_btn)!!
        val box = settings.findViewById<CheckBox>(R.id.settings_issend)!!
        // Three taps in all. Since the box ends checked, it starts unchecked: the first tap checks
        // it and the second unchecks it, so the send button must then be unclickable.
        run.touch(box)
        run.touch(box)
        assertTrue(run.waitFor { send.takeIf { !it.isClickable } } != null)
        // The third tap checks the box again and makes the send button clickable.
        run.touch(box)
        assertTrue(run.waitFor { send.takeIf { it.isClickable } } != null)
        // The settings opened again show the choice.
        assertTrue(run.open(SettingsActivity::class.java).findViewById<CheckBox>(R.id.settings_issend)!!.isChecked)
    }

    /**
     * On the phone, the title bar's button submits the chosen language.
     */
    @Test
    fun aNewLanguageIsSavedAndTheAppLogsInAgain() = switchLanguage(run, settings(), R.id.settings_title_btn)

    @Test
    fun farsiChosenInTheSettingsIsTheLocalLanguageOfTheAccount() {
        val settings = settings()
        run.touch(settings.findViewById(R.id.settings_account_language_layout)!!)
        val language = run.next(settings) as SettingsLanguageActivity
        run.touchRow(language.findViewById<ListView>(R.id.settings_language_list)!!, 0) // Farsi
        run.touch(language.findViewById(R.id.settings_title_btn)!!)
        try {
            // The login screen, opened in Farsi, logs in again by itself once its splash has shown.
            val login = run.next(language)
            // The main looper is moved on 1100 ms so that the login screen's splash delay passes
            // and its automatic log-in runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            var account: AccountNode? = null
            // AccountController is built on the screen that follows login and given a callback
            // that keeps the returned AccountNode. Reading account starts the query, and need then
            // waits until the callback has set it.
            AccountController(run.next(login), object : AbstractAccountCallback() {
                override fun getAccountSucceed(accountNode: AccountNode) { account = accountNode }
            }).account
            assertEquals(LanguageType.LOCALE, run.need("the account") { account }.currentLanguange)
        } finally {
            // English is put back even when an assertion fails.
            SettingLanguageUtil.setAndSaveAppLanguage("en")
        }
    }

    /**
     * This uses 09120000003 because changePassword types its password, pass12, as the old one.
     */
    @Test
    fun thePasswordIsChangedAndTheNewOneLogsIn() = changePassword(run, settings("09120000003", "pass12"), R.id.modifypsd_ok)

    @Test
    fun aboutShowsTheVersion() = about(run, settings())

    @Test
    fun logoutEndsTheSessionAndOpensTheLoginScreen() {
        val settings = settings()
        run.tapGuard(900)
        run.touch(settings.findViewById(R.id.settings_logout)!!)
        // The login screen must follow the logout tap, and Logout must also reach run.epg.
        val login = run.next(settings)!!
        assertTrue(login is LoginActivity)
        assertTrue("/EPG/XML/Logout" in run.epg.requests())
    }
}

/** Logs in as [user], opens MyTV and its settings [button]: the settings screen. */
fun openSettings(run: PhoneRun, button: Int, user: String, password: String): Activity {
    // login answers the main screen, whose more tab holds the button passed in.
    val main = run.login(user, password)!!
    run.tab(main, main.getString(R.string.label_more))
    run.touch(main.findViewById(button)!!)
    return run.next(main)!!
}

/**
 * findViewById gives null for an id missing from the layout, and the !! then throws a
 * NullPointerException.
 */
fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

/** Changes 989120000003's password on the page [settings] opens, sent by its [submit] button; the middleware takes the new one. */
fun changePassword(run: PhoneRun, settings: Activity, submit: Int) {
    // The old password pass12 belongs to 989120000003; new123 is typed twice because the new and
    // confirm fields must match.
    run.touch(settings.findViewById(R.id.settings_account_password_layout)!!)
    val change = run.next(settings) as SettingsModifyPwdActivity
    change.findViewById<EditText>(R.id.old_account_psd)!!.setText("pass12")
    change.findViewById<EditText>(R.id.new_account_psd)!!.setText("new123")
    change.findViewById<EditText>(R.id.confirm_account_psd)!!.setText("new123")
    run.tapGuard(600)
    run.touch(change.findViewById(submit)!!)
    // The screen finishing is the sign that the change was accepted. The request log serves as the
    // failure message.
    assertTrue(run.epg.requests().toString(), run.waitFor { change.isFinishing.takeIf { it } } == true)
    // A separate EPG session logs in with new123; a retCode of 0 shows the middleware took the new
    // password.
    assertEquals(0L, com.huawei.ott.EpgSessionTest.logIn("989120000003", "new123").retCode.toLong())
}

/** Picks the other language on the page [settings] opens, sent by its [submit] button: it is saved and the app logs in again. */
fun switchLanguage(run: PhoneRun, settings: Activity, submit: Int) {
    // The current language decides the row: "en" picks row 0 and any other value picks row 1, so
    // the pick differs from before.
    val before = SettingLanguageUtil.getLanguage()
    run.touch(settings.findViewById(R.id.settings_account_language_layout)!!)
    val language = run.next(settings) as SettingsLanguageActivity
    val list = language.findViewById<ListView>(R.id.settings_language_list)!!
    val row = if (before == "en") 0 else 1
    run.touchRow(list, row)
    run.touch(language.findViewById(submit)!!)
    try {
        // After a language change the app returns to LoginActivity with a new saved language.
        assertTrue(run.next(language) is LoginActivity)
        assertNotEquals(before, SettingLanguageUtil.getLanguage())
    } finally {
        // The earlier language is restored even when an assertion fails.
        SettingLanguageUtil.setAndSaveAppLanguage(before)
    }
}

/** The operator's service password has symbols: the top-up page, from the settings [open] answers, gets it as it is. */
fun topUpWithSymbols(run: PhoneRun, open: () -> Activity) {
    // The password, with & and +, is set in run.epg's data before open runs, so the settings
    // screen built after it reads this value.
    run.epg.data().getAsJsonObject("customizeConfig").getAsJsonObject("0").addProperty("TTPassword", "top&up+2015")
    val settings = open()
    run.touch(settings.findViewById(R.id.settings_topup_layout)!!)
    // Reading the password back through getQueryParameter must give the exact string. data!! fails
    // when the started intent carries no URI.
    assertEquals("top&up+2015", shadowOf(settings).nextStartedActivity.data!!.getQueryParameter("iptvPassword"))
}

/** About, opened from [settings], shows the app's version. */
fun about(run: PhoneRun, settings: Activity) {
    run.touch(settings.findViewById(R.id.settings_account_about)!!)
    val about = run.next(settings) as SettingsAboutActivity
    // The test passes when the version name appears anywhere in the version text.
    assertTrue(text(about, R.id.settings_version).contains(App.getVersionName()))
}
