/*
 * Binds the response's top-level "result" key to a QuestionsResponseDto through Gson.
 */
package app.game.model

import com.google.gson.annotations.SerializedName

data class QuestionResponseDto(
    @SerializedName("result") val result: QuestionsResponseDto,
)
