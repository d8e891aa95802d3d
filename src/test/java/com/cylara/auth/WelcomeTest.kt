package com.cylara.auth

import android.app.Application
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.helper.network.AppPreferences
import app.prefs.PreferenceStore.Companion.putString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import welcome.WelcomeViewModel

/** Welcome: the intro image and slider images come from the stored settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeTest {
    private val api = AuthStandIn.start()

    @After
    fun stop() = api.stop()

    @Test
    fun imagesComeFromSettings() {
        AppPreferences.preferences!!.putString("AUTH_WELCOME_IMAGE", "http://127.0.0.1/welcome.png")
        AppPreferences.preferences!!.putString("AUTH_WELCOME_SLIDER_IMAGE", "http://127.0.0.1/a.png,http://127.0.0.1/b.png")
        val vm = AuthGraph.viewModel(WelcomeViewModel::class.java)
        vm.loadWelcomeImage()
        vm.loadImageSlider()
        assertEquals(ViewData("http://127.0.0.1/welcome.png"), AuthStandIn.await(vm.imageLiveData))
        assertEquals(listOf("http://127.0.0.1/a.png", "http://127.0.0.1/b.png"),
            AuthStandIn.data(AuthStandIn.await(vm.imageSliderLiveData)).map { it.url })
    }
}
