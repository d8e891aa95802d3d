/*
 * Zero-pads numbers to two digits; twoDigits only calls pad.
 */
package com.cylara.core.helper

object TimeFormatter {
    /** 7 gives "07", 12 gives "12". */
    fun pad(value: Int): String = value.toString().padStart(2, '0')

    fun twoDigits(value: Int): String = pad(value)
}
