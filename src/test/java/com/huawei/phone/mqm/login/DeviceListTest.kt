package com.huawei.phone.mqm.login

import android.view.View
import android.widget.ListView
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.main.PhoneMainActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** After log-in: the device list when all the subscriber's devices are bound; replacing one logs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DeviceListTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun aFullDeviceListLetsTheSubscriberReplaceADevice() {
        val devices = run.login("09120000002", "full1234") as DeviceListActivity
        val request = run.lastIntent!!
        run.waitFor { run.texts(devices).takeIf { "Old phone" in it } }
        val list = devices.findViewById<ListView>(R.id.device_list)!!
        list.performItemClick(list.getChildAt(0), 0, 0)
        val confirm = run.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertNotNull(run.texts(devices).toString() + list.childCount + ShadowDialog.getLatestDialog(), confirm)
        confirm!!.findViewById<View>(R.id.positiveButton)!!.performClick()
        run.result(run.loginScreen, devices, request)
        assertTrue(run.epg.requests().contains("/EPG/XML/ReplaceDevice"))
        assertTrue(run.next(run.loginScreen) is PhoneMainActivity)
    }
}
