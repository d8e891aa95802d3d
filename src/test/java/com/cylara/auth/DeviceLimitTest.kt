package com.cylara.auth

import android.app.Application
import auth.presentation.LoginViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.helper.network.NetworkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Device limit: 412 on login, the device list, replacing one device, then signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceLimitTest {
    private val api = AuthStandIn.start(deviceId = "phone-new")

    @After
    fun stop() = api.stop()

    @Test
    fun replaceADeviceThenSignIn() {
        val vm = AuthGraph.viewModel(LoginViewModel::class.java)
        vm.login("09121234567", "secret123")
        assertEquals(ViewError(NetworkManager.REPLACE_DEVICE_KEY), AuthStandIn.await(vm.loginState))

        vm.loadDeviceList()
        val devices = AuthStandIn.data(AuthStandIn.await(vm.deviceListState)).deviceList
        assertEquals(listOf("tv-living-room", "phone-old"), devices.map { it.deviceID })

        vm.replaceDevice("phone-old")
        assertEquals(ViewData(true), AuthStandIn.await(vm.replaceDeviceState))

        vm.loginState.value = null
        vm.login("09121234567", "secret123")
        assertTrue(AuthStandIn.await(vm.loginState) is ViewData)
        val ids = api.state().getAsJsonObject("auth").getAsJsonObject("users").getAsJsonObject("989121234567")
            .getAsJsonArray("devices").map { it.asJsonObject.get("deviceID").asString }
        assertEquals(listOf("tv-living-room", "phone-new"), ids)
    }
}
