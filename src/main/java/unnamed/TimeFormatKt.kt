/*
 * Formats a millisecond duration as zero-padded minutes and seconds, adding hours in front when
 * they are non-zero, then converts the digits through toPersianDigitsOrdered.
 */
package unnamed

import app.core.util.toPersianDigitsOrdered

fun formatDuration(millis: Long): String {
    if (millis < 0) return "00 : 00"
    var seconds = (millis / 1000) % 60
    val minutes = (millis / (1000 * 60)) % 60
    // Hours wrap at 24; for example, 3,725,000 ms gives 01 : 02 : 05 before digit conversion.
    val hours = (millis / (1000 * 60 * 60)) % 24

    val hoursText = if (hours < 10) "0$hours" else hours.toString()
    val minutesText = if (minutes < 10) "0$minutes" else minutes.toString()
    val secondsText = if (seconds < 10) "0$seconds" else seconds.toString()

    // the hours part is left out when it is zero
    return ((if (hoursText != "00") "$hoursText : " else "") + minutesText + " : " + secondsText)
        .toPersianDigitsOrdered()
}
