/*
 * Throwable callback that does nothing; it is CompletionHandler's default error handler.
 */
package app.callbacks

object DefaultCompletionError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }

}
