/*
 * Gson target for a reward detail reply: one item plus an optional participation flag.
 */
package app.reward

import com.google.gson.annotations.SerializedName

data class RewardDetailResponseDto(
    @SerializedName("data") val data: RewardItemDto,
    @SerializedName("is_participant") val isParticipant: Boolean?
)
