/*
 * HeartBeatRequester and HeartBeatRequest send the same heartBeat call through
 * CallbackHelper.handle and turn its outcome into callbacks. The first reports both outcomes to
 * one ResponseCallback. On failure that callback gets a null body and the error's message wrapped
 * in ExtraMessage. The second splits success and failure between a HeartBeatCallback and an
 * ErrorCallback that gets only the message text.
 */
package com.cylara.common.network

import app.heartbeat.HeartBeat
import com.cylara.core.helper.CallbackHelper
import ir.telnetro.netcore.data.ExtraMessage

abstract class ResponseCallback<T> {
    abstract fun onResponse(isSuccessful: Boolean, pojo: T?, extraMessage: ExtraMessage?)
}

interface HeartBeatCallback<T> {
    fun onResponse(success: Boolean, pojo: T?, message: ExtraMessage?)
}

interface ErrorCallback {
    fun onError(message: String?)
}

/** Tells the server the session is alive; the answer holds the seconds until the next call. */
class HeartBeatRequester(private val apiService: ApiService) {

    fun request(callback: ResponseCallback<HeartBeat>) {
        CallbackHelper.handle(apiService.api.heartBeat(),
            { callback.onResponse(true, it, null) },
            { callback.onResponse(false, null, ExtraMessage(it.message)) })
    }
}

class HeartBeatRequest(private val requestContext: RequestContext) {

    fun execute(callback: HeartBeatCallback<HeartBeat>, errorCallback: ErrorCallback) {
        CallbackHelper.handle(requestContext.api.heartBeat(),
            { callback.onResponse(true, it, null) },
            { errorCallback.onError(it.message) })
    }
}
