/*
 * Generic response holding a total count, a message and an optional result.
 */
package com.cylara.core.entity

data class RestResponseModel<T>(
    val total: Long = 1,
    val message: String,
    val result: T? = null,

    ) : AbstractResponse()
