package com.huawei.phone.base

import android.widget.EditText
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.huawei.phone.mqm.main.PhoneMainActivity
import com.huawei.phone.mqm.utils.ConfigParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Server settings: the EDS address saved there is the one log-in uses (the login screen's help button that opens it is hidden and has no listener, so an explicit intent opens it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ServerSettingsTest {
    private val run = PhoneRun().start(eds = false)

    @After fun stop() = run.stop()

    @Test
    fun savedEdsAddressIsUsedToLogIn() {
        val settings = run.open(ConfigActiviy::class.java)
        settings.findViewById<EditText>(R.id.cfg_eds)!!.setText(run.epg.edsUrl())
        run.touch(settings.findViewById(R.id.cfg_save_btn)!!)
        assertTrue(settings.isFinishing)
        assertEquals(run.epg.edsUrl(), ConfigParam.getConfig(RuntimeEnvironment.getApplication()).edsIp)
        assertTrue(run.login() is PhoneMainActivity)
    }
}
