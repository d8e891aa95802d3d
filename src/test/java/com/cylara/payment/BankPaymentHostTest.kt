/*
 * Starts the bank PaymentActivity twice with a request bundle that holds only a host token. With
 * an empty token the activity must finish, returning decryption_error in its result bundle. With a
 * non-empty token it must show a text page as the first child of the fragment container.
 */
package com.cylara.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.cyvirel.sdk.payment.payment.PaymentActivity
import com.cyvirel.sdk.payment.payment.PaymentResults
import com.cyvirel.sdk.payment.payment.RequestKeys
import com.cyvirel.sdk.payment.payment.ResultKeys
import com.cylara.AppServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Bank payment host: without a host token it gives back a decryption error; with one it shows its start page. */
@RunWith(RobolectricTestRunner::class)
class BankPaymentHostTest : AppServerTest() {
    /**
     * Puts the token under host_security_token in a Bundle, which goes into the intent under
     * REQUEST_BUNDLE. setup() then drives the activity through create, start and resume, so any
     * check made in those callbacks has already run when the caller inspects it.
     */
    private fun open(token: String): Activity {
        val request = Bundle().apply { putString("host_security_token", token) }
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java).putExtra(RequestKeys.REQUEST_BUNDLE, request)
        return Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
    }

    @Test
    fun hostTokenIsValidated() {
        val refused = open("")
        assertTrue(refused.isFinishing)
        assertEquals("decryption_error", shadowOf(refused).resultIntent.getBundleExtra(ResultKeys.RESULT_BUNDLE)!!.getString(PaymentResults.RESULT))

        val host = open("host-token")
        val page = host.findViewById<android.view.ViewGroup>(com.cyvirel.sdk.payment.payment.R.id.lyt_fragment)!!.getChildAt(0) as TextView
        assertEquals("Bank payment", page.text.toString())
    }
}
