/*
 * Gson body whose amount field maps to the JSON key amount.
 */
package redeem.model

import com.google.gson.annotations.SerializedName

data class ConvertPointRequest(
    @SerializedName("amount")
    val amount: Long
)
