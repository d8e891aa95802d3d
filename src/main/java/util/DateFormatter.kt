package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Headers of the discovery days pager: the weekday and the date [offset] days on. */
object DateFormatter {
    fun formatDate(from: Calendar, offset: Int): String = formatDay(from, offset)
    fun formatTitle(offset: Int): String = formatDate(offset)
}

fun formatDay(from: Calendar, offset: Int): String {
    val day = (from.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, offset) }
    return SimpleDateFormat("EEEE", Locale.getDefault()).format(day.time)
}

fun formatDate(offset: Int): String {
    val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }
    return SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(day.time)
}
