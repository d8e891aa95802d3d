/*
 * Error reply with a mutable status code and a read-only message.
 */
package com.cylara.core.entity

data class RestErrorResponse(
    var status:Int,
    val message:String
)
