/*
 * Mirrors the question JSON for Gson, with every field nullable so missing keys arrive as null;
 * toQuestion then fills defaults.
 */
package app.game.model

import com.google.gson.annotations.SerializedName

data class QuestionDto(
    @SerializedName("choices")
    val choices: List<ChoiceDto>?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("response_time")
    val response_time: String?,
    @SerializedName("score")
    val score: String?,
    @SerializedName("image_url")
    val image_url: String?,
    @SerializedName("answer")
    val answer: Int?
)
