/*
 * Tests registration from the log-in screen's register button. The helper register types a number
 * and submits it, returning the registration screen so each test can follow what comes next. A new
 * number leads to the OTP screen, and run.soap, keyed by the number with 98 for its leading 0,
 * shows the code sent and that it became the password. An already registered number gets no code
 * and keeps its password.
 */
package com.huawei.phone.mqm.login

import android.widget.EditText
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Registration: a new number is checked and registered, the code it is sent verifies it and becomes its password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RegistrationTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    /**
     * Shared by both tests; it does not wait for the submit's answer.
     */
    private fun register(number: String): RegistrationActivity {
        val login = run.openLogin()
        run.touch(login.findViewById(R.id.login_register_btn)!!)
        val registration = run.next(login) as RegistrationActivity
        registration.findViewById<EditText>(R.id.registration_msisdn)!!.setText(number)
        run.touch(registration.findViewById(R.id.registration_btn_submit)!!)
        return registration
    }

    @Test
    fun aNewNumberRegistersWithTheCodeItIsSent() {
        val otp = run.next(register("09350000009")) as OtpActivity
        val code = run.soap.lastCode("989350000009")!!
        otp.findViewById<EditText>(R.id.otp_verification_code)!!.setText(code)
        run.touch(otp.findViewById(R.id.otp_verification_btn_submit)!!)
        // Waits until the new number has a password before comparing it with the code.
        run.waitFor { run.soap.password("989350000009") }
        assertEquals(code, run.soap.password("989350000009"))
    }

    @Test
    fun aRegisteredNumberIsTold() {
        register("09120000001")
        // settle lets the answer arrive, so the null code below means no code was sent, not that
        // none has arrived yet.
        run.settle()
        assertNull(run.soap.lastCode("989120000001"))
        assertEquals("phone1234", run.soap.password("989120000001"))
    }
}
