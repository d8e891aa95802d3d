package com.huawei.phone.mqm.settings

import android.view.View
import android.widget.EditText
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings (main screen's top bar): change password; the new password logs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ChangePasswordTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun theChangedPasswordLogsIn() {
        val main = run.main()
        main.findViewById<View>(R.id.settings)!!.performClick()
        val settings = run.next(main) as SettingsActivity
        settings.findViewById<View>(R.id.settings_account_password_layout)!!.performClick()
        val change = run.next(settings) as SettingsModifyPwdActivity
        change.findViewById<EditText>(R.id.old_account_psd)!!.setText("phone1234")
        change.findViewById<EditText>(R.id.new_account_psd)!!.setText("newpass99")
        change.findViewById<EditText>(R.id.confirm_account_psd)!!.setText("newpass99")
        change.findViewById<View>(R.id.settings_commit)!!.performClick()
        run.waitFor { run.epg.requests().takeIf { "/EPG/XML/UpdatePassword" in it } }
        run.waitFor(1500) { null }
        assertTrue(run.epg.requests().toString(), run.login(password = "newpass99") != null)
    }
}
