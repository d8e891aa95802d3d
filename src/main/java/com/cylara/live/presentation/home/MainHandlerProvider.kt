/*
 * Returns a new Handler bound to the main looper, for posting work onto the UI thread.
 */
package com.cylara.live.presentation.home

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
