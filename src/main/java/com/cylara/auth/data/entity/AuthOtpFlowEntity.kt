/*
 * Holds flow and ttl as strings; RequestOtpMapper turns it into the domain model.
 */
package com.cylara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class AuthOtpFlowEntity(
    @SerializedName(value = "flow")
    val flow: String,
    @SerializedName(value = "ttl")
    val ttl: String

)
