/*
 * Singleton factory that returns a new Handler bound to the main looper on every call.
 */
package com.cylara

import android.os.Handler
import android.os.Looper

class MainLooperHandlerProvider private constructor() : Function0<Handler> {
  override fun invoke(): Handler = Handler(Looper.getMainLooper())

  companion object {
    val INSTANCE: MainLooperHandlerProvider = MainLooperHandlerProvider()
  }
}
