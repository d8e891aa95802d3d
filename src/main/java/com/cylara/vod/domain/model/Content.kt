/*
 * Holds one content item and derives display strings from its raw fields: production year, episode
 * and full names, a duration in hours and minutes, and a formatted date.
 */
package com.cylara.vod.domain.model

import app.core.util.DateUtil
import java.text.SimpleDateFormat
import java.util.Locale

data class Content(
    val id: String,
    val titles: List<Titles>,
    val duration: Int,
    private val date: String,
    val introduce: String,
    val produceOrgins: List<String>,
    val genres: List<Genres>,
    val langueges: List<String>,
    val haveSubtitle: Boolean,
    val score: Float,
    val episode: Int?,
    val season: Int?,
    private val contentType: String,
    val pictures: Pictures,
    val crews: List<Crew>,
    val shareUrl: String?,
    val ageRestriction: String?,

    var isFavorite: Boolean = false
) {

    /**
     * Taken from the first four characters of date at construction, so a shorter date throws;
     * "2021-05-03T10:00:00" gives "2021".
     */
    val produceYear = date.substring(0, 4)

    fun episodeName(): String {
        return "  قسمت " + episode
    }

    fun fullName(): String {
        return if (season != null) " فصل " + season + " قسمت " + episode else titles.firstOrNull { it.key == "fa" }?.value?:""
    }

    fun humanReadableDuration(): String {
        // Exactly 3600 seconds takes the minutes branch: 3725 gives 1 hour 2 minutes, 3600 gives
        // 60 minutes.
        return if (duration > 3600) {
            (duration / 3600).toString() + "ساعت و " + (duration % 3600 / 60) + "دقیقه"
        } else {
            (duration / 60).toString() + "دقیقه"
        }
    }

    fun humanReadableDateWithoutTime(): String {
        // Text not matching this pattern throws ParseException; trailing text after the seconds is
        // ignored.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val date = format.parse(date)
        return date?.let { DateUtil.formatDate(it) } ?: "نامشخص"
    }
}
