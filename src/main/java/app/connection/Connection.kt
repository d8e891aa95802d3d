package app.connection

/** A connection to the store's billing service, as ConnectionHandler keeps it. */
interface Connection {
    val state: ConnectionState

    fun disconnect()
}
