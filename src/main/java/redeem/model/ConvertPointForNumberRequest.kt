/*
 * Gson body carrying an amount and a phone, sent as mtn_msisdn.
 */
package redeem.model

import com.google.gson.annotations.SerializedName

data class ConvertPointForNumberRequest(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("mtn_msisdn")
    val phone: String
)
