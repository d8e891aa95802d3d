/*
 * Gson fills the content and id fields of one choice from JSON.
 */
package app.game.model

import com.google.gson.annotations.SerializedName

data class ChoiceDto(
    @SerializedName("content") val content: String,
    @SerializedName("id") val id: String
)
