package com.cylara

import com.cylara.splash.presentation.SplashView
import com.cylara.uikit.ConfirmDialogFragment
import com.cylara.uikit.databinding.DialogConfirmBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: the manifest's launcher, the splash's config call, then the main screen or the update dialog. */
@RunWith(RobolectricTestRunner::class)
class StartTest : KeyStoreTest() {
    @After
    fun stop() = AppRun.api.stop()

    @Test
    fun launcherReachesOneMainThroughOneConfig() {
        AppRun.startServer()
        val splash = AppRun.launcher()
        assertTrue(AppRun.next(splash) is MainActivity)
        assertNull(AppRun.next(splash, 3000)) // no second main screen follows
        // Requests are counted by method and path, so a repeated version call fails the test. The
        // full request list becomes the failure message.
        assertEquals(AppRun.api.requests().toString(), 1, AppRun.api.requests().count { it == "POST v3/frequents/version" })
    }

    @Test
    fun forcedUpdateShowsDialogAndNoMain() {
        val api = AppRun.startServer()
        api.setLatestVersion("99.0.0", Int.MAX_VALUE)
        api.setForceUpdate(true)
        val splash = AppRun.launcher() as SplashView
        // The dialog is polled by its tag until its view exists, since the config answer arrives
        // asynchronously.
        AppRun.idleUntil { splash.supportFragmentManager.findFragmentByTag("update")?.view != null }
        val dialog = splash.supportFragmentManager.findFragmentByTag("update") as ConfirmDialogFragment
        val view = DialogConfirmBinding.bind(dialog.requireView())
        assertEquals("A new version of the app is available.", view.desc.text.toString())

        AppRun.touch(view.cancel)
        AppRun.idleUntil(1000)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
