/*
 * Wraps the list that Gson reads from the JSON key result.
 */
package app.game.model

import com.google.gson.annotations.SerializedName

data class QuestionListHistoryResponseDto(
    @SerializedName("result")
    val result: List<QuestionListItemDto>
)
