package app.game.model

import com.google.gson.annotations.SerializedName

/**
 * A game as the detail endpoint sends it.
 */
data class GameResultDto(
    @SerializedName("id") val id: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("number_of_questions") val numberOfQuestions: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("permium_price") val premiumPrice: String?,
    @SerializedName("permium_start_time") val premiumStartTime: String?,
    @SerializedName("response_time") val responseTime: String?,
    @SerializedName("rules") val rules: String?,
    @SerializedName("questions") val questions: List<QuestionDto>?,
    @SerializedName("started_at") val startedAt: String?,
    @SerializedName("is_specified") val isSpecified: Boolean?,
    @SerializedName("group") val group: Group?,
    @SerializedName("step_time_1") val stepTime1: String?,
    @SerializedName("step_time_2") val stepTime2: String?,
    @SerializedName("step_time_3") val stepTime3: String?,
    @SerializedName("step_time_4") val stepTime4: String?,
    @SerializedName("step_price_1") val stepPrice1: String?,
    @SerializedName("step_price_2") val stepPrice2: String?,
    @SerializedName("step_price_3") val stepPrice3: String?,
    @SerializedName("step_price_4") val stepPrice4: String?,
    @SerializedName("update_price") val updatePrice: String?,
    @SerializedName("end_time") val endTime: String?,
    @SerializedName("last_chance") val lastChance: String?,
)
