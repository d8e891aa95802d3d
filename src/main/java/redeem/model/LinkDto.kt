/*
 * Gson link holder whose nullable android field becomes RedeemOptions.deepLink.
 */
package redeem.model

import com.google.gson.annotations.SerializedName

data class LinkDto(
    @SerializedName("android")
    val android: String?
)
