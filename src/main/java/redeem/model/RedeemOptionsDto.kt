/*
 * Gson payload under result; links.android feeds the deep link, list the options, text the
 * description.
 */
package redeem.model

import com.google.gson.annotations.SerializedName

data class RedeemOptionsDto(
    @SerializedName("links")
    val links: LinkDto,
    @SerializedName("list")
    val list: List<RedeemOptionItemDto>,
    @SerializedName("text")
    val description: String
)
