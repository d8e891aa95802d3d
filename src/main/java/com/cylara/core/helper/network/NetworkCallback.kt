/*
 * Callbacks that receive an OkHttp Response; implementers must override onResponse, onCancel and
 * onFinish.
 */
package com.cylara.core.helper.network

import okhttp3.Response

interface NetworkCallback {

    fun onStart() {}

    fun onResponse(response: Response)

    fun onError(message: String) {}

    fun onCancel()

    fun onFinish()
}
