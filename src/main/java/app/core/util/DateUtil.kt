/*
 * Turns a java.util.Date into Persian-facing text: hour and minute come from the Date's own
 * getters in the default time zone, while year, month, day and weekday come from a JalaliDate set
 * from the same Date. formatRelativeTime picks a unit from the age of the date and falls back to
 * formatDateTime after four weeks. The DateUtil object exposes the same formats as plain
 * functions. estimateDuration gives a reading time in milliseconds for a text.
 */
package app.core.util

import java.util.Date

fun Date.formatTime(): String {
  val jalaliDate = JalaliDate()
  jalaliDate.setDate(this)
  val hour = hours
  val min = minutes
  // Both parts are zero-padded to two digits, so 9 hours and 5 minutes gives "09:05".
  return "${String.format("%02d", hour)}:${String.format("%02d", min)}"
}

fun Date.formatDateTime(): String {
  val jalaliDate = JalaliDate()
  jalaliDate.setDate(this)

  val hour = hours
  val min = minutes

  val year = jalaliDate.year
  val month = jalaliDate.month
  val day = jalaliDate.day

  // Month and day are not padded, so the date part reads like "y/3/7" rather than "y/03/07".
  return "" +
      "${String.format("%02d", hour)}:${String.format("%02d", min)} " +
      "$year/$month/$day"
}

fun Date.formatDate(): String {
  val jalaliDate = JalaliDate()
  jalaliDate.setDate(this)

  val year = jalaliDate.year
  val month = jalaliDate.month
  val day = jalaliDate.day

  return "" +
      "$year/$month/$day"
}

fun Date.formatRelativeTime(): String {

  // Dates in the future give a negative diff and land in the first branch.
  val diff = System.currentTimeMillis() - time
  if(diff < 60 * 1000) {
    return "چند لحظه پیش"
  } else if(diff < 60 * 60 * 1000) {
    // Integer division truncates, so 119 seconds reports 1 minute.
    val min = diff.div(60 * 1000)
    return "$min دقیقه پیش"
  } else if(diff < 24 * 60 * 60 * 1000) {
    val hour = diff.div(60 * 60 * 1000)
    return "$hour ساعت پیش"
  } else if(diff < 7 * 24 * 60 * 60 * 1000) {
    val day = diff.div(24 * 60 * 60 * 1000)
    return "$day روز پیش"
  } else if(diff < 4 * 7 * 24 * 60 * 60 * 1000L) {
    val week = diff.div(7 * 24 * 60 * 60 * 1000)
    return "$week هفته پیش"
  } else {
    return formatDateTime()
  }
}

fun Date.formatDayOfWeek(): String {
  val jalaliDate = JalaliDate()
  jalaliDate.setDate(this)

  val day = jalaliDate.day
  val month = jalaliDate.month
  // The index picks the name from weekDayNames, and monthName turns the numeric month into its
  // name.
  val weekDayIndex = jalaliDate.getWeekDayIndex(this)
  val weekDay = jalaliDate.weekDayNames[weekDayIndex]

  return  "$weekDay - $day " + jalaliDate.monthName(month)
}

fun formatDays(millis: Long): String {
  // Whole days only: 36 hours gives "1".
  val diffDays = millis / (1000 * 60 * 60 * 24)

  return "${diffDays} روز"
}

fun CharSequence.estimateDuration(): Int {
  val charactersPerMinute = 180 // average reading speed (words per minute)
  val charactersPerWord = 5 // average number of characters per word
  // Length over 5 gives words, over 180 gives minutes, plus 2500 ms; 900 characters gives 180
  // words, 1 minute, so 60000 + 2500 = 62500.
  val wordsInLyrics = length.toDouble() / charactersPerWord
  val minutesPerWord = wordsInLyrics / charactersPerMinute
  val millisPerMinute = 60 * 1000
  val durationMillis = (minutesPerWord * millisPerMinute).toInt() + 2500 // add a delay of 2500ms
  return durationMillis
}

/** The formats above, called as DateUtil.formatX(date). */
object DateUtil {
  fun formatTime(date: Date) = date.formatTime()
  fun formatDateTime(date: Date) = date.formatDateTime()
  fun formatDate(date: Date) = date.formatDate()
  fun formatRelativeTime(date: Date) = date.formatRelativeTime()
  fun formatDayOfWeek(date: Date) = date.formatDayOfWeek()
}
