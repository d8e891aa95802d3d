package com.cylara.vod.presentation.player

import android.os.Handler
import android.os.Looper

/**
 * Supplies a Handler bound to the main Looper.
 */
class MainHandlerProvider : () -> Handler {

    /**
     * Each call creates a new Handler; all post to the main thread.
     */
    override fun invoke(): Handler = Handler(Looper.getMainLooper())

    companion object {
        val instance = MainHandlerProvider()
    }
}
