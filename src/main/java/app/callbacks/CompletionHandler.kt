/*
 * Holds a completion action and a Throwable callback. onComplete and onError replace them, and
 * each starts as a do-nothing default.
 */
package app.callbacks

class CompletionHandler {

    fun onError(block: (Throwable) -> Unit) {
        errorHandler = block
    }

    fun onComplete(block: () -> Unit) {
        completeAction = block
    }

    var completeAction: () -> Unit = DefaultCompletionAction
    var errorHandler: (Throwable) -> Unit = DefaultCompletionError

}
