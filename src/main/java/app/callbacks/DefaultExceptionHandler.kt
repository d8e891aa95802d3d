/*
 * Exception callback whose invoke forwards to handle, which does nothing.
 */
package app.callbacks

object DefaultExceptionHandler : (Exception) -> Unit {
    fun handle(it: Exception) {

    }

    override fun invoke(it: Exception) {
        handle(it)
    }

}
