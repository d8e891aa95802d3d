/*
 * Calls two endpoints on the test server through a Retrofit interface built on NetworkManager's
 * client. CallbackHelper.handle and CallbackHelper.on route each result into a list of view
 * states. The heartbeat answer must arrive as ViewData holding the server JSON. The token save
 * with an empty body must arrive as a ViewError carrying the server's message, with status 400.
 */
package com.cylara.core

import com.cylara.AppRun
import com.cylara.AppServerTest
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewState
import com.cylara.core.helper.CallbackHelper
import com.cylara.core.helper.network.NetworkManager
import com.google.gson.JsonObject
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.Body
import retrofit2.http.POST

/** The shared call helpers: a server answer arrives on the main thread as data, a refused call as a RestErrorResponse with its status. */
@RunWith(RobolectricTestRunner::class)
class RxHelpersTest : AppServerTest() {
    /**
     * A local Retrofit interface, so the helpers are tested on raw Single results independently of
     * the app's own service interfaces.
     */
    interface Api {
        @POST("v3/frequents/heartbit") fun heartbeat(@Body body: JsonObject): Single<JsonObject>
        @POST("v3/firebase/token/save") fun saveToken(@Body body: JsonObject): Single<JsonObject>
    }

    @Test
    fun answersAndErrorsReachTheViewStates() {
        val api = NetworkManager.getClient().create(Api::class.java)
        val states = mutableListOf<ViewState<Any>>()
        var status = 0
        CallbackHelper.handle(api.heartbeat(JsonObject()), { states += ViewData(it) }, { states += ViewError(it.message) })
        // The body lacks firebase_token, so the server refuses it; this callback also captures the
        // status code of the error object.
        CallbackHelper.on(api.saveToken(JsonObject()), { states += ViewData(it) }, { status = it.status; states += ViewError(it.message) })
        // Both answers arrive asynchronously; waiting for two states makes the order of the
        // callbacks irrelevant.
        AppRun.idleUntil { states.size == 2 }

        val data = states.filterIsInstance<ViewData<*>>().single().data as JsonObject
        assertEquals(900, data["nextCallInterval"].asInt)
        assertTrue(states.any { it is ViewError && it.message == "firebase_token is required" })
        assertEquals(400, status)
    }
}
