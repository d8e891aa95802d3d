/*
 * Nothing is handed back to the caller: onMain drops the Disposable, so a started call runs to its
 * end and cannot be cancelled through these helpers. The names differ only in receiver style and
 * in whether the error callbacks are optional. A helper may be top-level with the call as an
 * argument, an extension, or a CallbackHelper member.
 */
package com.cylara.core.helper

import android.annotation.SuppressLint
import app.core.util.toRestErrorResponse
import com.cylara.core.entity.RestErrorResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/*
 * Runs a call on io and gives its result or its error (as RestErrorResponse) on the main thread.
 * The view models name these helpers in several ways; all of them end in the two functions below.
 */

@SuppressLint("CheckResult")
private fun <T> Single<T>.onMain(success: (T) -> Unit, error: (RestErrorResponse) -> Unit) {
    // subscribeOn puts the call's work on io; observeOn then moves both callbacks to the main
    // thread, so the error mapping by toRestErrorResponse also runs there.
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ success(it) }, { error(it.toRestErrorResponse()) })
}

@SuppressLint("CheckResult")
private fun Completable.onMain(success: () -> Unit, error: (RestErrorResponse) -> Unit) {
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ success() }, { error(it.toRestErrorResponse()) })
}

/**
 * Used when a caller gives neither onError nor onFail: the failure is then dropped silently.
 */
private val ignore: (RestErrorResponse) -> Unit = {}

fun <T> subscribe(call: Single<T>, onSuccess: (T) -> Unit, onError: (RestErrorResponse) -> Unit) =
    call.onMain(onSuccess, onError)

fun subscribeVoid(call: Completable, onSuccess: () -> Unit, onError: (RestErrorResponse) -> Unit) =
    call.onMain(onSuccess, onError)

fun <T> handleResponse(call: Single<T>, onSuccess: (T) -> Unit, onError: (RestErrorResponse) -> Unit) =
    call.onMain(onSuccess, onError)

fun <T> launchOnMain(call: Single<T>, onSuccess: (T) -> Unit, onError: (RestErrorResponse) -> Unit) =
    call.onMain(onSuccess, onError)

/**
 * The JVM name is needed because this extension compiles to a static method taking (Single,
 * Function1, Function1). That is the same signature as the top-level subscribe in this file;
 * handleResponseOnMain exists for the same reason.
 */
@JvmName("subscribeOnMain")
fun <T> Single<T>.subscribe(onSuccess: (T) -> Unit, onError: (RestErrorResponse) -> Unit) =
    onMain(onSuccess, onError)

/**
 * onError is preferred over onFail: when both are given only onError is called, and with only
 * onFail that one gets the error.
 */
fun <T> Single<T>.subscribeWithResult(
    onSuccess: (T) -> Unit,
    onError: ((RestErrorResponse) -> Unit)? = null,
    onFail: ((RestErrorResponse) -> Unit)? = null,
) = onMain(onSuccess, onError ?: onFail ?: ignore)

/**
 * Chooses the error callback as subscribeWithResult does.
 */
fun Completable.subscribeWithCompletion(
    onSuccess: () -> Unit,
    onError: ((RestErrorResponse) -> Unit)? = null,
    onFail: ((RestErrorResponse) -> Unit)? = null,
) = onMain(onSuccess, onError ?: onFail ?: ignore)

fun <T> Single<T>.subscribeResult(onSuccess: (T) -> Unit, onError: (RestErrorResponse) -> Unit) =
    onMain(onSuccess, onError)

fun Completable.subscribeCompletion(onSuccess: () -> Unit, onError: (RestErrorResponse) -> Unit) =
    onMain(onSuccess, onError)

fun Completable.subscribeAction(onSuccess: () -> Unit, onError: (RestErrorResponse) -> Unit) =
    onMain(onSuccess, onError)

@JvmName("handleResponseOnMain")
fun <T> Single<T>.handleResponse(onSuccess: (T) -> Unit, onError: (RestErrorResponse) -> Unit) =
    onMain(onSuccess, onError)

fun <T> Single<T>.handle(onSuccess: (T) -> Unit, onError: (RestErrorResponse) -> Unit) =
    onMain(onSuccess, onError)

fun <T> Single<T>.handleResult(doOnSuccess: (T) -> Unit, doOnError: (RestErrorResponse) -> Unit) =
    onMain(doOnSuccess, doOnError)

fun Completable.handleCompletion(doOnSuccess: () -> Unit, doOnError: (RestErrorResponse) -> Unit) =
    onMain(doOnSuccess, doOnError)

fun <T> Single<T>.safeAsync(onSuccess: (T) -> Unit, onFailure: (RestErrorResponse) -> Unit) =
    onMain(onSuccess, onFailure)

/**
 * Overloads on the receiver type, so Single and Completable calls share the name without a JVM
 * clash.
 */
fun Completable.safeAsync(onSuccess: () -> Unit, onFailure: (RestErrorResponse) -> Unit) =
    onMain(onSuccess, onFailure)

/**
 * The same helpers, called as CallbackHelper.x(call, onSuccess, onError).
 */
object CallbackHelper {
    // Each member forwards unchanged, so for example CallbackHelper.handle(call, a, b) behaves
    // exactly like call.handle(a, b).
    fun <T> handle(call: Single<T>, onSuccess: (T) -> Unit, onError: (RestErrorResponse) -> Unit) =
        call.onMain(onSuccess, onError)

    fun <T> handleResult(call: Single<T>, onSuccess: (T) -> Unit, onError: (RestErrorResponse) -> Unit) =
        call.onMain(onSuccess, onError)

    fun <T> observeResult(call: Single<T>, onSuccess: (T) -> Unit, onError: (RestErrorResponse) -> Unit) =
        call.onMain(onSuccess, onError)

    fun <T> on(call: Single<T>, onSuccess: (T) -> Unit, onError: (RestErrorResponse) -> Unit) =
        call.onMain(onSuccess, onError)

    fun <T> subscribe(call: Single<T>, onSuccess: (T) -> Unit, onError: (RestErrorResponse) -> Unit) =
        call.onMain(onSuccess, onError)

    fun handleCompletion(call: Completable, onSuccess: () -> Unit, onError: (RestErrorResponse) -> Unit) =
        call.onMain(onSuccess, onError)

    fun observeCompletion(call: Completable, onSuccess: () -> Unit, onError: (RestErrorResponse) -> Unit) =
        call.onMain(onSuccess, onError)

    fun subscribeCompletable(call: Completable, onSuccess: () -> Unit, onError: (RestErrorResponse) -> Unit) =
        call.onMain(onSuccess, onError)
}
