package com.cylara.user

import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.user.UserLogoutViewModel
import com.cylara.core.helper.network.AppPreferences

/** Settings' logout: v3/auth/logout ends the session on the server and the app's stored data is cleared. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class LogoutTest {
    private val api = UserEnv.start()

    @After
    fun stop() = api.stop()

    @Test
    fun logoutEndsSessionAndClearsPrefs() {
        val vm = UserLogoutViewModel(UserEnv.settingUseCases.provideLogoutUseCase(UserEnv.settingRepo))
        vm.logout()
        assertTrue(UserEnv.await(vm.state) is ViewData)
        assertFalse(api.state().getAsJsonObject("auth").getAsJsonObject("tokens").has(UserEnv.TOKEN))
        assertEquals("", AppPreferences.preferences!!.getString("TOKEN", ""))
        assertEquals("", AppPreferences.preferences!!.getString("user_phone_number", ""))
    }
}
