/*
 * Models a call result as either a success value or a REST error response.
 */
package com.cylara.payment.data.common

import com.cylara.core.entity.RestErrorResponse

sealed class Either<out V> {

    data class Success<V>(val value: V) : Either<V>()

    data class Failure(val error: RestErrorResponse) : Either<Nothing>()
}
