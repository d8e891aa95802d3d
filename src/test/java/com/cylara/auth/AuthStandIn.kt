package com.cylara.auth

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.prefs.PreferenceStore.Companion.putString
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.network.AppPreferences
import com.cylara.core.helper.network.NetworkManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStandIn
import stubs.device.AndroidKeyStoreStandIn

/** Starts the REST stand-in on a free port, points the app's base URL at it and readies the app's settings. */
object AuthStandIn {
    fun start(deviceId: String = "phone-new"): ApiStandIn {
        AndroidKeyStoreStandIn.install()
        val api = ApiStandIn()
        System.setProperty(NetworkManager.BASE_URL_PROPERTY, api.start(0))
        val app = RuntimeEnvironment.getApplication() as Application
        NetworkManager.setApplicationContext(app)
        AppPreferences.initPreferences(app)
        AppPreferences.preferences!!.clear()
        AppPreferences.preferences!!.putString("DEVICE_ID", deviceId)
        AppPreferences.preferences!!.putString("DEVICE_TYPE", "ANDROID")
        return api
    }

    /** The code the stand-in printed to its log for this flow and number. */
    fun otp(api: ApiStandIn, flow: String, msisdn: String): String =
        api.state().getAsJsonObject("auth").getAsJsonObject("otps")
            .getAsJsonObject("$flow:$msisdn").get("code").asString

    fun token(): String = AppPreferences.preferences!!.getString("TOKEN", "").orEmpty()

    /** Idles the main looper until the live data holds a result other than loading. */
    fun <T> await(data: LiveData<T>, millis: Long = 10000): T {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = data.value
            if (value != null && value !== ViewLoading) return value
            Thread.sleep(20)
        }
        throw AssertionError("no result within $millis ms")
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> data(state: ViewState<T>?): T = (state as com.cylara.core.base.ViewData<T>).let { it.data }
}
