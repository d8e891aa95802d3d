/*
 * Purchase request body that Gson serializes under the snake_case names from SerializedName; id is
 * sent as correlator_id.
 */
package com.cylara.payment.domain.model

import com.google.gson.annotations.SerializedName

data class CafeBazaarPurchaseRequest(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("package_id")
    val packageId: String,
    @SerializedName("correlator_id")
    val id: String,
    @SerializedName("api_key")
    val apiKey: String
)
