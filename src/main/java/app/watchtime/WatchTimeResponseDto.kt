/*
 * Holds the JSON "result" array of watch-time entries for mapping.
 */
package app.watchtime

import com.google.gson.annotations.SerializedName

data class WatchTimeResponseDto(
    @SerializedName("result")
    val result: List<WatchTimeDto>
)
