package com.cylara.aod

import android.os.Looper
import androidx.lifecycle.LiveData
import app.aod.di.AodDataModule
import app.aod.di.AodUseCaseModule
import com.cylara.AppRun
import com.cylara.aod.domain.AodRepository
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.helper.network.NetworkManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The REST stand-in with the app pointed at it, and the AOD repository and use cases as the AOD modules build them. */
class AodEnv {
    val api = AppRun.api
    val useCases = AodUseCaseModule()
    val repository: AodRepository

    init {
        NetworkManager.setApplicationContext(RuntimeEnvironment.getApplication())
        val data = AodDataModule()
        repository = data.provideRepository(data.provideRemoteDataSource())
    }

    /** Idles the main looper until [done] holds (or fails after 10 s). */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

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
