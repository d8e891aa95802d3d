/*
 * The three states a billing Connection reports through its state property.
 */
package app.connection

sealed class ConnectionState {
    object Connected : ConnectionState()
    object Disconnected : ConnectionState()
    object Error : ConnectionState()
}
