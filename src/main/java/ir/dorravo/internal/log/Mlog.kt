package ir.dorravo.internal.log

import android.util.Log

/** The SDK's log: a tag, a message and named values, written to the Android log under "Metrix". */
object Mlog {
    private fun line(tag: String, message: String, data: Array<out Pair<String, Any?>>) =
        "[$tag] $message" + data.joinToString("") { "  ${it.first}: ${it.second}" }

    fun trace(tag: String, message: String, vararg data: Pair<String, Any?>) {
        Log.v("Metrix", line(tag, message, data))
    }

    fun info(tag: String, message: String, vararg data: Pair<String, Any?>) {
        Log.i("Metrix", line(tag, message, data))
    }

    fun warn(tag: String, message: String, vararg data: Pair<String, Any?>) {
        Log.w("Metrix", line(tag, message, data))
    }

    fun error(tag: String, message: String, error: Throwable?, vararg data: Pair<String, Any?>) {
        Log.e("Metrix", line(tag, message, data), error)
    }
}
