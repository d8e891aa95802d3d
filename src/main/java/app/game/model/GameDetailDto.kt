/*
 * Gson target for a game detail response: the game result and a nullable participation flag.
 */
package app.game.model

import com.google.gson.annotations.SerializedName

data class GameDetailDto(
    @SerializedName("result") val result: GameResultDto,
    @SerializedName("is_participant") val isParticipant: Boolean?,
)
