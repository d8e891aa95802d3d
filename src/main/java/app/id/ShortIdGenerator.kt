/*
 * Builds an uppercase hex id from a random UUID with its dashes removed.
 */
package app.id

import java.util.UUID

class ShortIdGenerator {
    companion object {
        fun newShortId(): String {
            val uuid = UUID.randomUUID().toString()
            val remove = Regex("-").replace(uuid, "").uppercase()
            // 32 characters remain after removing four dashes, so this returns the first 29.
            return if (remove.length > 30) {
                remove.substring(startIndex = 0, endIndex = 29)
            } else {
                remove
            }
        }
    }
}
