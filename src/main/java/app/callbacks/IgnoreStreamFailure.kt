/*
 * Throwable callback that does nothing; it is ItemStreamHandler's default failure handler.
 */
package app.callbacks

object IgnoreStreamFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }

}
