/*
 * Input to requestOtp, pairing an msisdn with an OtpFlow value.
 */
package com.cylara.auth.domain.model

data class AuthOtpModel(
    val msisdn:String,
    val flow: OtpFlow
)
