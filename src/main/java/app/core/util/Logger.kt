/*
 * Wraps android.util.Log so every call is a no-op until enabled is set true.
 */
package app.core.util

import android.util.Log
import androidx.annotation.NonNull

object Logger {
  /**
   * Defaults to false, so nothing is logged until set.
   */
  var enabled: Boolean = false
  
  fun logDebug(@NonNull tag: String, message: String?) {
    // The !! throws on a null message, though only while enabled.
    if (enabled) Log.d(tag, message!!)
  }

  fun logError(@NonNull tag: String, message: String?, throwable: Throwable?) {
    if (enabled) Log.e(tag, message, throwable)
  }

  fun logFormattedError(
    @NonNull tag: String, format: String?,
    arg: Any?, throwable: Throwable?
  ) {
    // The format gets exactly one argument; a null format throws while enabled.
    if (enabled) Log.e(tag, String.format(format!!, arg), throwable)
  }

  fun logInfo(@NonNull tag: String, message: String?) {
    if (enabled) Log.i(tag, message!!)
  }

  fun logWarning(@NonNull tag: String, throwable: Throwable?) {
    if (enabled) Log.w(tag, throwable)
  }
  
  
  fun logWtfThrowable(@NonNull tag: String, throwable: Throwable?) {
    if (enabled) Log.wtf(tag, throwable!!)
  }

  fun logWtf(@NonNull tag: String, message: String?, throwable: Throwable?) {
    if (enabled) Log.wtf(tag, message, throwable)
  }

  fun e(@NonNull tag: String, message: String?) {
    // A null message is logged as an empty string.
    if (enabled) Log.e(tag, message ?: "")
  }
}
