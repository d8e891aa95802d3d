// Stand-in for the app store billing library's connection state (the store's client is not served).
package billing.client

enum class ConnectionState { Connected, Disconnected }
