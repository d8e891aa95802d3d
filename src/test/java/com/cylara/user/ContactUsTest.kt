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
import com.cylara.user.contactUs.data.ContactUsRepositoryImpl
import com.cylara.user.contactUs.data.dataSource.local.ContactUsLocalDataSourceImpl
import com.cylara.user.contactUs.data.dataSource.remote.ContactUsRemoteDataSourceImpl
import com.cylara.user.contactUs.domain.model.ContactUsSupportModel
import com.cylara.user.contactUs.domain.useCase.GetContactUsConfigUseCase
import com.cylara.user.contactUs.domain.useCase.SendContactUsSupportUseCase
import com.cylara.user.contactUs.presentation.ContactUsViewModel

/** Contact us: the config the splash cached, a message kept by the server, an empty message refused. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class ContactUsTest {
    private val api = UserEnv.start()

    @After
    fun stop() = api.stop()

    @Test
    fun sendsAMessageAndRefusesAnEmptyOne() {
        app.prefs.PreferenceStore.run { com.cylara.core.helper.network.AppPreferences.preferences!!.putString("CONTACT_EMAIL_US", "help@service.example") }
        val repo = ContactUsRepositoryImpl(ContactUsRemoteDataSourceImpl(), ContactUsLocalDataSourceImpl())
        val vm = ContactUsViewModel(GetContactUsConfigUseCase(repo), SendContactUsSupportUseCase(repo))
        vm.contactUs()
        assertEquals("help@service.example", (UserEnv.await(vm.contactUsConfigViewState) as ViewData).data.email)
        vm.sendContactUs(ContactUsSupportModel("Playback", "", "Sara", "s@mail.example", "player", "Pixel", "Android"))
        assertTrue(UserEnv.await(vm.sendContactUsConfigViewState) is ViewError)
        vm.sendContactUsConfigViewState.value = null
        vm.sendContactUs(ContactUsSupportModel("Playback", "The film stops.", "Sara", "s@mail.example", "player", "Pixel", "Android"))
        assertTrue(UserEnv.await(vm.sendContactUsConfigViewState) is ViewData)
        assertEquals(1, api.state().getAsJsonObject("user").getAsJsonArray("contactMessages").size())
    }
}
