/*
 * Converts each RedeemItemDto to a RedeemItem via toRedeemItem, keeping the list's order and size.
 */
package app.gamification.redeem

import redeem.model.RedeemItem
import redeem.model.RedeemItemDto
import redeem.model.toRedeemItem

internal object RedeemListMapper : (List<RedeemItemDto>) -> List<RedeemItem> {
    override fun invoke(dto: List<RedeemItemDto>): List<RedeemItem> =
        dto.map { dto -> dto.toRedeemItem() }
}
