/*
 * Declares the older screens' REST endpoints as a Retrofit interface and hands out an
 * implementation built on NetworkManager's client. Every call is a POST that returns an RxJava
 * Single, so once subscribed it emits either one response or one error.
 */
package com.cylara.common.network

import android.content.Context
import app.heartbeat.HeartBeat
import com.cylara.core.helper.network.NetworkManager
import com.google.gson.JsonObject
import io.reactivex.Single
import ir.telnetro.netcore.data.GeneralOperationResponse
import ir.telnetro.netcore.data.ScheduleLiveObject
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The REST calls of the older screens, on the app's Retrofit client. */
class ApiService(val context: Context) {

    interface Api {
        @POST("v3/frequents/version")
        fun version(@Body body: Map<String, String>): Single<JsonObject>

        @POST("v3/frequents/playreport/{contentType}/{contentID}")
        fun playReport(@Path("contentType") contentType: String, @Path("contentID") id: String, @Body body: Map<String, String>): Single<JsonObject>

        @POST("v3/frequents/contents/{contentID}/bookmark/{time}")
        fun bookmark(@Path("contentID") id: String, @Path("time") seconds: String): Single<JsonObject>

        @POST("v3/common/live/record/{channel_no}/{kind}")
        fun record(@Path("channel_no") channel: String, @Path("kind") kind: String, @Body body: ScheduleLiveObject): Single<GeneralOperationResponse>

        @POST("v3/frequents/heartbit")
        fun heartBeat(): Single<HeartBeat>
    }

    /**
     * This is a getter, so each access builds a new implementation from the client.
     */
    val api: Api
        get() = NetworkManager.getClient().create(Api::class.java)
}

/** The older heartbeat request names its context this way. */
typealias RequestContext = ApiService
