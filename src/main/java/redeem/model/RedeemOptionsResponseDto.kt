package redeem.model

import com.google.gson.annotations.SerializedName

/**
 * API response wrapper; the redeem options are under `result`.
 */
data class RedeemOptionsResponseDto(
    @SerializedName("result") val response: RedeemOptionsDto?
)
