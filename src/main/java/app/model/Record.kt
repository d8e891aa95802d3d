package app.model

/** A purchase the store made: the product and the store's purchase token. */
data class Record(val productId: String, val purchaseToken: String)
