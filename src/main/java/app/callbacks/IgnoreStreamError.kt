/*
 * Throwable callback that does nothing; it is ItemStreamHandler's default error handler.
 */
package app.callbacks

object IgnoreStreamError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }

}
