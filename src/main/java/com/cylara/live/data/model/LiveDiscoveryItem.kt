/*
 * Models one scheduled live entry, deriving a display start time and whether it is live now or
 * still worth listing. Start and end strings are parsed lazily on first access in the default time
 * zone, and each parsed Date is then reused.
 */
package com.cylara.live.data.model

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class LiveDiscoveryItem(
        val id: String,
        val title: String,
        val contentId: String,
        private val startAt: String,
        private val endAt: String,
        val imageUrl: String,
        val logoUrl: String?,
        val contentType: String,
        val isPlaying: Boolean = false,
        val isSelected: Boolean = false
) {

    /**
     * Formats the start as 24-hour HH:mm, so a start of 09:05:00 gives "09:05".
     */
    val humanReadableStartTime: String by lazy {
        Calendar.getInstance().let {
            it.time = startAtDate
            "${"%02d".format(it.get(Calendar.HOUR_OF_DAY))}:${"%02d".format(it.get(Calendar.MINUTE))}"
        }
    }
    /**
     * Lazy bodies run only after construction, so this is set before any date is parsed.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    val startAtDate by lazy {
        format.parse(startAt)
    }

    private val endAtDate by lazy {
        format.parse(endAt)
    }

    val livePlayingState: Boolean
        get() {
            Calendar.getInstance().let {
                it.time = Date()
            }

            // Live means strictly after the start, up to and including the end.
            return System.currentTimeMillis() <= endAtDate.time && System.currentTimeMillis() > startAtDate.time
        }

    val shouldShowInList: Boolean
        get() {
            Calendar.getInstance().let {
                it.time = Date()
            }

            // Items stay listed until their end passes, including ones not yet started.
            return System.currentTimeMillis() <= endAtDate.time
        }
}
