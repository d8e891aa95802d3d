/*
 * Logs in from a device id the server answers with the device-limit case, waits for the
 * replace-device dialog, checks it lists the user's two devices by type, and taps the second row.
 * The server's device list afterwards shows which device was replaced, and leaving the auth graph
 * shows the sign-in finished.
 */
package com.cylara.auth

import com.cylara.AppRun
import com.cylara.touch
import com.cylara.touchRow
import android.app.Application
import android.widget.ListView
import com.cylara.auth.databinding.AuthLoginViewBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Device limit: login answered 412 → the device list in DeviceReplaceDialog → replace one → signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceLimitTest {
    private val api = AuthStandIn.start(deviceId = "phone-new")

    @After
    fun stop() = api.stop()

    @Test
    fun replaceADeviceThenSignIn() {
        val host = AuthStandIn.open(R.id.authLoginView)
        val screen = AuthLoginViewBinding.bind(AuthStandIn.screen(host))
        screen.authLoginPhoneNumberText.setText("09121234567")
        screen.authLoginPasswordText.setText("secret123")
        AppRun.touch(screen.authLoginSubmit)

        // The dialog is found through Robolectric's record of the latest dialog; its adapter is
        // awaited separately because it may be set after the dialog shows.
        AuthStandIn.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.device_list_replace_device)!!
        AuthStandIn.idleUntil { list.adapter != null }
        // Each row is built through the adapter's getView to read its device name, in list order.
        assertEquals(listOf("ANDROID_TV", "ANDROID"), (0 until list.adapter.count).map {
            (list.adapter.getView(it, null, list).findViewById<android.widget.TextView>(R.id.item_device_name))!!.text.toString()
        })
        AppRun.touchRow(list, 1)

        // A null current destination means the auth graph was left, which this test reads as
        // signed in.
        AuthStandIn.idleUntil { host.navController.currentDestination == null }
        val ids = api.state().getAsJsonObject("auth").getAsJsonObject("users").getAsJsonObject("989121234567")
            .getAsJsonArray("devices").map { it.asJsonObject.get("deviceID").asString }
        // Row 1 was the ANDROID device, so it gives way to phone-new while tv-living-room keeps
        // its place.
        assertEquals(listOf("tv-living-room", "phone-new"), ids)
        assertNull(host.navController.currentDestination)
    }
}
