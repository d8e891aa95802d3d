/*
 * Wraps a single msisdn string as a one-field JSON object.
 */
package com.cylara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class AuthOtpEntity(
    @SerializedName(value = "msisdn")
    val msisdn: String
)
