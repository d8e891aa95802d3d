package app.core.util

import android.util.Log
import q.O_2

object Logger {
  var enabled: Boolean = false
  
  fun logDebug(@O_2 tag: String, message: String?) {
    if (enabled) Log.d(tag, message!!)
  }

  fun logError(@O_2 tag: String, message: String?, throwable: Throwable?) {
    if (enabled) Log.e(tag, message, throwable)
  }

  fun logFormattedError(
    @O_2 tag: String, format: String?,
    arg: Any?, throwable: Throwable?
  ) {
    if (enabled) Log.e(tag, String.format(format!!, arg), throwable)
  }

  fun logInfo(@O_2 tag: String, message: String?) {
    if (enabled) Log.i(tag, message!!)
  }

  fun logWarning(@O_2 tag: String, throwable: Throwable?) {
    if (enabled) Log.w(tag, throwable)
  }
  
  
  fun logWtfThrowable(@O_2 tag: String, throwable: Throwable?) {
    if (enabled) Log.wtf(tag, throwable!!)
  }

  fun logWtf(@O_2 tag: String, message: String?, throwable: Throwable?) {
    if (enabled) Log.wtf(tag, message, throwable)
  }
}
