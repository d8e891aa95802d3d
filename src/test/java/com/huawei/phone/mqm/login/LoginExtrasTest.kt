/*
 * Tests the log-in screen's secondary controls: saved accounts and their picker, the language
 * button, guest log-in, profile log-in, the remember-me and auto-login boxes, and saved profiles.
 * Several tests reopen LoginActivity with LOGIN_TYPE set to LOGOUT to see what the screen restores
 * from earlier log-ins. Saved accounts can outlast a test within the process, so counts are taken
 * relative to what the list holds. Two tests call another test first to reuse its log-in and saved
 * state, so a change to the called test changes its callers too.
 */
package com.huawei.phone.mqm.login

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import com.cylara.R
import com.huawei.ott.controller.base.SettingLanguageUtil
import com.huawei.ott.model.http.SessionService
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.huawei.phone.mqm.main.PhoneMainActivity
import com.cylara.row
import com.cylara.touchRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The login screen's extras: remembered accounts, the language button, guest login, a profile's own log-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LoginExtrasTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun rememberedAccountsAreOfferedAfterLogoutAndOneIsPickedOrDeleted() {
        // This first log-in saves 09120000001 with its password, which the LOGOUT reopen below
        // fills in.
        assertTrue(run.login() is PhoneMainActivity)
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra(LoginActivity.LOGIN_TYPE, LoginActivity.LoginType.LOGOUT.value)
        // login is a var because it is replaced below by a second opening of the screen after the
        // next log-in.
        var login = run.open(LoginActivity::class.java, intent)
        assertEquals("09120000001", login.findViewById<EditText>(R.id.login_name_edt)!!.text.toString())
        assertEquals("phone1234", login.findViewById<EditText>(R.id.login_psd_edt)!!.text.toString())
        login.findViewById<EditText>(R.id.login_name_edt)!!.setText("09120000003")
        login.findViewById<EditText>(R.id.login_psd_edt)!!.setText("pass12")
        run.touch(login.findViewById(R.id.login_login_btn)!!)
        assertTrue(run.next(login) is PhoneMainActivity)
        // Both accounts are saved: the list offers them, a row fills its number and password, its cross deletes it.
        login = run.openLogin(intent)
        run.touch(login.findViewById(R.id.account_select_image)!!)
        val accounts = login.findViewById<ListView>(R.id.account_list)!!
        // The arrow's tap focuses the name field; Robolectric answers the activity's focus from its shadow.
        shadowOf(login).setCurrentFocus(login.findViewById(R.id.login_name_edt))
        // Finds the row whose rendered texts contain the given digits; first throws if no row
        // matches, which fails the test.
        val row = { n: String -> (0 until accounts.adapter.count).first { n in com.cylara.AppRun.texts(accounts.adapter.getView(it, null, accounts)).toString() } }
        run.touchRow(accounts, row("9120000001"))
        assertEquals("09120000001", login.findViewById<EditText>(R.id.login_name_edt)!!.text.toString())
        assertEquals("phone1234", login.findViewById<EditText>(R.id.login_psd_edt)!!.text.toString())
        val saved = accounts.adapter.count // earlier tests of this process may have saved others
        run.touch(login.findViewById(R.id.account_select_image)!!) // the pick closed the list
        // Given R.id.delete_button, touchRow taps that row's cross instead of the row itself.
        run.touchRow(accounts, row("9120000003"), R.id.delete_button)
        // One row fewer than before, whatever the starting count.
        assertEquals(saved - 1, accounts.adapter.count)
    }

    @Test
    fun theLanguageButtonSwitchesLanguageAndReopensTheScreen() {
        // Kept both to prove the button changed the language and to restore it in finally.
        val before = SettingLanguageUtil.getLanguage()
        val login = run.openLogin()
        run.touch(login.findViewById(R.id.change_language_btn)!!)
        try {
            assertNotEquals(before, SettingLanguageUtil.getLanguage())
            // The button starts LoginActivity again instead of changing the shown screen, and the
            // extra marks that start as a language change.
            val again = shadowOf(login).nextStartedActivity
            assertTrue(again.getBooleanExtra(LoginActivity.IS_LANGUAGE_CHANGE, false))
            // The reopened screen logs in with the profile set to the new language.
            val reopened = run.open(LoginActivity::class.java, again)
            reopened.findViewById<EditText>(R.id.login_name_edt)!!.setText("09120000001")
            reopened.findViewById<EditText>(R.id.login_psd_edt)!!.setText("phone1234")
            run.touch(reopened.findViewById(R.id.login_login_btn)!!)
            assertTrue(run.next(reopened) is PhoneMainActivity)
            // The profile's lang is expected to be 1 when the new language is fa and 2 otherwise,
            // so the expectation follows whichever language the button switched to.
            assertEquals(if (SettingLanguageUtil.getLanguage() == "fa") 1 else 2, SessionService.getProfile().lang)
        } finally {
            // The old language is put back whatever the outcome, because setAndSaveAppLanguage
            // saves it as well as applying it.
            SettingLanguageUtil.setAndSaveAppLanguage(before)
        }
    }

    @Test
    fun aGuestLogsInWithoutAnAccount() {
        val login = run.openLogin()
        run.touch(login.findViewById(R.id.image_view_guest_login)!!)
        assertTrue(run.next(login) is PhoneMainActivity)
        // The session itself must be marked as guest, and GetGuestInfo must have been requested.
        assertTrue(SessionService.getInstance().session.isGuestUser)
        assertTrue(run.epg.requests().toString(), "/EPG/XML/GetGuestInfo" in run.epg.requests())
    }

    @Test
    fun aProfileLogsInByItsNameWithItsOwnPassword() {
        val login = run.openLogin()
        // This text switches the screen to profile log-in, where the profile name field is filled.
        run.touch(login.findViewById(R.id.user_login_type_text)!!)
        login.findViewById<EditText>(R.id.login_name_edt)!!.setText("09120000003")
        login.findViewById<EditText>(R.id.login_sub_profile_name)!!.setText("kids")
        login.findViewById<EditText>(R.id.login_psd_edt)!!.setText("kid123")
        run.touch(login.findViewById(R.id.login_login_btn)!!)
        assertTrue(run.next(login) is PhoneMainActivity)
        // The name typed is kids, while the session's profile is named Kids.
        assertEquals("Kids", SessionService.getProfile().name)
    }

    @Test
    fun withoutRememberMeTheNumberIsKeptButNotThePassword() {
        val login = run.openLogin()
        val remember = login.findViewById<CheckBox>(R.id.remember_me_checkbox)!!
        val auto = login.findViewById<CheckBox>(R.id.auto_login_checkbox)!!
        // Logging in automatically needs the password remembered: each box sets the other.
        run.touch(remember)
        // Unchecking remember also unchecks auto.
        assertFalse(auto.isChecked)
        run.touch(auto)
        // Checking auto checks remember again.
        assertTrue(remember.isChecked)
        // Remember is turned off again before logging in, as the assertion at the end expects.
        run.touch(remember)
        login.findViewById<EditText>(R.id.login_name_edt)!!.setText("09120000001")
        login.findViewById<EditText>(R.id.login_psd_edt)!!.setText("phone1234")
        run.touch(login.findViewById(R.id.login_login_btn)!!)
        assertTrue(run.next(login) is PhoneMainActivity)
        val again = run.open(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra(LoginActivity.LOGIN_TYPE, LoginActivity.LoginType.LOGOUT.value))
        assertEquals("09120000001", again.findViewById<EditText>(R.id.login_name_edt)!!.text.toString())
        // The number comes back, but the password field is empty.
        assertEquals("", again.findViewById<EditText>(R.id.login_psd_edt)!!.text.toString())
        assertFalse(again.findViewById<CheckBox>(R.id.remember_me_checkbox)!!.isChecked)
    }

    @Test
    fun aRememberedProfileIsOfferedUnderItsAccountAndPickedOrDeleted() {
        // Runs the profile log-in first, so the kids profile of 09120000003 is saved under its
        // account.
        aProfileLogsInByItsNameWithItsOwnPassword()
        val login = run.open(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra(LoginActivity.LOGIN_TYPE, LoginActivity.LoginType.LOGOUT.value))
        val profile = login.findViewById<EditText>(R.id.login_sub_profile_name)!!
        val password = login.findViewById<EditText>(R.id.login_psd_edt)!!
        // The account picked from the saved list brings its remembered profile and the profile's password.
        run.touch(login.findViewById(R.id.account_select_image)!!)
        // As in the saved accounts test, the name field is given focus for the picker's tap.
        shadowOf(login).setCurrentFocus(login.findViewById(R.id.login_name_edt))
        val accounts = login.findViewById<ListView>(R.id.account_list)!!
        val row = (0 until accounts.adapter.count).first { "9120000003" in com.cylara.AppRun.texts(accounts.adapter.getView(it, null, accounts)).toString() }
        run.touchRow(accounts, row)
        assertEquals("kids" to "kid123", profile.text.toString() to password.text.toString())
        // Its own list offers it again once the field is cleared, and its cross deletes it.
        profile.setText("")
        run.touch(login.findViewById(R.id.sub_account_select_image)!!)
        val profiles = login.findViewById<ListView>(R.id.sub_account_list)!!
        assertTrue(profiles.isShown)
        // Row 0: the account holds only this one profile.
        run.touchRow(profiles, 0)
        assertEquals("kids" to "kid123", profile.text.toString() to password.text.toString())
        run.touch(login.findViewById(R.id.sub_account_select_image)!!)
        // The row's cross deletes the profile; with none left, the profile field stays empty and
        // the profile picker's arrow is hidden.
        run.touchRow(profiles, 0, R.id.delete_button)
        assertEquals("", profile.text.toString())
        assertFalse(login.findViewById<View>(R.id.sub_account_select_image)!!.isShown)
    }

    @Test
    fun theLoginScreenOpensAgainOnceTheProfileLastLoggedInIsDeleted() {
        // The previous test logged in with 09120000003's profile and then deleted that saved
        // profile.
        aRememberedProfileIsOfferedUnderItsAccountAndPickedOrDeleted()
        // The last log-in was the profile's, and its account keeps no profile now.
        val login = run.open(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra(LoginActivity.LOGIN_TYPE, LoginActivity.LoginType.LOGOUT.value))
        assertEquals("09120000003", login.findViewById<EditText>(R.id.login_name_edt)!!.text.toString())
        // The number comes back but the password field is empty, since the saved profile that held
        // it is gone.
        assertEquals("", login.findViewById<EditText>(R.id.login_psd_edt)!!.text.toString())
    }
}
