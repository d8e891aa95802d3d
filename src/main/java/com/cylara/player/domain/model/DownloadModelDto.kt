/*
 * Holds a download authorization response parsed with Gson from the listed JSON keys; every field
 * is nullable, and the JSON key playUrl maps to downloadUrl, the only mutable field.
 */
package com.cylara.player.domain.model

import com.google.gson.annotations.SerializedName
import com.cylara.payment.domain.model.AvailableProductItem

data class DownloadModelDto(
    @SerializedName("isAuthorized")
    val isAuthorized: Boolean?,
    @SerializedName("playUrl")
    var downloadUrl: String?,
    @SerializedName("productID")
    val productID: String?,
    @SerializedName("contentID")
    val contentID: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("availableProducts")
    val availableProducts: List<AvailableProductItem>?
)
