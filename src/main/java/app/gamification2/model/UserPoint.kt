package app.gamification2.model

import com.google.gson.annotations.SerializedName

/**
 * The user's current points.
 */
data class UserPoint(
    @SerializedName("point") val point: Long
)
