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

/** Profile home: phone, space (recordings kept by live), bought subscription, favourites kept by VOD. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class ProfileHomeTest {
    private val api = UserEnv.start {
        it.add("favorites", com.google.gson.JsonObject().apply { addProperty("m2", true) })
        UserEnv.bought(it, "vod-premium")
    }

    @After
    fun stop() = api.stop()

    @Test
    fun showsPhoneSpaceSubscriptionsAndFavourites() {
        val vm = UserEnv.home()
        vm.loadPhoneNumber(); vm.loadUserSpace(); vm.loadSubscriptions(); vm.loadFavorites()
        assertEquals(UserEnv.PHONE, (UserEnv.await(vm.getPhoneNumberState()) as ViewData).data)
        assertEquals("10", (UserEnv.await(vm.getUserSpaceState()) as ViewData).data.possibleSpace)
        assertEquals("Premium films", (UserEnv.await(vm.getSubscriptionsState()) as ViewData).data.single().title)
        val favourites = (UserEnv.await(vm.getFavoritesState()) as ViewData).data
        assertEquals(listOf("m2"), favourites.contentIds)
        assertEquals("m2", favourites.contents.contents.single().id)
    }
}
