/*
 * Runs Runnables in order on one background HandlerThread; dispose quits its looper.
 */
package app.executor

import android.os.Handler
import android.os.HandlerThread

class WorkerHandlerThread : HandlerThread("PoolakeyThread"), TaskThread<Runnable> {
    private val handler: Handler

    init {
        // The thread must start first, because getLooper returns null before it is alive.
        start()
        handler = Handler(looper)
    }

    override fun execute(task: Runnable) {
        handler.post(task)
    }

    override fun dispose() {
        quit()
    }
}
