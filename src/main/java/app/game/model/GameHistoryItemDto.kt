/*
 * Gson target for one game history entry. Every field is nullable, so a key missing from the JSON
 * leaves its field null. The questions and group fields hold nested objects.
 */
package app.game.model

import com.google.gson.annotations.SerializedName

data class GameHistoryItemDto(
    @SerializedName("id") val id: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("number_of_questions") val numberOfQuestions: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("response_time") val responseTime: String?,
    @SerializedName("rules") val rules: String?,
    @SerializedName("questions") val questions: List<QuestionDto>?,
    @SerializedName("started_at") val startedAt: String?,
    @SerializedName("is_specified") val isSpecified: Boolean?,
    @SerializedName("point") val point: String?,
    @SerializedName("group") val group: Group?,
) {
    /**
     * Labels most fields with their JSON key names rather than property names, so the output
     * matches the server's field names.
     */
    override fun toString(): String {
        return "GameHistoryItemItemDto(id=$id, description=$description, title=$title, image_url=$imageUrl, " +
            "number_of_questions=$numberOfQuestions, price=$price, response_time=$responseTime, rules=$rules, " +
            "questions=$questions, started_at=$startedAt, is_specified=$isSpecified, point=$point, group=$group)"
    }
}
