/*
 * Maps the DTO to RedeemItem, turning a null id into 0 and null strings into empty.
 */
package redeem.model

fun RedeemItemDto.toRedeemItem() = RedeemItem(
    id = id ?: 0,
    type = type ?: "",
    description = description ?: "",
    title = title ?: "",
    price = price ?: ""
)
