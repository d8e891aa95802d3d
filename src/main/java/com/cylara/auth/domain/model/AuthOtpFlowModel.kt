/*
 * Result of requestOtp, holding flow and ttl, both as strings.
 */
package com.cylara.auth.domain.model

data class AuthOtpFlowModel(
    val flow:String,
    val ttl:String
)
