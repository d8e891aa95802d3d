package com.cylara.payment.data.common

import android.content.Context
import app.core.util.toRestErrorResponse
import com.cylara.core.entity.RestErrorResponse
import com.cylara.payment.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.HttpException

/** Runs the call and maps its body; an HTTP error or a failed call becomes a Failure. */
suspend fun <T, V> Call<T>.awaitEither(map: (T) -> V): Either<V> = withContext(Dispatchers.IO) {
    try {
        val response = execute()
        val body = response.body()
        if (response.isSuccessful && body != null) Either.Success(map(body))
        else Either.Failure(HttpException(response).toRestErrorResponse())
    } catch (e: Throwable) {
        Either.Failure(e.toRestErrorResponse())
    }
}

/** The server's message, or a generic one when it sent none. */
fun getErrorMessage(error: RestErrorResponse, context: Context): String =
    error.message.ifEmpty { context.getString(R.string.error_send_data) }

@JvmName("errorMessageOf")
fun RestErrorResponse.getErrorMessage(context: Context): String = getErrorMessage(this, context)
