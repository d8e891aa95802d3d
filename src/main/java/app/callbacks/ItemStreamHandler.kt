/*
 * Holds five stream callbacks: start, per-Record item, failure, finish and error. Each is replaced
 * by its matching on-method and starts as an object that does nothing. Calling an on-method again
 * overwrites the earlier block, and this class neither calls the callbacks nor sets their order.
 */
package app.callbacks

import app.model.Record

class ItemStreamHandler {

    fun onStart(block: () -> Unit) {
        startAction = block
    }

    fun onItem(block: (Record) -> Unit) {
        itemHandler = block
    }

    /**
     * failureHandler and errorHandler are separate fields of the same type, so setting one leaves
     * the other at its default.
     */
    fun onFailure(block: (Throwable) -> Unit) {
        failureHandler = block
    }

    fun onFinish(block: () -> Unit) {
        finishAction = block
    }

    fun onError(block: (throwable: Throwable) -> Unit) {
        errorHandler = block
    }

    var itemHandler: (Record) -> Unit = DefaultItemHandler
    var startAction: () -> Unit = NoopStartAction
    var failureHandler: (Throwable) -> Unit = IgnoreStreamFailure
    var finishAction: () -> Unit = NoopFinishAction
    var errorHandler: (Throwable) -> Unit = IgnoreStreamError

}
