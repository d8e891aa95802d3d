/*
 * Zero-argument action that does nothing; it is CompletionHandler's default completion action.
 */
package app.callbacks

object DefaultCompletionAction : () -> Unit {
    override fun invoke() {

    }

}
