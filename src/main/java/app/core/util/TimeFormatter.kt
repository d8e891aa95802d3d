package app.core.util

/**
 * Clock parts as text for the record requests.
 */
object TimeFormatter {
    /** Zero-padded to two digits, for example 9 becomes "09". */
    fun twoDigits(value: Int): String = if (value in 0..9) "0$value" else value.toString()
}
