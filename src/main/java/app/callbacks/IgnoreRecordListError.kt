/*
 * Throwable callback that does nothing; it is RecordListHandler's default error handler.
 */
package app.callbacks

object IgnoreRecordListError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }

}
