/*
 * Result of toRedeemOptions, where only deepLink may be null, because list and description get
 * fallbacks.
 */
package redeem.model

data class RedeemOptions(
    val deepLink: String?,
    val list: List<RedeemOptionItem>,
    val description: String,
)
