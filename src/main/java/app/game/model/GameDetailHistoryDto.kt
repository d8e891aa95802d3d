/*
 * Gson target for a game history response: the history result and a nullable participation flag.
 */
package app.game.model

import com.google.gson.annotations.SerializedName

data class GameDetailHistoryDto(
    @SerializedName("result") val result: GameHistoryResultDto,
    @SerializedName("is_participant") val isParticipant: Boolean?,
)
