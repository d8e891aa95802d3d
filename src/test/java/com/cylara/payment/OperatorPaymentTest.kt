/*
 * Opens the operator PaymentActivity for vip-1m at 120000.0 and drives the gateway SDK by hand in
 * three ways. Each test first waits until the activity has asked Android to start the SDK's
 * GetPaymentModeService. One test then runs that service itself and expects a visible screen with
 * an empty mode list. One broadcasts a 404 mode answer and expects the error view. One broadcasts
 * a capture status of 0 and expects RESULT_OK.
 */
package com.cylara.payment

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.view.View
import com.cylara.AppRun
import com.cylara.AppServerTest
import com.cylara.payment.databinding.ActivityPaymentBinding
import com.cylara.payment.presentation.PaymentActivity
import `in`.co.talvemex.ips_sdk.RequestResponseFormat.MainResponse
import `in`.co.talvemex.ips_sdk.util.Constants
import `in`.co.talvemex.ips_sdk.util.RequestParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Operator payment: the request is encrypted by the server and handed to the gateway, which offers no payable mode (not paid). */
@RunWith(RobolectricTestRunner::class)
class OperatorPaymentTest : AppServerTest() {
    /** Opens the payment screen for a one-month VIP plan. */
    private fun openPayment(): Pair<Activity, ActivityPaymentBinding> {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java)
            .putExtra(PaymentActivity.EXTRA_ID, "vip-1m")
            .putExtra(PaymentActivity.EXTRA_PHONE_NUMBER, "09121234567")
            .putExtra(PaymentActivity.EXTRA_AMOUNT, 120000.0)
        val activity = AppRun.start(intent)
        // Binding the first child of android.R.id.content attaches to the views the activity
        // already inflated rather than inflating new ones.
        return activity to ActivityPaymentBinding.bind((activity.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))
    }

    @Test
    fun gatewayOffersNoPayableMode() {
        val app = RuntimeEnvironment.getApplication()
        val (activity, screen) = openPayment()

        // The SDK starts its payment-mode service; Android would run it, so it is run here.
        var started: Intent? = null
        // nextStartedService removes each recorded start as it is read. The lambda keeps the last
        // one in started and stops only when it names GetPaymentModeService, so any earlier start
        // of another service is consumed and skipped.
        AppRun.idleUntil {
            started = shadowOf(app).nextStartedService
            started != null && started!!.component!!.className.endsWith("GetPaymentModeService")
        }
        // Before the gateway is reached, the app must already have asked the server to encrypt the
        // request.
        assertTrue(AppRun.api.requests().contains("POST v3/payment/encrypt"))
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started!!.component!!.className) as Class<Service>
        // buildService hands the recorded intent to onStartCommand, with flags 0 and start id 1.
        Robolectric.buildService(type, started).create().startCommand(0, 1)

        AppRun.idleUntil { screen.mainView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.mainView.visibility)
        // A visible mainView with zero modes is the not-payable outcome: loading finished but
        // nothing is listed to pay with.
        assertEquals(0, screen.rvModes.adapter!!.itemCount)
    }

    @Test
    fun gatewayFailureShowsAnError() {
        val app = RuntimeEnvironment.getApplication()
        val (activity, screen) = openPayment()
        // Only the start request is awaited here; the service is never run, so the mode answer
        // comes solely from the broadcast below.
        AppRun.idleUntil { shadowOf(app).nextStartedService?.component?.className?.endsWith("GetPaymentModeService") == true }

        // The gateway answers the mode request with 404.
        app.sendBroadcast(Intent(Constants.BROADCAST_PAYMENT_MODE).setPackage(app.packageName)
            .putExtra("status_code", 404)
            .putExtra(RequestParameters.ResponseParameter.PAYMENT_MODE_RESPONSE, MainResponse()))

        AppRun.idleUntil { screen.errorView.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.errorView.root.visibility)
        // The loading view must be gone, not merely covered, and the error text must be the
        // error_get_data string.
        assertEquals(View.GONE, screen.loadingView.root.visibility)
        assertEquals(activity.getString(R.string.error_get_data), screen.errorView.root.text.toString())
    }

    @Test
    fun capturedPaymentReturnsOk() {
        val app = RuntimeEnvironment.getApplication()
        val (activity, screen) = openPayment()
        AppRun.idleUntil { shadowOf(app).nextStartedService?.component?.className?.endsWith("GetPaymentModeService") == true }

        // The gateway answers the capture with its success code.
        app.sendBroadcast(Intent(Constants.BROADCAST_CAPTURE_PAYMENT).setPackage(app.packageName).putExtra("status_code", 0))

        // Waiting for either outcome lets the loop end early on an error, and the assertions below
        // tell which one happened.
        AppRun.idleUntil { shadowOf(activity).resultCode == Activity.RESULT_OK || screen.errorView.root.visibility == View.VISIBLE }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(screen.errorView.root.visibility != View.VISIBLE)
    }
}
