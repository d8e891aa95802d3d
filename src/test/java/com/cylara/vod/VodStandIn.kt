package com.cylara.vod

import android.os.Looper
import androidx.lifecycle.LiveData
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.helper.network.NetworkManager
import com.cylara.vod.di.VodDataModule
import com.cylara.vod.di.VodDomainModule
import com.cylara.vod.domain.VodRepository
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStandIn

/** The REST stand-in with the app's base URL pointed at it, and the VOD repository as VodDataModule builds it. */
class VodStandIn {
    val api = ApiStandIn()
    val domain = VodDomainModule()
    val repository: VodRepository

    init {
        System.setProperty(NetworkManager.BASE_URL_PROPERTY, api.start(0))
        NetworkManager.setApplicationContext(RuntimeEnvironment.getApplication())
        val data = VodDataModule()
        repository = data.provideVodRepository(data.provideVodRemoteDataSource())
    }

    fun stop() = api.stop()

    /** Idles the main looper until [state] holds data (or fails on an error), then returns the data. */
    fun <T> await(state: LiveData<*>): T {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            when (val v = state.value) {
                is ViewData<*> -> @Suppress("UNCHECKED_CAST") return v.data as T
                is ViewError -> throw AssertionError("error: " + v.message)
            }
            Thread.sleep(20)
        }
        throw AssertionError("no data: " + state.value)
    }
}
