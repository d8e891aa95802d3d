package text

import android.text.Spanned
import android.text.SpannedString

/**
 * Generic way to get the Array type handed around by the Spanned API.
 */
inline fun <reified T : Any> Spanned.spanArray(start: Int = 0, end: Int = length): Array<T> =
  getSpans(start, end, T::class.java).asList().toTypedArray()

/**
 * Returns this when already a SpannedString, otherwise copies text and spans.
 */
fun CharSequence.toSpanned(): Spanned = SpannedString.valueOf(this)
