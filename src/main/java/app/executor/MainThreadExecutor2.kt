package app.executor

import android.os.Handler
import android.os.Looper

/** Runs the billing callbacks' tasks on the main thread; called as `mainThread { }` or `mainThread.execute { }`. */
open class MainThreadExecutor2<T : () -> Unit> {
    private val handler = Handler(Looper.getMainLooper())

    fun execute(task: T) {
        handler.post { task() }
    }

    operator fun invoke(task: T) = execute(task)
}
