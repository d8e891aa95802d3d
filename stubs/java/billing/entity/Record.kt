// Stand-in for the app store billing library's purchase record (the store's client is not served).
package billing.entity

data class Record(val productId: String, val purchaseToken: String)
