/*
 * Holds a record-list callback and a Throwable callback. onRecords and onError replace them, and
 * both default to IgnoreRecordList and IgnoreRecordListError, which do nothing.
 */
package app.callbacks

import app.model.Record

class RecordListHandler {

    fun onRecords(block: (list: List<Record>) -> Unit) {
        listHandler = block
    }

    fun onError(block: (throwable: Throwable) -> Unit) {
        errorHandler = block
    }

    var listHandler: (list: List<Record>) -> Unit = IgnoreRecordList
    var errorHandler: (throwable: Throwable) -> Unit = IgnoreRecordListError

}
