/*
 * Text helpers for converting between ASCII and Persian digits, formatting byte sizes and grouped
 * numbers, and checking or normalizing emails and phone numbers.
 */
package app.core.util

import java.text.DecimalFormat

/**
 * Non-digits may surround the number. After an optional 0, 0098, +98 or 98 prefix it needs a 9 and
 * nine more digits, captured as group 1.
 */
internal const val phoneRegex = "^[^\\d]*(?:|0|0098|\\+98|98)((9\\d{2})\\d{7})[^\\d]*$"
internal const val emailRegex =
    "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
/**
 * Used with matches, so the whole string must fit. An empty string passes, and dots and @ are
 * allowed.
 */
internal val alphaNumericRegex = "^[a-zA-Z0-9.@]*"

fun String.toPersianDigits(): String {
    return this
        .replace("0", "۰")
        .replace("1", "۱")
        .replace("2", "۲")
        .replace("3", "۳")
        .replace("4", "۴")
        .replace("5", "۵")
        .replace("6", "۶")
        .replace("7", "۷")
        .replace("8", "۸")
        .replace("9", "۹")
}

fun String.toEnglishDigits(): String {
    return this
        .replace("۰", "0")
        .replace("۱", "1")
        .replace("۲", "2")
        .replace("۳", "3")
        .replace("۴", "4")
        .replace("۵", "5")
        .replace("۶", "6")
        .replace("۷", "7")
        .replace("۸", "8")
        .replace("۹", "9")
}

/**
 * Gives the same output as toPersianDigits: no replacement produces an ASCII digit, so the order
 * has no effect.
 */
fun String.toPersianDigitsOrdered(): String {
    return this
        .replace("1", "۱")
        .replace("2", "۲")
        .replace("3", "۳")
        .replace("4", "۴")
        .replace("5", "۵")
        .replace("6", "۶")
        .replace("7", "۷")
        .replace("8", "۸")
        .replace("9", "۹")
        .replace("0", "۰")
}

/**
 * Uses 1024-based units. Bytes print as a Double, e.g. 512 gives "512.0 B". KB and MB round to
 * whole numbers (1536 gives "2 KB"), while GB and TB keep two decimals.
 */
fun formatFileSize(size: Long): String {
    if (size <= 0) return ""
    val kiloByte = 1024.0
    val megaByte = kiloByte * 1024
    val gigaByte = megaByte * 1024
    val teraByte = gigaByte * 1024
    val intSize = size.toDouble()
    return when {
        intSize < kiloByte -> "${intSize} B"
        intSize >= kiloByte && intSize < megaByte -> "${"%.0f".format(intSize / kiloByte)} KB"
        intSize >= megaByte && intSize < gigaByte -> "${"%.0f".format(intSize / megaByte)} MB"
        intSize >= gigaByte && intSize < teraByte -> "${"%.2f".format(intSize / gigaByte)} GB"
        intSize >= teraByte && intSize < teraByte * 1024 -> "${"%.2f".format(intSize / teraByte)} TB"
        else -> "Bigger than 1024 TB"
    }
}

fun String.isValidEmail(): Boolean {
    return emailRegex.toRegex().matches(this)
}

fun String.isValidPhoneNumber(): Boolean {
    // The length check runs first, so an 11-character number starting with 09 fails while a
    // 12-character one starting with 989 can pass.
    return length >= 12 && phoneRegex.toRegex().matches(this)
}

/**
 * A leading 09, +98 or 0098, or a bare 10-digit number starting with 9, all end up starting with
 * 989. Any other input is returned unchanged.
 */
fun String.normalizePhoneNumber(): String {
    return when {
        startsWith("09") -> replaceFirst("0", "98")
        startsWith("+98") -> replaceFirst("+", "")
        startsWith("0098") -> replaceFirst("00", "")
        startsWith("9") && length == 10 -> replaceFirst("9", "989")
        else -> return this
    }
}

fun String.formatThousands(): String {
    return try {
        DecimalFormat("#,###").format(
            replace("\\D".toRegex(), "")
                .toDouble()
        )
    } catch (th: Exception) {
        this
    }
}

fun String.isAlphaNumeric() = matches(alphaNumericRegex.toRegex())
