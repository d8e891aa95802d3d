package app.reward

// Missing text fields become empty strings and a missing active flag becomes false.
fun RewardItemDto.toRewardItem(isParticipant: Boolean = false): RewardItem {
    // Dates keep null, unlike text fields; participation comes from the caller, since the item DTO
    // lacks it.
    return RewardItem(
        id = id,
        description = description ?: "",
        imageUrl = image_url ?: "",
        neededPoints = needed_points ?: "",
        numberOfWinners = number_of_winners ?: "",
        title = title ?: "",
        rules = rules ?: "",
        isActive = isActive ?: false,
        isParticipant = isParticipant,
        createdAt = created_at,
        expiredAt = expired_at
    )
}
