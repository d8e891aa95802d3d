/*
 * Turns an MtnCheckDto into just its isMtn Boolean.
 */
package app.gamification.redeem

import redeem.model.MtnCheckDto

internal object MtnCheckMapper : (MtnCheckDto) -> Boolean {
    override fun invoke(dto: MtnCheckDto): Boolean = dto.isMtn
}
