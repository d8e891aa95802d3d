package com.huawei.phone.mqm.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.cylara.R
import com.huawei.ott.controller.base.SettingLanguageUtil
import com.huawei.ott.model.http.SessionService
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.main.PhoneMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
    fun aRememberedAccountIsOfferedAfterLogout() {
        assertTrue(run.login() is PhoneMainActivity)
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra(LoginActivity.LOGIN_TYPE, LoginActivity.LoginType.LOGOUT.value)
        val login = run.open(LoginActivity::class.java, intent)
        assertEquals("09120000001", login.findViewById<EditText>(R.id.login_name_edt)!!.text.toString())
        assertEquals("phone1234", login.findViewById<EditText>(R.id.login_psd_edt)!!.text.toString())
        val accounts = login.findViewById<ListView>(R.id.account_list)!!
        assertTrue((0 until accounts.adapter.count).any { row ->
            com.cylara.AppRun.texts(accounts.adapter.getView(row, null, accounts)).any { "9120000001" in it } })
    }

    @Test
    fun theLanguageButtonSwitchesLanguageAndReopensTheScreen() {
        val before = SettingLanguageUtil.getLanguage()
        val login = run.open(LoginActivity::class.java)
        login.findViewById<View>(R.id.change_language_btn)!!.performClick()
        try {
            assertNotEquals(before, SettingLanguageUtil.getLanguage())
            assertTrue(shadowOf(login).nextStartedActivity.getBooleanExtra(LoginActivity.IS_LANGUAGE_CHANGE, false))
        } finally {
            SettingLanguageUtil.setAndSaveAppLanguage(before)
        }
    }

    @Test
    fun aGuestLogsInWithoutAnAccount() {
        val login = run.open(LoginActivity::class.java)
        login.findViewById<View>(R.id.image_view_guest_login)!!.performClick()
        assertTrue(run.next(login) is PhoneMainActivity)
        assertTrue(SessionService.getInstance().session.isGuestUser)
        assertTrue(run.epg.requests().toString(), "/EPG/XML/GetGuestInfo" in run.epg.requests())
    }

    @Test
    fun aProfileLogsInByItsNameWithItsOwnPassword() {
        val login = run.open(LoginActivity::class.java)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        login.findViewById<View>(R.id.user_login_type_text)!!.performClick()
        login.findViewById<EditText>(R.id.login_name_edt)!!.setText("09120000003")
        login.findViewById<EditText>(R.id.login_sub_profile_name)!!.setText("kids")
        login.findViewById<EditText>(R.id.login_psd_edt)!!.setText("kid123")
        login.findViewById<View>(R.id.login_login_btn)!!.performClick()
        assertTrue(run.next(login) is PhoneMainActivity)
        assertEquals("Kids", SessionService.getProfile().name)
    }
}
