/*
 * Gson target for one game entry, binding snake_case JSON keys to fields; deep_link is nullable
 * because it may be absent.
 */
package app.watchtime

import com.google.gson.annotations.SerializedName

data class GameItemDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("image_url")
    val image_url: String,
    @SerializedName("deep_link")
    val deep_link: String?
)
