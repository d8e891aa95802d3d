/*
 * Gson target for one reward object; the SerializedName keys match the reply's snake-case JSON
 * names.
 */
package app.reward

import com.google.gson.annotations.SerializedName

/**
 * Every field except id is nullable because the reply may omit keys; toRewardItem turns gaps into
 * empty strings or false.
 */
data class RewardItemDto(
    @SerializedName("id") val id: Int,
    @SerializedName("description") val description: String?,
    @SerializedName("created_at") val created_at: String?,
    @SerializedName("expired_at") val expired_at: String?,
    @SerializedName("image_url") val image_url: String?,
    @SerializedName("needed_points") val needed_points: String?,
    @SerializedName("number_of_winners") val number_of_winners: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("rules") val rules: String?,
    @SerializedName("is_active") val isActive: Boolean?
)
