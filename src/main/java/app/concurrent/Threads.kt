/*
 * Thread helpers. getOrPut fills a ThreadLocal lazily whenever get returns null, and newThread
 * builds a thread that runs block and starts it unless told otherwise.
 */
package app.concurrent

inline fun <T> ThreadLocal<T>.getOrPut(defaultValue: () -> T): T = get() ?: defaultValue().also { set(it) }

public fun newThread(
    start: Boolean = true,
    isDaemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }
    if (isDaemon)
        thread.isDaemon = true
    // The default of -1, or zero, leaves the inherited priority in place.
    if (priority > 0)
        thread.priority = priority
    if (name != null)
        thread.name = name
    if (contextClassLoader != null)
        thread.contextClassLoader = contextClassLoader
    if (start)
        thread.start()
    return thread
}
