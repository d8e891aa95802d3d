/*
 * Throwable callback that does nothing; it is ItemListHandler's default error handler.
 */
package app.callbacks

object IgnoreItemListError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }

}
