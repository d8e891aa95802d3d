package com.cylara.core.helper

import app.core.util.subscribeCompletable
import app.core.util.subscribeSingle
import com.cylara.core.entity.RestErrorResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Runs a use case's Single or Completable off the main thread and answers on it; errors arrive as
 * RestErrorResponse (see app.core.util.subscribeSingle / subscribeCompletable).
 */
object CallbackHelper {

    fun <T> observeResult(single: Single<T>, doOnSuccess: (T) -> Unit, doOnError: (RestErrorResponse) -> Unit) =
        single.subscribeSingle(doOnSuccess, doOnError)

    fun observeCompletion(completable: Completable, doOnComplete: () -> Unit, doOnError: (RestErrorResponse) -> Unit) =
        completable.subscribeCompletable(doOnComplete, doOnError)
}

fun <T> Single<T>.handleResult(doOnSuccess: (T) -> Unit, doOnError: (RestErrorResponse) -> Unit) =
    CallbackHelper.observeResult(this, doOnSuccess, doOnError)

fun Completable.handleCompletion(doOnComplete: () -> Unit, doOnError: (RestErrorResponse) -> Unit) =
    CallbackHelper.observeCompletion(this, doOnComplete, doOnError)
