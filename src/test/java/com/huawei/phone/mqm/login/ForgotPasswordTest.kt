/*
 * Exercises the forgotten-password screen, reached from the log-in screen once a number is typed.
 * run.soap exposes the code sent to a number (lastCode) and its stored password (password). Both
 * are keyed by the number with 98 in place of its leading 0, so 09120000001 becomes 989120000001.
 * Each test types a code and a new password twice, then submits. The right code changes the stored
 * password, and a success prompt closes the screen; a wrong code leaves phone1234 in place.
 */
package com.huawei.phone.mqm.login

import android.widget.EditText
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Forgot password: the proxy sends a one-time code to the number; code and new password set it, and it logs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ForgotPasswordTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun codeAndNewPasswordResetThePassword() {
        val login = run.openLogin()
        // The number is typed before the link is tapped; the code sent is then looked up under
        // 989120000001.
        login.findViewById<EditText>(R.id.login_name_edt)!!.setText("09120000001")
        run.touch(login.findViewById(R.id.forgotten_password_text)!!)
        val reset = run.next(login) as ResetPasswordActivity
        val code = run.soap.lastCode("989120000001")!!
        reset.findViewById<EditText>(R.id.otp_verification_code)!!.setText(code)
        reset.findViewById<EditText>(R.id.new_password)!!.setText("fresh2026")
        reset.findViewById<EditText>(R.id.confirm_password)!!.setText("fresh2026")
        run.touch(reset.findViewById(R.id.reset_password_btn_submit)!!)
        // The stored password is polled until it becomes the new one; if it never does, waitFor
        // gives null and assertEquals fails.
        assertEquals("fresh2026", run.waitFor { run.soap.password("989120000001").takeIf { it == "fresh2026" } })
        // The success prompt's OK closes the screen, back to the log-in (the progress dialog shows until the answer).
        run.touch(run.need("the success prompt's OK") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.findViewById<android.view.View>(R.id.positiveButton) })
        assertTrue(reset.isFinishing)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val login = run.openLogin()
        login.findViewById<EditText>(R.id.login_name_edt)!!.setText("09120000001")
        run.touch(login.findViewById(R.id.forgotten_password_text)!!)
        val reset = run.next(login) as ResetPasswordActivity
        // The wrong code is chosen against the real one: 000000, unless that is the code sent,
        // then 111111, so it can never match by chance.
        val wrong = if (run.soap.lastCode("989120000001") == "000000") "111111" else "000000"
        reset.findViewById<EditText>(R.id.otp_verification_code)!!.setText(wrong)
        reset.findViewById<EditText>(R.id.new_password)!!.setText("fresh2026")
        reset.findViewById<EditText>(R.id.confirm_password)!!.setText("fresh2026")
        run.touch(reset.findViewById(R.id.reset_password_btn_submit)!!)
        // settle lets the refused submit finish before the password is read, so an unchanged
        // phone1234 shows the refusal.
        run.settle()
        assertEquals("phone1234", run.soap.password("989120000001"))
    }
}
