package redeem.model

/**
 * RedeemOptionItem represents a single option for a given number of points.
 * For example 10 maps to 5500 and 5 maps to 2500 rials.
 */
data class RedeemOptionItem(
    val points: String,
    val rials: Long
)
