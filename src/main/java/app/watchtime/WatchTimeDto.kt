/*
 * Gson target for one watch-time entry; every field is nullable because any key may be missing,
 * and JSON "point" fills price.
 */
package app.watchtime

import com.google.gson.annotations.SerializedName

data class WatchTimeDto(
    @SerializedName("content_id")
    val id: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("duration_minute_to_win")
    val durationToWin: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("point")
    val price: String?,
    @SerializedName("rules")
    val rules: String?
)
