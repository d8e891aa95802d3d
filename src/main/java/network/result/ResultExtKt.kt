/*
 * Chainable Result helpers: onSuccess and onFailure run a side effect and return the same
 * receiver, and map rewrites only a success value.
 */
package network.result

import com.cylara.core.entity.RestErrorResponse

infix fun <T> Result<T>.onFailure(
    ifError: (error: RestErrorResponse) -> Unit,
): Result<T> {
    if (this is Result.Failure)
        ifError(error)
    return this
}

infix fun <T> Result<T>.onSuccess(ifSuccess: (result: T) -> Unit): Result<T> {
    if (this is Result.Success)
        ifSuccess(value)
    return this
}

/**
 * The receiver may be null; null gives false, like a Failure.
 */
val <I> Result<I>?.isSuccess: Boolean get() = this is Result.Success

/**
 * A Failure is returned unchanged, since as Result<Nothing> it already fits Result<O>.
 */
fun <I, O> Result<I>.map(
    mapper: (value: I) -> O,
): Result<O> = when (this) {
    is Result.Success -> Result.Success(value = mapper(value))
    is Result.Failure -> this
}
