/*
 * Record callback whose invoke forwards to handle, which does nothing.
 */
package app.callbacks

import app.model.Record

object DefaultItemHandler : (Record) -> Unit {
    override fun invoke(it: Record) {
        handle(it)
    }

    fun handle(it: Record) {}

}
