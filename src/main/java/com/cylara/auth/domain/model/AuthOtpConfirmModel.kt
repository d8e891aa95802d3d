/*
 * Input for confirmOtp and confirmOtpPassword, holding msisdn, code and password strings.
 */
package com.cylara.auth.domain.model

data class AuthOtpConfirmModel(
    val msisdn:String,
    val code:String,
    val password:String
)
