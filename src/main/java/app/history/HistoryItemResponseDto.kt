/*
 * Gson wrapper whose result key carries the list of history records.
 */
package app.history

import com.google.gson.annotations.SerializedName

data class HistoryItemResponseDto(
    @SerializedName("result")
    val result: List<HistoryItemDto>,
)
