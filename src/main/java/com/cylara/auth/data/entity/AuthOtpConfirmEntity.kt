/*
 * Holds the msisdn and the code as two JSON string fields under matching keys.
 */
package com.cylara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class AuthOtpConfirmEntity(
    @SerializedName(value = "msisdn")
    val msisdn: String,
    @SerializedName(value = "code")
    val code: String
)
