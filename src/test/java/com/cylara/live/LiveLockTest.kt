/*
 * Exercises LiveHomeViewModel's lock calls against the server. A wrong password must produce
 * ViewError and the right one ViewData. Then channels 101 and 201 are locked and 201 is unlocked.
 * At the end, the server's locks array and the view model's channelLockList must both hold only
 * 101.
 */
package com.cylara.live

import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Parental lock: the password is checked by the server and a wrong one is refused; lock and unlock are kept there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveLockTest {
    @Before fun setUp() = LiveEnv.start()
    @After fun tearDown() = LiveEnv.stop()

    @Test
    fun wrongPasswordIsRefusedAndLocksAreKept() {
        val vm = LiveEnv.homeViewModel()
        vm.checkPasswordStateLock("0000")
        // Waits for any value, not for ViewData, because a refused password produces a ViewError.
        LiveEnv.until { vm.viewStateCheckLockStatePassword.value != null }
        assertEquals(ViewError("wrong password"), vm.viewStateCheckLockStatePassword.value)
        vm.checkPasswordStateLock("1234")
        LiveEnv.until { vm.viewStateCheckLockStatePassword.value is ViewData }
        vm.addLock("101", 1)
        LiveEnv.until { vm.viewStateLockState.value == ViewData(true) }
        vm.addLock("201", 1)
        // viewStateLockState already reads ViewData(true) after the first lock, so the second lock
        // is confirmed by the server's array reaching two entries.
        LiveEnv.until { LiveEnv.api.state().getAsJsonObject("live").getAsJsonArray("locks").size() == 2 }
        vm.removeLock("201")
        LiveEnv.until { vm.viewStateLockState.value == ViewData(false) && "201" !in vm.channelLockList }
        // The whole array is compared as JSON text, so exactly one entry, the string 101, must
        // remain.
        assertEquals("[\"101\"]", LiveEnv.api.state().getAsJsonObject("live").get("locks").toString())
        assertTrue("101" in vm.channelLockList)
    }
}
