/*
 * Wraps a scheduled live slot and formats its start as a weekday and a time, or empty text without
 * a start.
 */
package com.cylara.vod.domain.model

import app.core.util.DateUtil
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

data class LiveModel(
    val contentId: String?,
    val startAt: String?,
    val endAt: String?,
    val plusDay: Int?,
) : Serializable {

    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    /**
     * Parsed once at construction, so a non-null startAt that misses the pattern throws there.
     */
    private val startAtDate = startAt?.let { format.parse(startAt) }

    val dateFormated: String get() {
        return startAtDate?.let { date -> DateUtil.formatDayOfWeek(date) } ?: ""
    }

    val time: String get() {
        return startAtDate?.let { date -> DateUtil.formatTime(date) } ?: ""
    }
}
