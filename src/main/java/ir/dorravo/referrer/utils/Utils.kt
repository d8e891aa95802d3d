/*
 * Checks whether a content provider with the given authority resolves, counting any exception as
 * false.
 */
package ir.dorravo.referrer.utils

import android.content.Context

internal fun resolveContentProvider(context: Context, authority: String): Boolean {
    return try {
        val info = context.packageManager.resolveContentProvider(authority, 0)
        info != null
    } catch (e: Exception) {
        false
    }
}
