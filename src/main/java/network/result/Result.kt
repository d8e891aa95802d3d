/*
 * Holds either a success value or a RestErrorResponse; Failure extends Result<Nothing>, so it fits
 * any Result<V>.
 */
package network.result

import com.cylara.core.entity.RestErrorResponse

sealed class Result<out V> {
    data class Success<out V>(val value: V) : Result<V>()
    data class Failure(val error: RestErrorResponse) : Result<Nothing>()
}
