package com.cylara.vod.presentation.player

import android.util.Log

/**
 * Logs a playback error's message, or an empty string when it has none.
 */
class PlaybackErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Logged at info level under a fixed tag; no stack trace recorded.
        Log.i("playerErrorExo", error.message ?: "")
    }

    companion object {
        val instance = PlaybackErrorLogger()
    }
}
