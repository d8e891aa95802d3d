/*
 * App-side reward, with non-null text fields; only the two dates may be null.
 */
package app.reward

/**
 * Points and winner counts stay strings as received.
 */
data class RewardItem(
    val id: Int,
    val description: String,
    val imageUrl: String,
    val neededPoints: String,
    val numberOfWinners: String,
    val title: String,
    val rules: String,
    val isActive: Boolean,
    val isParticipant: Boolean = false,
    val createdAt: String?,
    val expiredAt: String?
)
