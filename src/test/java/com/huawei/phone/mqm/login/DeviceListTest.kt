package com.huawei.phone.mqm.login

import android.widget.ListView
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** After log-in: the device list when all the subscriber's devices are bound. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DeviceListTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun aSubscriberWithAllDevicesBoundGetsTheDeviceList() {
        val devices = run.login("09120000002", "full1234") as DeviceListActivity
        val list = devices.findViewById<ListView>(R.id.device_list)!!
        // Its one bound device is listed, to be replaced.
        assertTrue(run.waitFor { list.adapter?.takeIf { it.count == 1 } } != null)
    }
}
