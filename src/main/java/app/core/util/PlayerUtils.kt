/*
 * Reads the devkbps query parameter of a URL as dash-separated integers, e.g. devkbps=64-128 gives
 * [64, 128].
 */
package app.core.util

import android.net.Uri

object PlayerUtils {
    /**
     * A missing parameter gives null; a non-numeric or empty part throws NumberFormatException.
     */
    fun getDevKbpsList(url: String?): List<Int>? {
        return Uri.parse(url)
            .getQueryParameter("devkbps")
            ?.split('-')
            ?.map { it.toInt() }
    }
}
