package com.cylara.gamification

import android.os.Looper
import androidx.lifecycle.LiveData
import api.ApiService
import com.cylara.AppRun
import com.cylara.core.helper.network.AppPreferences
import com.cylara.core.helper.network.NetworkManager
import com.cylara.user.home.domain.UserHomeRepository
import com.cylara.user.home.domain.useCase.GetCopyrightStatusUseCase
import java.lang.reflect.Proxy
import network.result.Result
import org.junit.After
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStandIn

/** The REST stand-in with the app's base URL pointed at it, and the gamification service as the app creates it. */
class GamificationStandIn(val api: ApiStandIn = AppRun.startServer()) {
    val service: ApiService

    init {
        NetworkManager.setApplicationContext(RuntimeEnvironment.getApplication())
        // a fresh install's settings: the app's one settings store outlives each test's Application (e.g. an earlier test's login)
        AppPreferences.preferences?.clear()
        service = NetworkManager.getClient().create(ApiService::class.java)
    }

    /** The copyright status the user home reports (the user part's repository is not built here). */
    fun copyright(status: Boolean) = GetCopyrightStatusUseCase(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserHomeRepository::class.java)) { _, m, _ ->
            if (m.name == "getCopyrightStatus") Result.Success(status) else throw UnsupportedOperationException(m.name)
        } as UserHomeRepository
    )

    fun stop() = api.stop()

    /** Idles the main looper until [state] holds a value passing [done], then returns it. */
    fun <T> await(state: LiveData<T>, done: (T) -> Boolean = { true }): T {
        var value: T? = null
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            // the view models' delays run on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (state.value?.let { value = it; done(it) } == true) return value!!
            Thread.sleep(20)
        }
        throw AssertionError("no value: " + value)
    }

    /** Idles the main looper for the app's calls in flight. */
    fun idle(millis: Long = 500) = AppRun.idleUntil(millis)

    fun points(): Long = (kotlinx.coroutines.runBlocking { service.getUserPoint() }).point
}

/** A gamification screen test: the device key store before the app starts, then per test the stand-in, stopped after. */
abstract class GamificationTest : com.cylara.KeyStoreTest() {
    protected val s = GamificationStandIn()

    @After
    fun tearDown() = s.stop()
}
