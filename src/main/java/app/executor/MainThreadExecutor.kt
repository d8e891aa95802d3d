/*
 * Runs lambdas on the main thread: execute wraps each one in a Message for a Handler bound to the
 * main Looper, and handleMessage invokes it there.
 */
package app.executor

import android.os.Handler
import android.os.Looper
import android.os.Message

class MainThreadExecutor : Handler(Looper.getMainLooper()), TaskThread<() -> Unit> {
    override fun execute(task: () -> Unit) {
        val message = Message.obtain()
        message.obj = task
        sendMessage(message)
    }

    override fun dispose() {}


    override fun handleMessage(message: Message) {
        super.handleMessage(message)

        // If obj is null or not a lambda, the safe cast yields null and an
        // IllegalArgumentException is thrown.
        val task = message.obj as? () -> Unit
        task?.invoke()
            ?: throw IllegalArgumentException("Can't run on main thread: Message is corrupted!")
    }
}
