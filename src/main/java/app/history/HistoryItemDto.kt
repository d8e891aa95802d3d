/*
 * Gson model for one history record, where each field takes the JSON key named in its annotation,
 * so created_at fills time.
 */
package app.history

import com.google.gson.annotations.SerializedName

data class HistoryItemDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("created_at")
    val time: String,
    @SerializedName("count")
    val count: String,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("status")
    val status: String,
)
