/*
 * Throwable callback that ignores its argument; it is ConnectionHandler's default error action.
 */
package app.callbacks

object ConnectionIgnoreError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }

}
