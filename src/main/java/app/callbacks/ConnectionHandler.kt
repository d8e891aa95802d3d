/*
 * Implements Connection by keeping three callbacks whose registered versions first update state
 * and then run the caller's block. Disconnect hands off to the constructor's action. State starts
 * as Disconnected and changes only when a wrapped callback runs, so the default actions leave it
 * unchanged.
 */
package app.callbacks

import app.connection.Connection
import app.connection.ConnectionState
import app.connection.ConnectionState.Connected
import app.connection.ConnectionState.Disconnected
import app.connection.ConnectionState.Error

class ConnectionHandler(private val disconnectAction: () -> Unit) : Connection {

    override var state: ConnectionState = Disconnected
        private set

    var connectedAction: () -> Unit = NoopConnectedAction
    var errorAction: (Throwable) -> Unit = ConnectionIgnoreError
    var disconnectedAction: () -> Unit = NoopDisconnectedAction

    /**
     * The wrapper sets state before the block runs, so a block that reads state already sees
     * Error.
     */
    fun onError(block: (Throwable) -> Unit) {
        errorAction = {
            state = Error

            block(it)
        }
    }

    fun onConnected(block: () -> Unit) {
        connectedAction = {
            state = Connected

            block()
        }
    }

    fun onDisconnected(block: () -> Unit) {
        disconnectedAction = {
            state = Disconnected

            block()
        }
    }

    /**
     * Does not change state itself; only the wrapped disconnectedAction sets Disconnected.
     */
    override fun disconnect() {
        disconnectAction()
    }

}
