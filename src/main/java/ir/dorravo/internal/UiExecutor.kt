package ir.dorravo.internal

import android.os.Handler
import android.os.Looper

private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs the block on the main thread. */
fun uiExecutor(block: () -> Unit) {
    uiHandler.post(block)
}
