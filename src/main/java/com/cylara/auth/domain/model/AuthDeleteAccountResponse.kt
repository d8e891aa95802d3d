/*
 * Result of deleteAccount, where Gson maps the JSON keys msisdn and ttl onto mobile and duration.
 */
package com.cylara.auth.domain.model

import com.google.gson.annotations.SerializedName

data class AuthDeleteAccountResponse(
    @SerializedName("msisdn")
    val mobile: String,
    @SerializedName("ttl")
    val duration: Long
)
