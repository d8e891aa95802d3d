/*
 * Throwable callback that does nothing; it is ResponseHandler's default error handler.
 */
package app.callbacks

object DefaultErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }

}
