package com.cylara.auth

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.prefs.PreferenceStore.Companion.putString
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.network.AppPreferences
import com.cylara.core.helper.network.NetworkManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStandIn
import stubs.device.AndroidKeyStoreStandIn

/** Starts the REST stand-in, points the app's base URL at it and readies the app's settings. */
object AuthStandIn {
    fun start(deviceId: String = "phone-new"): ApiStandIn {
        AndroidKeyStoreStandIn.install()
        // on the one port of the run, which clients the app keeps across tests go on reaching
        val api = com.cylara.AppRun.startServer()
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

    /** Shows the auth screens (nav_auth) in an activity, opened at [destination]; returns the navigation host. */
    fun open(destination: Int, args: android.os.Bundle? = null): NavHostFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.nav_auth)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        host.navController.navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    fun screen(host: NavHostFragment): View = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Idles the main looper until [done] holds. */
    fun idleUntil(millis: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not done within $millis ms")
    }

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
