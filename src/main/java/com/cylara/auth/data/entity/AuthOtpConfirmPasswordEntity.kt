/*
 * Holds msisdn, code and password as three non-null JSON string fields, with keys matching the
 * property names.
 */
package com.cylara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class AuthOtpConfirmPasswordEntity(
    @SerializedName(value = "msisdn")
    val msisdn: String,
    @SerializedName(value = "code")
    val code: String,
    @SerializedName(value = "password")
    val password: String
)
