/*
 * Holds a Response2 callback and a Throwable callback. onSuccess and onError replace them, and
 * both start as DefaultSuccessHandler and DefaultErrorHandler, which do nothing.
 */
package app.callbacks

import app.model.Response2

class ResponseHandler {

    fun onSuccess(block: (Response2) -> Unit) {
        successHandler = block
    }

    fun onError(block: (throwable: Throwable) -> Unit) {
        errorHandler = block
    }

    var successHandler: (Response2) -> Unit = DefaultSuccessHandler
    var errorHandler: (throwable: Throwable) -> Unit = DefaultErrorHandler

}
