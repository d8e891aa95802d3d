/*
 * Holds one history entry for display; formattedDate parses date once, on first read, with a fixed
 * US-locale pattern and formats it through DateUtil.
 */
package app.history

import app.core.util.DateUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class HistoryItem(
    val id: Int,
    val date: String,
    val label: HistoryLabel,
    val point: String,
    val body: String,
) {

    val formattedDate: String by lazy {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        DateUtil.formatDateTime(inputFormat.parse(date) ?: Date())
    }
}
