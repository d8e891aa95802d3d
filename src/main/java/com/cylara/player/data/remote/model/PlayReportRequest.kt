/*
 * Request carrying a product ID and request time under matching JSON names.
 */
package com.cylara.player.data.remote.model

import com.google.gson.annotations.SerializedName

data class PlayReportRequest(
    @SerializedName("productID")
    val productID: String,
    @SerializedName("requestTime")
    val requestTime: String,
)
