/*
 * Holds one question-list entry as Gson parses it from JSON, with each property bound to the key
 * named in its @SerializedName. Every field is nullable, so a key missing from the payload leaves
 * that property null. Counts, prices and times all stay as strings, and the questions and group
 * keys parse into nested QuestionDto and Group objects.
 */
package app.game.model

import com.google.gson.annotations.SerializedName

/**
 * Several properties differ from their keys: step_time_1 to 4 fill editTime1 to 4, step_price_1 to
 * 4 fill editPrice1 to 4, update_price fills price_for_edit, and the permium_ keys fill the
 * premium_ properties.
 */
data class QuestionListItemDto(
    @SerializedName("id") val id: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("image_url") val image_url: String?,
    @SerializedName("number_of_questions") val number_of_questions: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("response_time") val response_time: String?,
    @SerializedName("rules") val rules: String?,
    @SerializedName("questions") val questions: List<QuestionDto>?,
    @SerializedName("started_at") val started_at: String?,
    @SerializedName("last_chance") val last_chance: String?,
    @SerializedName("is_specified") val is_specified: Boolean?,
    @SerializedName("group") val group: Group?,
    @SerializedName("step_time_1") val editTime1: String?,
    @SerializedName("step_time_2") val editTime2: String?,
    @SerializedName("step_time_3") val editTime3: String?,
    @SerializedName("step_time_4") val editTime4: String?,
    @SerializedName("step_price_1") val editPrice1: String?,
    @SerializedName("step_price_2") val editPrice2: String?,
    @SerializedName("step_price_3") val editPrice3: String?,
    @SerializedName("step_price_4") val editPrice4: String?,
    @SerializedName("end_time") val end_time: String?,
    @SerializedName("update_price") val price_for_edit: String?,
    @SerializedName("permium_start_time") val premium_start_time: String?,
    @SerializedName("permium_price") val premium_price: String?
)
