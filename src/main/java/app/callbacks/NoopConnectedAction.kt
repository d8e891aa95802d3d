/*
 * Zero-argument action that does nothing; it is ConnectionHandler's default connected action.
 */
package app.callbacks

object NoopConnectedAction : () -> Unit {
    override fun invoke() {

    }

}
