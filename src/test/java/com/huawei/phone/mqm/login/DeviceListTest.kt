/*
 * Logs in a subscriber whose devices are all bound and checks the device list screen the log-in
 * lands on, using a PhoneRun that each test starts and stop ends. The list fills after the
 * log-in's answer, so each test polls its adapter count with waitFor. One test replaces the single
 * bound device through a confirm dialog, then hands the device screen's result back to the log-in
 * screen so the log-in runs again. One test, on a tablet configuration, cancels the list.
 */
package com.huawei.phone.mqm.login

import android.widget.ListView
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.huawei.phone.mqm.main.PhoneMainActivity
import com.cylara.touchRow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** After log-in: the device list when all the subscriber's devices are bound. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DeviceListTest {
    /**
     * JUnit builds one instance per test method, so each test gets its own run.
     */
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun aSubscriberWithAllDevicesBoundGetsTheDeviceList() {
        // The cast fails the test at once if the log-in lands anywhere but the device list.
        val devices = run.login("09120000002", "full1234") as DeviceListActivity
        val list = devices.findViewById<ListView>(R.id.device_list)!!
        // Its one bound device is listed, to be replaced.
        assertTrue(run.waitFor { list.adapter?.takeIf { it.count == 1 } } != null)
    }

    @Test
    fun replacingTheBoundDeviceLetsThisPhoneLogIn() {
        val login = run.loginScreen("09120000002", "full1234")
        val devices = run.next(login) as DeviceListActivity
        val list = devices.findViewById<ListView>(R.id.device_list)!!
        run.waitFor { list.adapter?.takeIf { it.count == 1 } }
        // Row 0 is the only row; tapping it asks to replace that device.
        run.touchRow(list, 0)
        // The confirm dialog is the last CustomDialog shown, and its positive button confirms the
        // replacement; need fails with the given text if no such dialog appears.
        run.touch(run.need("the replace device confirm dialog") { ShadowDialog.getShownDialogs().filterIsInstance<com.huawei.phone.mqm.utils.CustomDialog>().lastOrNull() }.findViewById(R.id.positiveButton)!!)
        assertTrue(run.waitFor { devices.isFinishing.takeIf { it } } == true)
        // Robolectric does not deliver an activity result by itself, so the device screen's result
        // code and intent are fed to the log-in screen, and that is what starts the second log-in.
        shadowOf(login).receiveResult(devices.intent, shadowOf(devices).resultCode, shadowOf(devices).resultIntent)
        // The log-in runs again and this phone takes the freed place.
        assertTrue(run.next(login) is PhoneMainActivity)
    }

    /**
     * sw720dp-land applies the tablet qualifier to this test only; the list must still show the
     * one bound device.
     */
    @Test
    @Config(qualifiers = "sw720dp-land")
    fun onATabletTheDeviceListShowsTheBoundDeviceAndItsCancelLeavesIt() {
        val devices = run.login("09120000002", "full1234") as DeviceListActivity
        val list = devices.findViewById<ListView>(R.id.device_list)!!
        assertTrue(run.waitFor { list.adapter?.takeIf { it.count == 1 } } != null)
        run.touch(devices.findViewById(R.id.device_cancel)!!)
        // Cancel finishes the screen straight away, so no waiting is needed.
        assertTrue(devices.isFinishing)
    }
}
