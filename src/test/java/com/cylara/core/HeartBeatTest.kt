package com.cylara.core

import android.content.Intent
import android.os.Looper
import com.cylara.AppRun
import com.cylara.MainActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStandIn

/** MainActivity posts POST v3/frequents/heartbit at once, then again after the interval the answer gives. */
@RunWith(RobolectricTestRunner::class)
class HeartBeatTest {
    /**
     * This class starts its own server once for all tests, unlike the other tests here, because it
     * needs an altered heartbeat answer.
     */
    companion object {
        @BeforeClass @JvmStatic fun server() {
            val data = ApiStandIn().state()
            data.getAsJsonObject("heartbeat").addProperty("nextCallInterval", 60)
            AppRun.startServer(ApiStandIn(data))
        }
        @AfterClass @JvmStatic fun stop() = AppRun.api.stop()
    }

    /**
     * Counts logged requests that mention the heartbeat path, whatever the method.
     */
    private fun beats() = AppRun.api.requests().count { it.contains("v3/frequents/heartbit") }

    @Test
    fun heartbeatRepeatsAfterTheServersInterval() {
        val main = AppRun.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        AppRun.idleUntil { beats() == 1 }
        // the answer (on a worker thread) posts the next beat before the clock moves on
        AppRun.idleUntil { main.heartBeatHandler!!.hasCallbacks(main.heartBeatTask) }
        // 50 seconds is still short of the 60-second interval, so the count must still be 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50))
        assertEquals(1, beats())
        // Another 11 seconds brings the total to 61, past the interval, so the scheduled beat runs
        // and the count reaches 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        AppRun.idleUntil { beats() == 2 }
        assertEquals(2, beats())
    }
}
