/*
 * Gson request body for a package purchase; each property is written under the snake_case key in
 * its annotation, with id sent as correlator_id.
 */
package com.cylara.payment.domain.model

import com.google.gson.annotations.SerializedName

data class MyketPurchaseRequest(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("package_id") val packageId: String,
    @SerializedName("correlator_id") val id: String,
    @SerializedName("api_key") val apiKey: String
)
