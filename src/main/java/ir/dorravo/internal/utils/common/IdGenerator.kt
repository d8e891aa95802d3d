/*
 * Builds ids by drawing each character on its own from CHARS with SecureRandom.
 */
package ir.dorravo.internal.utils.common

import java.security.SecureRandom

/** Random ids of letters and digits. */
object IdGenerator {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    /**
     * The length defaults to 16, and a length of 0 gives an empty string.
     */
    fun generateId(length: Int = 16): String =
        String(CharArray(length) { CHARS[random.nextInt(CHARS.length)] })
}
