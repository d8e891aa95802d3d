/*
 * Record list callback that does nothing; it is RecordListHandler's default list handler.
 */
package app.callbacks

import app.model.Record

object IgnoreRecordList : (List<Record>) -> Unit {
    override fun invoke(it: List<Record>) {

    }


}
