/*
 * Opens the welcome screen with slider image URLs seeded in the stored settings. Both the carousel
 * adapter and the page indicator must count the two URLs. Register and Login must each navigate to
 * their own screen, with a back pop between them.
 */
package com.cylara.auth

import com.cylara.AppRun
import com.cylara.touch
import android.app.Application
import app.prefs.PreferenceStore.Companion.putString
import com.cylara.auth.databinding.AuthWelcomeViewBinding
import com.cylara.core.helper.network.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Welcome: intro slider with images from the stored settings; Login and Register open their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeTest {
    private val api = AuthStandIn.start()

    @After
    fun stop() = api.stop()

    @Test
    fun sliderFromSettingsAndButtons() {
        // The stored value is one comma-separated string: two URLs, two slider pages.
        AppPreferences.preferences!!.putString("AUTH_WELCOME_SLIDER_IMAGE", "http://127.0.0.1:1/a.png,http://127.0.0.1:1/b.png")
        val host = AuthStandIn.open(R.id.authWelcomeView)
        val screen = AuthWelcomeViewBinding.bind(AuthStandIn.screen(host))
        // The adapter is set after the screen reads the settings, so the test waits for it instead
        // of reading it at once.
        AuthStandIn.idleUntil { screen.authWelcomeImageCarouselView.adapter != null }
        assertEquals(2, screen.authWelcomeImageCarouselView.adapter!!.count)
        assertEquals(2, screen.indicator.pageCount)

        AppRun.touch(screen.authWelcomeRegister)
        assertEquals(R.id.authRegisterView, host.navController.currentDestination!!.id)
        // Popping back rebuilds the welcome view, so the old binding no longer points at live
        // views; a fresh binding is made once the login button exists again.
        host.navController.popBackStack()
        AuthStandIn.idleUntil { AuthStandIn.screen(host).findViewById<android.view.View>(R.id.auth_welcome_login) != null }
        AppRun.touch(AuthWelcomeViewBinding.bind(AuthStandIn.screen(host)).authWelcomeLogin)
        assertEquals(R.id.authLoginView, host.navController.currentDestination!!.id)
    }
}
