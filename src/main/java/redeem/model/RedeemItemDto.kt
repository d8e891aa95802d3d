/*
 * Gson shape of a redeem item; every field is nullable because Gson leaves absent keys null, and
 * toRedeemItem replaces those nulls.
 */
package redeem.model

import com.google.gson.annotations.SerializedName

data class RedeemItemDto(
    @SerializedName("content_id")
    val id: Int?,
    @SerializedName("content_type")
    val type: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("price")
    val price: String?
)
