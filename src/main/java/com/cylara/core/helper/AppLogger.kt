/*
 * Logcat helpers: d at debug, log at info level; null messages become empty.
 */
package com.cylara.core.helper

import android.util.Log

object AppLogger {
    fun d(tag: String, message: String?) {
        Log.d(tag, message ?: "")
    }

    fun log(tag: String, message: String?) {
        Log.i(tag, message ?: "")
    }
}
