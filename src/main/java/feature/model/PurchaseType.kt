package feature.model

/** The store's product type, as its API names it. */
enum class PurchaseType(val type: String) {
    IN_APP("inapp"),
    SUBSCRIPTION("subs")
}
