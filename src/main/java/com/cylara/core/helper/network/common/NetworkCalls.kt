package com.cylara.core.helper.network.common

import network.result.Result
import network.result.safeApiCall

/** Runs a suspending service call and wraps its value or its error in a Result. */
suspend inline fun <T> safeNetworkCall(crossinline call: suspend () -> T): Result<T> = safeApiCall(call)

/** Makes a `when` used as a statement exhaustive. */
val <T> T.exhaustive: T
    get() = this

inline fun <T> Result<T>.doOnSuccess(action: (T) -> Unit): Result<T> {
    if (this is Result.Success) action(value)
    return this
}
