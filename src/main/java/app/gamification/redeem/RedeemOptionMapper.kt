/*
 * Turns a RedeemOptionsResponseDto into RedeemOptions by delegating entirely to the
 * toRedeemOptions extension.
 */
package app.gamification.redeem

import redeem.model.RedeemOptions
import redeem.model.RedeemOptionsResponseDto
import redeem.model.toRedeemOptions

internal object RedeemOptionMapper : (RedeemOptionsResponseDto) -> RedeemOptions {
    override fun invoke(dto: RedeemOptionsResponseDto): RedeemOptions =
        dto.toRedeemOptions()
}
