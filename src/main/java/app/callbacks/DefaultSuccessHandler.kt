/*
 * Response2 callback whose invoke forwards to handle, which does nothing.
 */
package app.callbacks

import app.model.Response2

object DefaultSuccessHandler : (Response2) -> Unit {
    fun handle(it: Response2) {

    }

    override fun invoke(it: Response2) {
        handle(it)
    }

}
