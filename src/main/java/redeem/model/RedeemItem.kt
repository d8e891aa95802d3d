/*
 * Non-null redeem item, built from RedeemItemDto with empty or zero defaults.
 */
package redeem.model

data class RedeemItem(
    val id: Int,
    val type: String,
    val description: String,
    val title: String,
    val price: String,
)
