/*
 * Zero-argument action that does nothing; it is ConnectionHandler's default disconnected action.
 */
package app.callbacks

object NoopDisconnectedAction : () -> Unit {
    override fun invoke() {

    }

}
