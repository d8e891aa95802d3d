package app.core.util

import android.annotation.SuppressLint

import com.google.gson.Gson
import com.cylara.core.entity.RestErrorResponse

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

val unknownErrorMessage = "مشکلی پیش آمده! دوباره تلاش کنید"
val noInternetMessage = "از اتصال خود به اینترنت اطمینان حاصل فرمایید"

fun isTeapotStatus(code: Int) = code == 418
fun isBadRequest(code: Int) = code == 400
fun isUnauthorized(code: Int) = code == 401
fun isForbidden(code: Int) = code == 403
fun isNotFound(code: Int) = code == 404
fun isPreconditionFailed(code: Int) = code == 412
fun isNotAcceptable(code: Int) = code == 406
fun isConflict(code: Int) = code == 409
fun isInternalServerError(code: Int) = code == 500
fun isUnprocessableEntity(code: Int) = code == 422
fun isOk(code: Int) = code == 200
fun isCreated(code: Int) = code == 201
fun isNoContent(code: Int) = code == 204

/**
 * Other HTTP codes use the exception message, and non-HTTP errors give an empty string.
 */
fun getErrorMessage(error: Throwable): String =
    when (error) {
        is HttpException ->
            when (error.code()) {
                400 -> ("Bad Request")
                401 -> ("Unauthorised User ")
                403 -> ("Forbidden")
                500 -> ("Internal Server Error")
                else -> error.localizedMessage ?: ""
            }
        else -> ""
    }

/**
 * Any non-HTTP throwable, including null, is reported as a connectivity problem with status -1.
 */
fun Throwable?.toRestErrorResponse(): RestErrorResponse {
    if (this is HttpException)
        // A missing body becomes the text "null", which Gson reads as null, so the fallback built
        // from the HTTP code is used.
        response()
            .also { response ->
                return try {
                    (Gson().fromJson(response?.errorBody()?.string().toString(), RestErrorResponse::class.java)
                        ?: RestErrorResponse(response?.code() ?: -1, message ?: unknownErrorMessage)).apply {
                        // A parsed body without a positive status takes the HTTP status code.
                        if (status <= 0) {
                            this.status = code()
                        }
                    }
                } catch (e: Exception) {
                    RestErrorResponse(-1, this.message ?: unknownErrorMessage)
                }
            }

    return RestErrorResponse(
        -1,
        noInternetMessage
    )
}

/**
 * The Disposable is discarded, so callers cannot cancel. Work runs on io and both callbacks run on
 * the main thread.
 */
@SuppressLint("CheckResult")
fun <R> Single<R>.subscribeSingle(
    success: (R) -> Unit = {},
    error: (RestErrorResponse) -> Unit
) {
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            success::invoke,
            { error(it.toRestErrorResponse()) }
        )
}

@SuppressLint("CheckResult")
fun Completable.subscribeCompletable(
    success: () -> Unit = {},
    error: (RestErrorResponse) -> Unit
) {
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            success::invoke,
            { error(it.toRestErrorResponse()) }
        )
}

/** The same subscription, with the call passed as the first argument. */
@JvmName("subscribeSingleCall")
fun <R> subscribeSingle(call: Single<R>, success: (R) -> Unit, error: (RestErrorResponse) -> Unit) =
    call.subscribeSingle(success, error)
