/*
 * Helpers that move between calls and Result values: safeApiCall wraps any call, fold reads the
 * outcome, and toErrorMessage picks the text to show.
 */
package network.result

import android.content.Context
import app.core.util.toRestErrorResponse
import com.cylara.core.R
import com.cylara.core.entity.RestErrorResponse

fun <R, T> Result<T>.fold(
    ifSuccess: (result: T) -> R,
    ifFailure: (error: RestErrorResponse) -> R,
): R = when (this) {
    is Result.Success -> ifSuccess(value)
    is Result.Failure -> ifFailure(error)
}

fun RestErrorResponse.toErrorMessage(
    context: Context,
): String = if (status == -1)
    context.getString(R.string.error_get_data)
else
    message

suspend inline fun <T> safeApiCall(
    crossinline call: suspend () -> T,
): Result<T> = try {
    Result.Success(call())
} catch (error: Throwable) {
    // Any Throwable is caught here, cancellation included, and converted into a Failure.
    Result.Failure(error.toRestErrorResponse())
}
