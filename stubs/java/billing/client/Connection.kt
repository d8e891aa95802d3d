// Stand-in for the app store billing library's connection (the store's client is not served).
package billing.client

class Connection internal constructor() {
    var state: ConnectionState = ConnectionState.Connected
        private set

    fun disconnect() {
        state = ConnectionState.Disconnected
    }
}
