/*
 * Gson shape of one option; toRedeemOptions copies points and rials unchanged.
 */
package redeem.model

import com.google.gson.annotations.SerializedName

data class RedeemOptionItemDto(
    @SerializedName("points")
    val points: String,
    @SerializedName("rials")
    val rials: Long
)
